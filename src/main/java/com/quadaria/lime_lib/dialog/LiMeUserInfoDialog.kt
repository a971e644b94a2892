/*
 * Builds the bottom user card, hosted by a SupportActivity whose lifecycle scope backs the card's
 * request helpers. The card owns at most one medal list dialog, which showMetalList creates on
 * first use and then reuses with new labels and a new source type. Its bottom padding follows the
 * inset passed to applyBottomInset. It reacts on the main thread to recharge events posted through
 * EventBus.
 */
package com.quadaria.lime_lib.dialog

import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.SizeUtils
import androidx.lifecycle.lifecycleScope
import app.loading.HttpRequestDelegate
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.databinding.LimeDialogVideoUserInfoBinding
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.dialog.ViewBindingDialog
import event.bus.EventMessage
import app.actions.UserSession
import me.yokeyword.fragmentation.SupportActivity
import org.greenrobot.eventbus.ThreadMode

class LiMeUserInfoDialog(
    activity: SupportActivity,
    followListener: FollowListener,
    val from: String = "",
    val giftConfig: PP_GiftConfigData? = null,
) : ViewBindingDialog<LimeDialogVideoUserInfoBinding>(activity), app.dialog.ActionListener {
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Takes the card as its receiver so it can reach metalListDialog and activity. The first
         * call builds the list with the global default label title (null when there is no config)
         * and with onSelectMetal as the pick callback; later calls only swap sourceType and
         * labels. refreshList runs after showDialog so a reused dialog redraws with the new
         * labels.
         */
        fun showMetalList(dialog: LiMeUserInfoDialog, sourceType: String, labels: List<EventLabel>) {
            with(dialog) {
                if (metalListDialog == null) {
                    metalListDialog = LiMeMetalListDialog(
                        activity,
                        UserSession.globalConfig()?.defaultEventLabel?.title,
                        dialog::onSelectMetal,
                        labels,
                        false,
                        sourceType
                    )
                }
                metalListDialog?.sourceType = sourceType
                metalListDialog?.labels = labels
                LiMeDelegate.getDialogManager().showDialog(metalListDialog, false)
                metalListDialog?.refreshList()
            }
        }
    }

    var metalListDialog: LiMeMetalListDialog? = null

    /** Sends the card's requests in the hosting activity's scope. */
    val requestDelegate = HttpRequestDelegate(activity.lifecycleScope)
    /**
     * Kept as a field so showMetalList can build the medal list with the hosting activity.
     */
    val activity: SupportActivity = activity
    val viewModel by lazy {
        HttpRequestDelegate(activity.lifecycleScope)
    }

    private fun onSelectMetal(label: EventLabel) {
    }

    /** The report and block menu of the card; like the card's other actions it does nothing here. */
    override fun onPickerSelected(position: Int) {
    }

    override fun setupContent() {
        applyBottomStyle()
        viewBinding.llFollow.setOnClickListener {
        }
        viewBinding.clLevel.setOnClickListener {
        }
        viewBinding.clMedals.setOnClickListener {
        }
        viewBinding.clAnchorMedals.setOnClickListener {
        }
        viewBinding.ivReport.setOnClickListener {
        }

    }

    /**
     * Bottom padding is set to SizeUtils.dp2px(15f) plus the inset. It is replaced on each call, not added
     * to, so repeated insets don't stack.
     */
    override fun applyBottomInset(inset: Int) {
        with(viewBinding) {
            layoutContent.setPadding(
                layoutContent.paddingLeft,
                layoutContent.paddingTop,
                layoutContent.paddingRight,
                SizeUtils.dp2px(15f) + inset
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Only "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" is handled, and other events pass through. A
        // missing person counts as 0 coins, and a missing gift config counts as price 0.
        when (event.what) {
            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                val coins = UserSession.getPersonData()?.coins ?: 0
                // balance now covers the gift price
                if (coins >= (giftConfig?.giftPrice ?: 0)) {
                    giftConfig!!
                    throw NullPointerException()
                }
            }
        }
    }

    interface FollowListener {

    }
}
