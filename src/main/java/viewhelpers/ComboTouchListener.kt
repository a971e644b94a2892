/*
 * Drives the combo view's press state. Down and move set animating when the finger is inside the
 * center icon. Release clears it, stops the combo animation and removes pending uiUpdater
 * callbacks. On release with a cachedComboIndex at or above the luxurious-gift threshold, it plays
 * the luxury frame animation and hides it 880 ms later. Every event is then passed to the combo
 * view's own onTouchEvent, whose result is returned.
 */
package viewhelpers

import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import app.actions.UserSession
import app.ui.setGone
import app.ui.setVisible
import com.blankj.utilcode.util.a0_2
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.ViewComboBinding
import com.cytalix.uselib.view.ComboView

class ComboTouchListener(private val combo: ComboView) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
        val x = event.rawX
        val y = event.rawY
        val xy = IntArray(2)
        val binding: ViewComboBinding = combo.binding
        binding.ivCenter.getLocationOnScreen(xy)
        val comboStartX = xy[0]
        val comboStartY = xy[1]
        combo.animating = (x > comboStartX
                && x < comboStartX + binding.ivCenter.width
                && y > comboStartY
                && y < comboStartY + binding.ivCenter.height)

        //在中心区域内按下时触发
        if (combo.animating && event.getAction() == MotionEvent.ACTION_DOWN && combo.hasLuckyDraw) {
            // Runs only for a down inside the center while hasLuckyDraw is set.
            a0_2.d(200L)
        }
        combo.onTouchEvent(event)
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        combo.animating = false
        val animation = combo.comboAnimation
        animation?.stop()
        val handler = combo.mainHandler
        handler.removeCallbacks(combo.uiUpdater)
        // With no app config the threshold is 0, so any index of 0 or more plays the luxury
        // animation.
        if (combo.cachedComboIndex >= (UserSession.appConfig?.luxuriousGiftCoin ?: 0)) {
            val binding = combo.binding
            binding.ivAnim.setVisible()
            binding.ivAnim.setBackgroundResource(R.drawable.combo_luxury_anim)
            // The drawable is kept in comboAnimation, so the next release can stop it.
            combo.comboAnimation = (binding.ivAnim.background as AnimationDrawable)
            combo.comboAnimation?.start()
            handler.postDelayed({
                binding.ivAnim.setGone()
            }, 880)
        }
        combo.onTouchEvent(event)
    } else {
        combo.onTouchEvent(event)
    }
}
