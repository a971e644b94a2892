package com.quadaria.lime_lib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.talvolia.PkBarAnimatorListener
import app.webbridge.VideoPKPlayerListener
import com.cytalix.uselib.bianjava.video.LiMeVideoPKPlayerPoint
import com.quadaria.lime_lib.databinding.LimeVideoPkBarBinding

/**
 * The video room's PK score bar (PkManager's listener while the room is open): the home host's points against the
 * away host's; the first bar's width follows the home share of the bar (half while neither has points).
 */
class PkBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), VideoPKPlayerListener {

    val binding = LimeVideoPkBarBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onPointsChanged(oldPoint: LiMeVideoPKPlayerPoint?, newPoint: LiMeVideoPKPlayerPoint?) {
        val home = oldPoint?.points ?: 0
        val away = newPoint?.points ?: 0
        visibility = VISIBLE
        binding.tvHomePoints.text = home.toString()
        binding.tvAwayPoints.text = away.toString()
        val homeWidth = if (home + away == 0) width / 2 else (width.toLong() * home / (home + away)).toInt()
        ValueAnimator.ofInt(binding.pkBarFirst.layoutParams.width.coerceAtLeast(0), homeWidth).apply {
            addUpdateListener(PkBarAnimatorListener(this@PkBar))
            start()
        }
    }

    override fun onPkReset() {
        visibility = GONE
    }

    override fun onPkStart() {}

    override fun onPkPause() {}

    override fun onPkResume() {}

    override fun onPkEnd() {}
}
