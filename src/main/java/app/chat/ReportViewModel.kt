/*
 * Holds two LiveData Boolean flags for a report screen. On creation, it installs Setup with a
 * DefaultModule wrapper and options built in mode 1.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.module.DefaultModule
import app.module.ModuleWrapper
import app.setup.Setup
import app.setup.SetupRequest

class ReportViewModel : BaseViewModel() {

    /**
     * Runs each time a ReportViewModel is built, so Setup.install is called once per instance.
     */
    init {
        val module = DefaultModule()
        val wrapper = ModuleWrapper(module)
        val builder = SetupRequest.Options.Builder()
        builder.mode = 1
        Setup.install(wrapper, builder.build())
    }

    val busyLiveData = MutableLiveData<Boolean>()

    val doneLiveData = MutableLiveData<Boolean>()
}
