/*
 * Runs deferred UI steps chosen by kind. Kind 0 resets the home pager. Any other kind runs one
 * tick of a ComboView countdown: it drains the progress gauge and moves the number label as the
 * gauge runs low. When the gauge empties, it either refills it for a second round or ends the
 * combo.
 */
package app.callbacks

import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uselib.view.ComboView
import app.actions.UserSession
import androidx.constraintlayout.widget.ConstraintLayout

/** 任务执行（查看） */
class ViewTaskRunnable(private val target: Any,private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { val a = target as HomeFragment
                // Switching to page 0 and then to lastPageIndex, without animation, sets the page
                // twice. If lastPageIndex is 0, both calls select the same page.
                a.binding.vp.setCurrentItem(0, false)
            a.binding.vp.setCurrentItem(a.lastPageIndex, false)
            }
            else -> { val a = target as ComboView
                with(a.binding) {
                    // While animating, the gauge is refilled to 100, onComboTap runs, and the icon
                    // and bar shrink to 18/19. Otherwise both return to full scale.
                    if(a.animating){
                        // With no app config the threshold is 0, so any non-negative
                        // cachedComboIndex takes gradient A.
                        if (a.cachedComboIndex >= (UserSession.appConfig?.luxuriousGiftCoin ?: 0)) {
                            progressBar.setGradient(a.gradientColorsA)
                        } else {
                            progressBar.setGradient(a.gradientColorsC)
                        }
                        // A count over 50 sets gaugeBase to 1, which arms a second round for when
                        // the gauge empties.
                        if (a.num > 50) {
                            a.gaugeBase = 1
                        }
                        a.gaugeValue = 100
                        a.gaugeMax = 100
                        a.onComboTap()
                        ivCenter.scaleX = 18f / 19
                        ivCenter.scaleY = 18f / 19
                        progressBar.scaleX = 18f / 19
                        progressBar.scaleY = 18f / 19
                    }else{
                        ivCenter.scaleX = 1f
                        ivCenter.scaleY = 1f
                        progressBar.scaleX = 1f
                        progressBar.scaleY = 1f
                    }
                    // Counts over 50 drain twice as fast: from 100 the gauge empties in 50 ticks
                    // instead of 100.
                    a.gaugeValue -= if (a.num > 50) 2 else 1
                a.gaugeMax--
                // 每 5 个刻度调整一次数字的底部边距
                if (a.gaugeMax <= 50 && a.num >= 10) {
                    // Once gaugeMax is 50 or less, stepIndex drops every fifth tick. Below 11 the
                    // margin is stepIndex × 2.7 dp, so a stepIndex of 5 gives 13.5 dp; from 11 up
                    // it stays at 27 dp.
                    if (a.gaugeMax % 5 == 0) {
                        a.stepIndex--
                        val move = if (a.stepIndex < 11) {
                            SizeUtils.dp2px((a.stepIndex * 0.1 * 27).toFloat())
                        } else {
                            SizeUtils.dp2px(27.0f)
                        }
                        val layoutParams = tvNum.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomMargin = move
                        tvNum.layoutParams = layoutParams
                    }
                }

                progressBar.setProgress(a.gaugeValue)
                // 检查进度条的值是否减少到0
                if (a.gaugeValue == 0) {
                    // The second round refills to 100 with gradient B or D and sets gaugeBase to
                    // 2, so the next empty gauge ends the combo. Ending hides the view and calls
                    // sendComboAndReset(true).
                    if(a.num > 50 && a.gaugeBase == 1){
                        a.gaugeValue = 100
                        if (a.cachedComboIndex >=  (UserSession.appConfig?.luxuriousGiftCoin ?: 0)) {
                            progressBar.setGradient(a.gradientColorsB)
                        } else {
                            progressBar.setGradient(a.gradientColorsD)
                        }
                        a.gaugeBase = 2
                    }else{
                        a.hideCombo()
                        a.sendComboAndReset(true)
                    }
                }
                }
            }
        }
    }
}
