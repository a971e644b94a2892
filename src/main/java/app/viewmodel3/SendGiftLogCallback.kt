package app.viewmodel3

import android.util.Log
import com.cytalix.uselib.bianjava.PP_GiftConfigData

// Logs the result of sending a gift in a live room, then forwards it to [onResult].
class SendGiftLogCallback(
    private val messageGift: PP_GiftConfigData,
    private val onResult: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The log line is written before forwarding, so it appears even if onResult throws.
        Log.i("sendGiftByLive", "sendGiftByLive: success=" + success + ",messageGift= " + messageGift)
        onResult(success)
    }
}
