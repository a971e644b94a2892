/*
 * Tracks whether a finger is over the small combo view's center icon: down and move set
 * combo.touch, and up or cancel clear it. With no network, the combo is ended instead.
 */
package viewhelpers

import android.view.MotionEvent
import android.view.View
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.cytalix.uselib.view.ComboViewSmall

class ComboSmallTouchListener(private val combo: ComboViewSmall) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!PP_SseDelegate.hasInterNet) { //无网络，则放弃当前的combo
            combo.endCombo(false)
            // Every event is consumed, so the view gets no other touch handling.
            return true
        }

        when (event.getAction()) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val x = event.rawX
                val y = event.rawY
                val xy = IntArray(2)
                val binding = combo.binding
                binding.ivCenter.getLocationOnScreen(xy)
                val comboStartX = xy[0]
                val comboStartY = xy[1]
                // Edges are exclusive, so a touch exactly on the icon's screen bounds counts as
                // outside.
                combo.touch = x > comboStartX
                        && x < comboStartX + binding.ivCenter.width
                        && y > comboStartY
                        && y < comboStartY + binding.ivCenter.height
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> combo.touch = false
            else -> {}
        }
        return true
    }
}
