/*
 * One click listener serves five unrelated targets, picking the behaviour by kind and casting
 * target to the type that kind expects. A target that does not match its kind fails with
 * ClassCastException at click time, not at construction. Every branch returns right after its own
 * action, so no two actions run for one click.
 */
package app.talvolia

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeVideoHostInPrivateDialog
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.quadaria.lime_lib.widget.LiMeVideoTextHintView
import com.cytalix.imlib.databinding.DialogSendGiftConfirmBinding
import com.cytalix.imlib.dialog.SendGiftConfirmDialog
import com.cytalix.uilib.dialog.VideoLikeDialog

/**
 * kind 1, 2, 3 and 0 each expect a fixed target type, and any other value expects a
 * VideoLikeDialog.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                (target as LiMeVideoHostInPrivateDialog).run {
                    // The dialog is dismissed before the click is forwarded, so the more listener
                    // runs with the dialog already closing.
                    dismiss()
                    moreClickListener.onClick(v)
                }
                return
            }
            2 -> {
                (target as LiMeMultiOpFragment).run {
                    LiMeDelegate.dialogManager.show(czDialog, false)
                }
                return
            }
            3 -> {
                (target as SendGiftConfirmDialog).run {
                    // Flipping the flag first means the image level below shows the new state: for
                    // example, false becomes true and gives level 2.
                    noTipsChecked = !noTipsChecked
                    //切换状态
                    val dataBinding = viewBinding as DialogSendGiftConfirmBinding
                    // Level 2 shows the checked state and level 1 the unchecked one.
                    dataBinding.dsgcViewNoTips.setImageLevel(if(noTipsChecked) 2 else 1)
                }
                return
            }
            0 -> {
                (target as LiMeVideoTextHintView).run {
                    // sayHi, sendGift and follow call the room chat's greeting (onShare), gift
                    // (onFollow) and follow (onSayHi) actions. Other types call no listener but
                    // still slide out.
                    when (currentType) {
                        sayHi -> {
                            opListener?.onShare()
                        }
                        sendGift -> {
                            opListener?.onFollow()
                        }
                        follow -> {
                            opListener?.onSayHi()
                        }
                    }
                    // Dropping the pending hide message before sliding out keeps a scheduled hide
                    // from starting the slide-out animation a second time.
                    msgHandler.removeMessages(msgHide)
                    slideOutAnimator.start()
                }
                return
            }
            else -> {
                (target as VideoLikeDialog).run {
                    dismiss()
                }
                return
            }
        }
    }

}
