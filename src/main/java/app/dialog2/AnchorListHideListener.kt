/*
 * Animator listener that hides the dialog's anchor list only once the animation ends, so the list
 * stays on screen while it animates out.
 */
package app.dialog2

import android.animation.Animator
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import app.ui.setGone

class AnchorListHideListener(private val dialog: UnityRoomGiftNewDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.binding.rcAnchorList.setGone()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
