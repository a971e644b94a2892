package app.setup

import app.module.ModuleWrapper

/**
 * Holds the module installed last and the options it was installed with (ReportViewModel installs
 * its module on creation; installing again replaces the earlier one).
 */
object Setup {
    @Volatile
    var module: ModuleWrapper? = null
        private set

    @Volatile
    var options: SetupRequest.Options? = null
        private set

    @JvmStatic
    fun install(wrapper: ModuleWrapper, options: SetupRequest.Options) {
        module = wrapper
        this.options = options
    }
}
