package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.lime.LiMeVideoDelegate
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/** A private call was entered from the room: the call screen opens with its data. */
class EnterPrivateObserver(
    private val fragment: LiMeVideoOpFragment,
    private val kind: Int
) : Observer<PP_EnterPriChaData> {
    override fun onChanged(value: PP_EnterPriChaData) {
        fragment.dismissGoPrivateDialogs()
        LiMeDelegate.goPriCha(value)
    }
}

/** "Go private" on the low-price experiment dialog: the private call's gift is sent. */
class PrivateExperimentAction(
    private val fragment: LiMeVideoOpFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.getDialogManager().dismissDialog(fragment.privateExperimentDialog)
        LiMeVideoDelegate.sendPrivateChatGift()
    }
}

/**
 * Sizes the wish's progress overlay to the share reached (currentProgress of totalProgress) once
 * the bar is laid out.
 */
class WishProgressRunnable(
    private val kind: Int,
    private val view: com.quadaria.lime_lib.widget.WishGiftView,
    private val gift: com.cytalix.uselib.bianjava.video.WishGiftData
) : Runnable {
    override fun run() {
        val binding = view.binding
        val total = gift.totalProgress
        if (total <= 0) return
        val params = binding.vwgViewProgress.layoutParams
        params.width = binding.vwgPbSchedule.width * gift.currentProgress.coerceIn(0, total) / total
        binding.vwgViewProgress.layoutParams = params
    }
}
