/*
 * Lists audience members in a bottom sheet RecyclerView through AudienceDialogAdapter. Non-VIP
 * users also see a tracked upsell row whose button closes the dialog and calls onClickAction.
 * Members arrive through updateMembers or setMembers, capped at 100. A row tap comes back through
 * onMemberClick via ItemClickListener.
 */
package com.quadaria.lime_lib.dialog

import app.lime.audience.AudienceDialogAdapter
import app.dialog2.ItemClickListener
import app.analytics.EventTracker2
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogVideoAudienceBinding
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.dialog.BaseBindingDialog
import app.actions.UserSession
import app.ui.gone
import app.ui.visible

class LiMeAudienceDialog(context: Context, private val clickUser: (LiMeMember) -> Unit, val onClickAction: () -> Unit) :
    BaseBindingDialog<LimeDialogVideoAudienceBinding>(context) {

    var adapter: AudienceDialogAdapter? = null

    override fun setupContent() {
        with(viewBinding) {
            mode = MODE_HEIGHT
            contentView = spaceBottom
            applyBottomStyle()

            rcAudience.layoutManager = LinearLayoutManager(context)
            // The adapter is kept for updateMembers; until setupContent runs it is null, so an
            // earlier update does nothing.
            rcAudience.adapter = AudienceDialogAdapter(context, ItemClickListener(this@LiMeAudienceDialog, 0)).also { adapter = it }
            // VIP status is read once at setup, so a change while the dialog exists does not
            // update the upsell row.
            if (!UserSession.isVip){
                //评估付费位置
                EventTracker2.trackViewSvipAd("ad_audience")
                dvaGroup.visible()
                dvaTvVip.setText(R.string.audience_vip_can)
                dvaTvVip.isSelected = true
                dvaTvGo.setText(R.string.audience_vip_get)
            }else{
                dvaGroup.gone()
            }
            dvaLlGo.setOnClickListener{
                this@LiMeAudienceDialog.dismiss()
                //跳转付费位置
                onClickAction.invoke()

            }
        }
    }
    /**
     * The bottom inset becomes the height of the bottom spacer, which lifts the list clear of the
     * system bar.
     */
    override fun applyBottomInset(height: Int) {
        viewBinding.spaceBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.height = height }
    }

    fun updateMembers(members: List<LiMeMember>?) {
        // A null list is ignored and leaves the current rows, while an empty list clears them.
        if (members == null) return

        // Example: 250 members submit only the first 100, the indices 0 through 99.
        if (members.size > 100) {
            adapter?.submitList(members.subList(0, 100))
        } else {
            adapter?.submitList(members)
        }
    }

    /** A member row was tapped: the dialog closes and the member goes to clickUser. */
    fun onMemberClick(member: LiMeMember) {
        // The dialog is closed before the member is handed on, so the callback may open another
        // screen.
        dismiss()
        clickUser(member)
    }

    /** The members listed, under the name the video room sets them by. */
    fun setMembers(members: List<LiMeMember>?) = updateMembers(members)
}
