package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.BaseViewModel

/**
 * Declares observable fields only; this class never posts values to them.
 */
class StatusViewModel : BaseViewModel() {
    val messageLive = z_2<String>()
    val titleLive = z_2<String>()
    val errorLive = z_2<String>()
    val flagLive = z_2<Boolean>()
}
