package com.quadaria.lime_lib.widget.danmu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import binding.ViewBindingBase
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.bianjava.DanMuEntity
import com.cytalix.uselib.bianjava.DanmuGift
import com.cytalix.uselib.bianjava.GameWinDanMu
import interp.SkippableInterpolator
import com.quadaria.lime_lib.databinding.LayoutDanmuAwayBinding
import com.quadaria.lime_lib.databinding.LayoutDanmuGameWinBinding
import com.quadaria.lime_lib.databinding.LayoutDanmuLoveBoxBinding
import com.quadaria.lime_lib.databinding.LayoutDanmuMqBinding

/**
 * The room's danmu strip: the lines of [danmuList] run across it from right to left one after
 * another, each taking 12 s; the next one starts once the one before has fully come in and left
 * [offset] pixels behind it. A click on a gift line reports its gift to [onGiftClick].
 */
class DanmuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Lines shown and still to show, in order; emptied once all have run. */
    val danmuList = ArrayList<DanMuEntity>()

    /** Index in [danmuList] of the line that started last; -1 before the first. */
    var currentIndex = -1

    /** The animator of each line running now, by its binding. */
    val animators = LinkedHashMap<ViewBindingBase, ValueAnimator>()

    /** Told the gift of a gift line the user clicked. */
    var onGiftClick: (DanmuGift) -> Unit = {}

    /** Told the game result of a game-win line the user clicked. */
    var onGameWinClick: (GameWinDanMu) -> Unit = {}

    /** A game-win danmu tapped (ClickDispatcher): the game-win listener. */
    val onDanmuClick: ((GameWinDanMu) -> Unit)?
        get() = onGameWinClick

    /** The listeners in the setter form the room screen uses. */
    fun setOnGiftItemListener(listener: (DanmuGift) -> Unit) {
        onGiftClick = listener
    }

    fun setOnGameWinItemListener(listener: (GameWinDanMu) -> Unit) {
        onGameWinClick = listener
    }

    /** Gap kept between one line and the next. */
    var offset = SizeUtils.dp2px(24f)

    /** Starts over with list: running lines are stopped and the first of list starts. */
    fun setData(list: List<DanMuEntity>) {
        stopAll()
        animators.clear()
        removeAllViews()
        danmuList.clear()
        danmuList.addAll(list)
        currentIndex = -1
        showNext()
    }

    /** The line at index has made room: the next line may start. */
    fun onDanmuPassed(index: Int) {
        if (index == currentIndex) showNext()
    }

    private fun showNext() {
        val next = currentIndex + 1
        if (next >= danmuList.size) return
        currentIndex = next
        show(danmuList[next], next)
    }

    private fun show(entity: DanMuEntity, index: Int) {
        val inflater = LayoutInflater.from(context)
        val gift = entity.danmuGift
        val binding: ViewBindingBase = when {
            entity.danMuType == 2 -> LayoutDanmuGameWinBinding.inflate(inflater, this, false)
            gift?.isMultiAway == true -> LayoutDanmuAwayBinding.inflate(inflater, this, false)
            gift?.luckGift == true -> LayoutDanmuLoveBoxBinding.inflate(inflater, this, false)
            else -> LayoutDanmuMqBinding.inflate(inflater, this, false)
        }
        val view = binding.root
        if (gift != null) view.setOnClickListener { onGiftClick(gift) }
        val gameWin = entity.gameWinDanMu
        if (entity.danMuType == 2 && gameWin != null) view.setOnClickListener { onGameWinClick(gameWin) }
        addView(view)
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val itemWidth = view.measuredWidth.toFloat()
        val stripWidth = width.toFloat()
        view.translationX = stripWidth
        val animator = ValueAnimator.ofFloat(stripWidth, -itemWidth)
        animator.duration = 12000L
        animator.interpolator = SkippableInterpolator()
        var passed = false
        animator.addUpdateListener {
            val x = it.animatedValue as Float
            view.translationX = x
            // The line has fully come in and left the gap behind it.
            if (!passed && x + itemWidth + offset <= stripWidth) {
                passed = true
                onDanmuPassed(index)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animators.remove(binding)
                removeView(view)
                if (!passed) {
                    passed = true
                    onDanmuPassed(index)
                }
                // All lines have run: the list empties so the next line starts it afresh.
                if (animators.isEmpty() && currentIndex >= danmuList.size - 1) {
                    danmuList.clear()
                    currentIndex = -1
                }
            }
        })
        animators[binding] = animator
        animator.start()
    }

    /** Stops the running lines without their end handling. */
    private fun stopAll() {
        ArrayList(animators.values).forEach {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        stopAll()
        animators.clear()
        super.onDetachedFromWindow()
    }
}
