/*
 * Runs the action that belongs to a clicked control, choosing it by the integer type and casting
 * the held target to the class that type expects. The gift-send path normalises the count field,
 * checks the coin balance, then the SVIP and level gates, and only then hands the gift to the
 * dialog's send listener. Each failed check shows a toast or opens a recharge or subscription
 * screen and skips sending. Any type without its own branch is handled as a share request.
 */
package app.chatinput

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.LiMeVideoGiftNewDialog
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.imlib.widget.MessageBlankView
import com.cytalix.uilib.dialog.DialogShare
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.dialog.ContactUsDialog
import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.ui.dialog.DialogHost
import app.recharge.DialogArgs
import app.comment.CommentDialog

/**
 * The type must match the target's class, since each branch casts target directly and a mismatched
 * pair throws ClassCastException.
 */
class DialogClickListener(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val type: Int,
) : View.OnClickListener {
    companion object {
        const val TYPE_UNITY_GIFT_SEND = 3
        const val TYPE_CONTACT = 1
        const val TYPE_COMMENT = 2
        const val TYPE_TRY_NOW = 0
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_UNITY_GIFT_SEND -> {
                with(target as UnityRoomGiftNewDialog) {
                    //发送礼物
                    if (selectedGift != null) {
                        try {
                            EventTracker2.track("click_send_gift_button", null)
                            // An empty or non-numeric count is rewritten to "1", so the field
                            // shows the same count that is charged and sent.
                            if (viewBinding.dugEtCount.text.toString().toIntOrNull() == null) {
                                viewBinding.dugEtCount.setText("1")
                            }
                            val index = viewBinding.dugEtCount.text?.toString()?.toIntOrNull() ?: 1
                            // The cost is price times count, for example 20 × 3 = 60 coins; a
                            // missing price counts as 0.
                            if (!UserSession.hasEnoughCoins(selectedGift?.giftPrice?.times(index)?: 0)) {
                                ToastUtil.show(context.getString(R.string.coins_not_error))
                                DialogHost.showStatusWithDefaults(
                                    DialogArgs.create(
                                        activity = activity,
                                        rechargeFrom = rechargeFrom,
                                        locationIndex = 0
                                    )
                                )
                            } else {
                                if (isSvipTab && !UserSession.isSvip()) {
                                    // The tracked event name depends on the dialog's runtime class
                                    // and, for the video dialog, on its premium flag.
                                    EventTracker2.trackEnterSvipPurchase(when(this) {
                                        is LiMeVideoGiftNewDialog -> if (isPremium) "premium_gift_send" else "live_gift_svip_send"
                                        else -> "multi_gift_svip_send"
                                    }, "half")
                                    ToastUtil.show(context.getString(R.string.toast_gift_only_svip))
                                    // The subscription dialog is built by reflection through its
                                    // (Activity, int) constructor.
                                    val svipDialog = SVipSubscriptionDialog::class.java
                                        .getConstructor(Activity::class.java, Int::class.javaPrimitiveType)
                                        .newInstance(activity, 4) as Dialog
                                    svipDialog.show()
                                    return@with
                                }
                                if (isUserLevelTab) {
                                    // The elvis operators bind tighter than <, so a missing level
                                    // or unlock level counts as 0; level 5 against unlock level 8
                                    // blocks the send.
                                    if (UserSession.personData?.userLevelDetails?.currentLevel?: 0 < selectedGift?.unLockLevel ?: 0) {
                                        ToastUtil.show(context.getString(R.string.level_not_sufficient_string))
                                        return@with
                                    }
                                }
                                // The count is read again from the field, which holds a valid
                                // number after the earlier reset.
                                giftClickListener.sendGift(selectedGift!!, viewBinding.dugEtCount.text?.toString()?.toIntOrNull() ?: 1, false)
                            }
                        } catch (e: Exception) {
                            // An exception anywhere in the send path is only printed, so the click
                            // has no further effect.
                            e.printStackTrace()
                        }
                    }
                }
            }

            TYPE_CONTACT -> {
                (target as ContactUsDialog).dismiss()
            }

            TYPE_COMMENT -> {
                (target as CommentDialog).run {
                    // The dialog is dismissed before the selected index is passed to onSelected.
                    dismiss()
                    onSelected(selectedIndex)
                }
            }

            TYPE_TRY_NOW -> {
                (target as MessageBlankView).clickTryNow()
            }

            else -> {
                (target as DialogShare).shareTo("")
            }
        }
    }
}
