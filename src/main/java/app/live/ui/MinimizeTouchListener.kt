/*
 * Lets the user drag the minimized player window vertically. The caller's downY and lastY refs
 * carry state across events. DOWN records both. Each MOVE shifts the layout's bottom margin by the
 * finger travel since lastY. UP saves the final margin and decides whether to consume the gesture.
 * Outside minimize mode, or with a null event, the event is passed on untouched.
 */
package app.live.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.base.ScreenUtils
import com.blankj.utilcode.util.r_2
import com.blankj.utilcode.util.t_2
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.databinding.FragmentLiMeBinding
import com.quadaria.lime_lib.frag.LiMeFragment
import kotlin.jvm.internal.Ref

/** Drags the small player up/down in minimize mode and stores its bottom margin as "LiMeWindowPos".
 *  A release after moving at least touchSlop consumes the event. */
fun MinimizeTouchListener(
    downY: Ref.FloatRef, lastY: Ref.FloatRef, fragment: LiMeFragment, touchSlop: Int
): View.OnTouchListener =
    View.OnTouchListener { _, event ->
        if (LiMeDelegate.isMinimize && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY.element = event.rawY
                    lastY.element = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // A downward finger move gives a positive dy, which shrinks the bottom margin
                    // so the window follows the finger; margin 300 with dy 40 gives 260.
                    val dy = (event.rawY - lastY.element).toInt()
                    val layoutParams1 = (fragment.requireBinding() as FragmentLiMeBinding).layout.layoutParams
                    val layoutParams =
                        layoutParams1 as ViewGroup.MarginLayoutParams
                    var bottomMargin = layoutParams.bottomMargin - dy
                    if (bottomMargin < t_2.a(0f)) {
                        bottomMargin = t_2.a(0f)
                    }
                    // This upper bound keeps the window's top on screen: screen height 2000 and
                    // layout height 400 cap the margin at 1600.
                    if (bottomMargin > ScreenUtils.screenHeight() - (fragment.requireBinding() as FragmentLiMeBinding).layout.height) {
                        bottomMargin = ScreenUtils.screenHeight() - (fragment.requireBinding() as FragmentLiMeBinding).layout.height
                    }
                    layoutParams.bottomMargin = bottomMargin
                    (fragment.requireBinding() as FragmentLiMeBinding).layout.layoutParams = layoutParams
                    // Moving lastY forward makes the next MOVE apply only the new increment, not
                    // the total since DOWN.
                    lastY.element = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    lastY.element = event.rawY
                    val layoutParams1 = (fragment.requireBinding() as FragmentLiMeBinding).layout.layoutParams
                    val layoutParams =
                        layoutParams1 as ViewGroup.MarginLayoutParams
                    r_2.c("").f(
                        if (layoutParams.bottomMargin < 0) 0 else layoutParams.bottomMargin,
                        "LiMeWindowPos"
                    )
                    // Measuring against downY uses the whole gesture; a short tap returns false,
                    // so the view's own touch handling, such as clicks, still runs.
                    if (Math.abs(lastY.element - downY.element) >= touchSlop) {
                        return@OnTouchListener true
                    }
                }
            }
        }
        return@OnTouchListener false
    }
