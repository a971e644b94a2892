package app.dialog2

import android.webkit.ValueCallback
import androidx.transition.b0_2
import com.cytalix.uselib.dialog.ViewBindingDialog

class CoinChangeCallback() : ValueCallback<Any> {
    override fun onReceiveValue(value: Any?) {
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        b0_2.b("EVENT_COIN_CHANGE Result:" , value as String?)
    }
}
