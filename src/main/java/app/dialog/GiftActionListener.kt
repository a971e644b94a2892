/*
 * Handles clicks for four unrelated gift and message views, choosing the behaviour by kind and
 * casting target and payload to the types that kind expects, so a caller must pair each kind with
 * matching objects or the cast throws. Kind 0 sends the selected gift from the send-gift dialog
 * only after coin, SVIP and level checks pass. Kind 1 forwards an option string to the gift
 * dialog, and kind 2 forwards a host selector row's current item. Any other kind gives the first
 * gift of a shared list to the message adapter's callback.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.databinding.DialogSendGiftBinding
import com.cytalix.uselib.dialog.SendGiftDialog
import app.recharge.DialogArgs
import app.base.BaseListAdapter
import app.ui.dialog.DialogHost
import app.lime.audience.HostSelectorAdapter
import app.analytics.EventTracker2
import app.actions.UserSession
import app.download.ToastUtil
import app.chat.message.MessageAdapter
import kotlin.jvm.internal.Ref

class GiftActionListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0, 1 and 2 are matched explicitly, so every other kind value lands in the message
        // adapter branch.
        when (kind) {
            0 -> {
                val dialog = target as SendGiftDialog
                val binding = payload as DialogSendGiftBinding
                // With no gift selected the click does nothing at all.
                if (dialog.selectedGift != null) {
                    val text = binding.dsgEtCount.text
                    // Blank or non-numeric text falls back to 1, so a gift priced 20 with text "3"
                    // costs 60 and with text "abc" costs 20. Writing the count back keeps the
                    // later parse from seeing bad text.
                    val count = text?.toString()?.toIntOrNull() ?: 1
                    val gift = dialog.selectedGift
                    val cost = if (gift == null) 0 else gift.giftPrice * count
                    binding.dsgEtCount.setText(count.toString())
                    // Checks run in a fixed order (coins, then SVIP, then level), and only the
                    // first failing check acts.
                    if (!UserSession.hasEnoughCoins(cost)) {
                        ToastUtil.show(dialog.context.getString(R.string.coins_not_error))
                        DialogHost.Launcher.show(
                            DialogArgs.create(dialog.activity, "conversation", 0, 8),
                            false, 0, null, 0, 15
                        )
                    } else if (dialog.bannerEnabled && !UserSession.isSvip()) {
                        EventTracker2.trackEnterSvipPurchase("conversation", "half")
                        ToastUtil.show(dialog.context.getString(R.string.toast_gift_only_svip))
                        // The subscription dialog is created reflectively with (Activity, int)
                        val clazz = SVipSubscriptionDialog::class.java
                        // javaPrimitiveType selects an int parameter rather than Integer. If no
                        // public constructor has this signature, the lookup throws, and this
                        // branch has no catch.
                        val ctor = clazz.getConstructor(Activity::class.java, Int::class.javaPrimitiveType)
                        val dialogInstance = ctor.newInstance(dialog.activity, 4)
                        (dialogInstance as Dialog).show()
                    } else {
                        // levelInfoShown is set for the tab titled "User Lv". Missing person data
                        // or level details count as level 0, so at level 3 a gift with unLockLevel
                        // 5 shows the toast and returns with the dialog still open.
                        if (dialog.levelInfoShown) {
                            val personData = UserSession.getPersonData()
                            val currentLevel = if (personData != null) {
                                personData.userLevelDetails?.currentLevel ?: 0
                            } else {
                                0
                            }
                            val unlockLevel = if (dialog.selectedGift == null) {
                                0
                            } else {
                                dialog.selectedGift!!.unLockLevel
                            }
                            if (currentLevel < unlockLevel) {
                                ToastUtil.show(
                                    dialog.context.getString(R.string.level_not_sufficient_string)
                                )
                                return
                            }
                        }
                        try {
                            // The text is parsed again here. An exception from this parse, from
                            // the callback or from dismiss is only printed, and the dialog stays
                            // open.
                            val finalCount = binding.dsgEtCount.text?.toString()?.toInt() ?: 1
                            dialog.sendCallback.invoke(dialog.selectedGift, finalCount)
                            dialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            1 -> {
                val dialog = target as DLGiftDialog
                dialog.onOptionClick(payload as String)
            }
            2 -> {
                val holder = target as BaseListAdapter.BindingViewHolder<*>
                val adapter = payload as HostSelectorAdapter
                // The position is read at click time rather than captured at bind, so moves are
                // reflected. NO_POSITION appears while the row is removed or a layout is pending.
                val position = holder.bindingAdapterPosition
                // getOrNull covers a list that shrank since binding.
                if (position != RecyclerView.NO_POSITION) {
                    val item = adapter.currentList.getOrNull(position)
                    if (item != null) {
                        adapter.onItemClicked.invoke(item)
                    }
                }
            }
            else -> {
                val adapter = target as MessageAdapter
                // The ref's element is read at click time, so a list assigned after the listener
                // was built is seen. A null or empty list passes null to the callback.
                val giftsRef = payload as Ref.ObjectRef<*>
                val callback = adapter.onGiftSelected
                if (callback != null) {
                    val list = giftsRef.element as List<PP_GiftConfigData>?
                    callback.invoke(list?.getOrNull(0))
                }
            }
        }
    }
}
