package app.viewmodel3

import androidx.lifecycle.z_2
import app.result.Result

internal class InitLiveDataVM : app.loading.BaseViewModel() {
    val msgActivity = z_2<Result<String>?>()
    val msgActivity2 = z_2<Result<String>?>()

    val act_url = z_2<String?>()
    /**
     * Only cost_price is lazy; the other holders are created with the view model.
     */
    val cost_price by lazy { z_2<String?>() }
}
