/*
 * Animator listener that makes the dialog's anchor list visible as soon as the animation starts,
 * so the list is shown for its whole entry animation; its other callbacks do nothing.
 */
package app.dialog2

import android.animation.Animator
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import app.ui.setVisible

class AnchorListShowListener(private val dialog: UnityRoomGiftNewDialog) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        dialog.binding.rcAnchorList.setVisible()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
