package app.callbacks

import android.content.res.ColorStateList
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.cytalix.uilib.databinding.FragmentUserDetailsBinding
import com.cytalix.uilib.frag.UserDetailsFragment

class AppBarOffsetListener(
    private val fragment: UserDetailsFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        val binding = fragment.binding as FragmentUserDetailsBinding
        // The offset runs from 0 down to -totalScrollRange, so the absolute ratio gives progress
        // from 0 to 1.
        val scrollRange = offset.toFloat() / layout.totalScrollRange
        val progress = Math.abs(scrollRange)
        val threshold = 0.8f
        val alpha = if (progress < threshold) {
            0.0f
        } else {
            (progress - threshold) / (1 - threshold)
        }
        binding.viewTopBarBg.setAlpha(alpha)
        binding.tvTopNickname.setAlpha(alpha)
        val colorStateList = if (progress < threshold) {
            // -1 is opaque white and -16777216 is opaque black. Icons stay white below the
            // threshold, then blend toward black by the same alpha.
            ColorStateList.valueOf(-1)
        } else {
            val evaluated = ArgbEvaluatorCompat.getInstance()
                .evaluate(alpha, -1, -16777216) as Number
            ColorStateList.valueOf(evaluated.toInt())
        }
        binding.ivBack.setImageTintList(colorStateList)
        binding.ivMore.setImageTintList(colorStateList)
    }
}
