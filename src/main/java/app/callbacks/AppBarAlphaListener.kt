/*
 * Drives the collapsing header of the anchor details screen from the app bar's scroll offset.
 * Until the bar is 80% collapsed, the top bar and anchor name stay invisible and the back and more
 * icons stay white. Over the last stretch, both the fade and the tint move linearly to full.
 */
package app.callbacks

import android.content.res.ColorStateList
import android.graphics.Color

import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.cytalix.uilib.databinding.FragmentAnchorDetailsBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment

import kotlin.math.abs

class AppBarAlphaListener(private val fragment: AnchorDetailsFragment) : AppBarLayout.OnOffsetChangedListener {
    // Fades in the top bar and darkens the icons over the last 20% of the collapse
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = (fragment.viewBinding as FragmentAnchorDetailsBinding)
        // The offset runs from 0 when expanded to minus the scroll range when fully collapsed, so
        // progress runs from 0 to 1.
        val progress = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
        // Rescales 0.8..1 to 0..1. For example, an offset of -90 on a range of 100 gives progress
        // 0.9 and finalProgress (0.9-0.8)/0.2 = 0.5, so half alpha and a tint halfway from white
        // to black.
        val finalProgress = if (progress < 0.8f) {
            0f
        } else {
            (progress - 0.8f) / (1f - 0.8f)
        }
        binding.viewTopBarBg.alpha=finalProgress
        binding.tvTopAnchorName.alpha=finalProgress
        val controlsColorAnim = if (progress < 0.8f) {
            ColorStateList.valueOf(Color.WHITE)
        } else {
            val colorEvaluator = ArgbEvaluatorCompat.getInstance()
            val animatedColors = colorEvaluator.evaluate(finalProgress, Color.WHITE, Color.BLACK)
            ColorStateList.valueOf(animatedColors)
        }

        binding.ivBack.imageTintList =controlsColorAnim
        binding.ivMore.imageTintList =controlsColorAnim
    }
}
