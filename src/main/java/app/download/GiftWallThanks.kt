/*
 * Shows a one-shot thank-you overlay. It formats the description with the given name, highlights
 * the name in tvDesc, attaches the inflated root to the activity's decor view and plays a PAG
 * animation from assets. The listener removes the overlay when playback ends or is cancelled, so
 * each call adds one view that lives only as long as its animation.
 */
package app.download

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.LayoutGiftWallThinksBinding
import org.libpag.PAGView

fun showGiftWallThanks(activity: Activity, name: String) {
    val binding = LayoutGiftWallThinksBinding.inflate(activity.layoutInflater)
    val descStr = activity.getString(R.string.gift_wall_thinks_desc, name)
    // indexOf matches only the first occurrence; if the formatted text lacks the name it returns
    // -1 and the check below leaves the text unstyled.
    val index = descStr.indexOf(name)
    val sb = SpannableStringBuilder().apply {
        append(descStr)
        val colorSpan = ForegroundColorSpan(activity.getColor(R.color.color_ff69f5))
        if (index >= 0)
            setSpan(colorSpan, index, index + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding.tvDesc.text = SpannedString(sb)
    val rootView = activity.window.decorView as ViewGroup
    binding.animView.apply {
        path = "assets://pag/gift_wall_thanks.pag"
        // The listener is registered before the view is attached and played, so the removal
        // callbacks are already in place for the first run.
        addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(p0: PAGView?) {

            }

            override fun onAnimationEnd(p0: PAGView?) {
                binding.root.parent.let { if (it is ViewGroup) it.removeView(binding.root) }
            }

            override fun onAnimationCancel(p0: PAGView?) {
                binding.root.parent.let { if (it is ViewGroup) it.removeView(binding.root) }
            }

            override fun onAnimationRepeat(p0: PAGView?) {

            }

            override fun onAnimationUpdate(p0: PAGView?) {

            }

        })
    }
    rootView.addView(binding.root)

    binding.animView.play()
}
