// Stand-in for the Facebook SDK's WebDialog (com.facebook.internal): a plain dialog with no web page; cancelling it
// (or dismissing it unanswered) reports FacebookOperationCanceledException to its listener.
package com.facebook.internal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookOperationCanceledException

/**
 * No WebView is made and the url is only stored, where the SDK's dialog loads and shows that page.
 */
open class WebDialog @JvmOverloads constructor(
    context: Context, val url: String? = null, var onCompleteListener: OnCompleteListener? = null
) : Dialog(context) {
    private var listenerCalled = false

    fun interface OnCompleteListener {
        fun onComplete(values: Bundle?, error: FacebookException?)
    }

    fun sendSuccessToListener(values: Bundle?) {
        if (listenerCalled) return
        listenerCalled = true
        onCompleteListener?.onComplete(values, null)
        dismiss()
    }

    fun sendErrorToListener(error: Throwable?) {
        if (listenerCalled) return
        listenerCalled = true
        onCompleteListener?.onComplete(null, error as? FacebookException ?: FacebookException(error))
        dismiss()
    }

    override fun cancel() {
        sendErrorToListener(FacebookOperationCanceledException())
        super.cancel()
    }

    override fun dismiss() {
        if (!listenerCalled) sendErrorToListener(FacebookOperationCanceledException())
        super.dismiss()
    }
}
