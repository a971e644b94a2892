package app.dialog2

import android.webkit.ValueCallback
import logging.Logger
import com.cytalix.uselib.dialog.ViewBindingDialog

class CoinChangeCallback() : ValueCallback<Any> {
    override fun onReceiveValue(value: Any?) {
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        Logger.d("EVENT_COIN_CHANGE Result:" , value as String? ?: "")
    }
}
