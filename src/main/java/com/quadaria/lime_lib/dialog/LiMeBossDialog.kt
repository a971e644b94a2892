/*
 * A bottom dialog that shows the boss join value read from UserSession and hands the user's choice
 * back through onClick. setupContent sets height mode, shows the value and gives the join and
 * cancel views listener objects built from this dialog and a code number. applyBottomInset resizes
 * the bottom view when the base dialog reports an inset height.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.widget.LinearLayout
import app.actions.UserSession
import app.listeners.DialogClickListener
import app.listeners.NavClickListener
import com.quadaria.lime_lib.databinding.DialogLimeBossBinding
import com.cytalix.uselib.dialog.BaseBindingDialog

class LiMeBossDialog(
    context: Context,
    val onClick: (isJoin: Boolean, checked: Boolean) -> Unit
) : BaseBindingDialog<DialogLimeBossBinding>(context) {

    override fun setupContent() {
        mode = MODE_HEIGHT
        contentView = viewBinding.viewBottom
        applyBottomStyle()

        viewBinding.dlbJoinTv2.text = UserSession.bossJoinValue().toString()

        viewBinding.dlbViewJoin.setOnClickListener(DialogClickListener(this, 5))
        viewBinding.dlbViewCancel.setOnClickListener(NavClickListener(this, 2))
    }

    /**
     * The cast assumes viewBottom's parent is a LinearLayout, and it throws otherwise. Assigning
     * layoutParams back makes the view lay out again at the new height.
     */
    override fun applyBottomInset(height: Int) {
        val v = viewBinding.viewBottom
        val lp = (v.layoutParams as LinearLayout.LayoutParams).apply {
            this.height = height
        }
        v.layoutParams = lp
    }

    /** Join tapped: hands the mic and camera choice to the caller (mic first, then camera). */
    fun onJoinCallback(isMic: Boolean, isCamera: Boolean) = onClick(isMic, isCamera)
}
