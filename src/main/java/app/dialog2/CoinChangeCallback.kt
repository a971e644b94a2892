package app.dialog2

import android.webkit.ValueCallback
import logging.Logger
import com.cytalix.uselib.dialog.ViewBindingDialog

class CoinChangeCallback() : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        Logger.d("EVENT_COIN_CHANGE Result:" , value as String? ?: "")
    }
}
