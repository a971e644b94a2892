/*
 * Each animator frame sets rcAnchorList's height to the current value, so the animator must
 * produce Int values.
 */
package app.dialog2

import android.animation.ValueAnimator
import app.ui.setHeight
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog

class GiftListAnimationListener(val dialog: UnityRoomGiftNewDialog) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        dialog.viewBinding.rcAnchorList.setHeight(animation.animatedValue as Int)
    }
}
