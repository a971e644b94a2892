/*
 * Fades in the user details top bar as the app bar collapses and shifts the back and more icons
 * from white toward black. Progress is the absolute offset divided by totalScrollRange, and
 * nothing changes until it reaches 0.8. Example: with a range of 500, an offset of -450 gives 0.9,
 * and (0.9 - 0.8) / 0.2 = 0.5 alpha; full collapse gives 1.0.
 */
package app.callbacks

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.cytalix.uilib.databinding.FragmentUserDetailsBinding
import com.cytalix.uilib.frag.UserDetailsFragment

class AppBarOffsetListener(
    private val fragment: UserDetailsFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        val binding = fragment.binding as FragmentUserDetailsBinding
        val scrollRange = offset.toFloat() / layout.totalScrollRange
        // The app bar reports offsets of zero or below, so abs turns them into a 0 to 1 progress.
        val progress = Math.abs(scrollRange)
        val threshold = 0.8f
        val alpha = if (progress < threshold) {
            0.0f
        } else {
            (progress - threshold) / (1 - threshold)
        }
        // The background and nickname share one alpha, so they appear together.
        binding.viewTopBarBg.setAlpha(alpha)
        binding.tvTopNickname.setAlpha(alpha)
        val colorStateList = if (progress < threshold) {
            // Icons stay white below the threshold, then blend toward black by the same alpha.
            ColorStateList.valueOf(Color.WHITE)
        } else {
            ColorStateList.valueOf(ArgbEvaluatorCompat.getInstance().evaluate(alpha, Color.WHITE, Color.BLACK))
        }
        binding.ivBack.setImageTintList(colorStateList)
        binding.ivMore.setImageTintList(colorStateList)
    }
}
