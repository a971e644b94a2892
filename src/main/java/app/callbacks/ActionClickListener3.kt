/*
 * Handles clicks for several screens by branching on kind and casting the two untyped payloads to
 * the types that branch needs. Kind 0 opens a rank entry's detail, kind 1 routes a paid-content
 * item tap, kind 2 validates and sends a gift from DLGiftDialog, and any other kind passes a
 * member to the AudienceAdapter callback. If the payloads do not match their kind, the click fails
 * with ClassCastException, so callers must pair kind and arguments exactly.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.base.BaseListAdapter
import app.dialog.DialogArgs
import app.download.ToastUtil
import app.lime.audience.AudienceAdapter
import app.moment.ui.PaidContentAdapter
import app.ui.dialog.DialogHost
import com.blankj.utilcode.util.NetworkUtils
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.DialogGiftDlBinding
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.RankInfo
import com.cytalix.uselib.bianjava.video.LiMeMember
import org.json.JSONObject

class ActionClickListener3(
    val kind: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The clicked view is ignored, and kind alone selects the branch.
        when (kind) {
        0 -> {
            (first as PHB_PersonalFragment).openDetail(second as RankInfo)
        }
        1 -> {
            val bind = first as BaseListAdapter.BindingViewHolder<*>
            val adapter = second as PaidContentAdapter
            val position = bind.bindingAdapterPosition
            // The last item is the lock entry, and only taps on it are tracked. For example, with
            // 5 items only position 4 sends click_private_post, tagged with the lock state and
            // with the tab when a tag is set.
            if (position == adapter.items.size - 1) {
                val lockState = if (adapter.paidContentEntity.isUnlocked) {
                    EventTracker2.LockState.UNLOCKED
                } else {
                    EventTracker2.LockState.LOCKED
                }
                EventTracker2.trackEvent("click_private_post",
                    JSONObject().apply {
                        put("anchor_id", adapter.momentEntity.accountId)
                        put("type", lockState.value)
                        put("moment_id", adapter.momentEntity.momentId)
                        adapter.tag?.let {
                            put("tab", it)
                        }
                        put("from", adapter.from)
                    }
                )
            }
            // A locked last item asks to unlock. Every other tap, including the last item once
            // unlocked, goes to onItemClick with the position.
            if (position == adapter.items.size - 1 && !adapter.paidContentEntity.isUnlocked) {
                adapter.onUnlockClicked.invoke(adapter.paidContentEntity)
            } else {
                adapter.onItemClick.invoke(position)
            }
        }
        2 -> {
            val dialog = first as DLGiftDialog
            val binding = second as DialogGiftDlBinding
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(dialog.context.getString(R.string.a_qidong_connect_fail))
                return
            }
            val config = dialog.currentGift
            // Blank or non-numeric text throws and falls back to 1, and null text also gives 1. A
            // count of "12" with a gift price of 30 asks for 360 coins below.
            val number = try {
                binding.etCount.text?.toString()?.toInt() ?: 1
            } catch (e: Exception) {
                1
            }
            if (!UserSession.hasEnoughCoins((config?.giftPrice ?: 0) * number)) {
                ToastUtil.show(dialog.context.getString(R.string.coins_not_error))
                // Besides the toast, too few coins also opens a dialog built from DialogArgs for
                // the gift dialog's activity before returning.
                val defaults = DialogArgs.create(dialog.activity, "private", 0, 8)
                DialogHost.DialogHostDefaults.showStatusWithDefaults(defaults, false, 0, null, 0, 15)
                return
            }
            // Checks run in order: NetworkUtils.isConnected(), coins, SVIP, then level. The first one that
            // fails shows its toast and returns.
            if (dialog.isSvip && !UserSession.isSvip()) {
                // A gift marked SVIP-only needs an SVIP user. Otherwise the purchase entry is
                // tracked, and SVipSubscriptionDialog is built by reflection through its
                // (Activity, int) constructor.
                EventTracker2.trackEnterSvipPurchase("private_gift_send", "half")
                ToastUtil.show(dialog.context.getString(R.string.toast_gift_only_svip))
                (SVipSubscriptionDialog::class.java.getConstructor(
                    Activity::class.java,
                    Int::class.javaPrimitiveType,
                )
                    .newInstance(dialog.activity, 4) as Dialog).show()
                return
            }
            val currentPerson = UserSession.currentPerson()
            // A missing person or level record counts as level 0, and a missing gift requires
            // level 0, so that pair passes.
            val lv = currentPerson?.userLevelDetails?.currentLevel ?: 0
            if (lv < (config?.unLockLevel ?: 0)) {
                ToastUtil.show(dialog.context.getString(R.string.level_not_sufficient_string))
                return
            }
            // A null currentGift passes every check above with price and level 0, but nothing is
            // sent.
            if (config != null) {
                dialog.onClickSendListener.invoke(config, number)
            }
        }
        else -> {
            (first as AudienceAdapter).onClick.invoke(second as LiMeMember)
        }
        }
    }
}
