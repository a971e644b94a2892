/*
 * Shows a row of round avatars that, once started, adds a new avatar at the left on each tick,
 * slides the others right and fades the oldest out. Images come in turn from res, and views come
 * from the imageViews pool. A Handler holding only a weak reference drives the ticks: startLoop
 * schedules the first, each tick attaches, animates and schedules the next, and stopLoop drops
 * every pending message. res must be filled before the first attach, and translationStep stays 0
 * until the view is sized.
 */
package com.cytalix.toplib.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.view.AvatarRecycleListener
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.toplib.R
import crash.ErrorReporter
import app.ui.loadImage
import java.lang.ref.WeakReference

class LoopScrollAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Four views are built at construction; attachAvatar takes from the front and makes a new view
     * once the list is empty.
     */
    val imageViews = arrayListOf<ImageView>(
        createAvatarView(), createAvatarView(), createAvatarView(), createAvatarView()
    ) // 待复用的头像View

    /**
     * Index into res of the image the next attach loads; it wraps modulo res.size, so with 3 items
     * it runs 0, 1, 2, 0.
     */
    private var currentIndex = 0
    private var running = false
    private var translationStep = 0f
    private val animDuration = 700L
    private val loopInterval = 3000L
    private val scaleFactor = 0.7f
    /**
     * The no-argument Handler binds to the looper of the thread that first reaches it, so the
     * first startLoop must run on a thread with a looper.
     */
    private val handler: AvatarHandler by lazy {
        AvatarHandler().apply {
            wrActivity = WeakReference(this@LoopScrollAvatar)
        }
    }
    private val avatarSize = SizeUtils.dp2px(28f) // avatar尺寸，28dp

    var res: MutableList<Any> = ArrayList()

    /** Set by the screen once it has added the first avatars and started the loop. */
    var started = false

    /**
     * 调用： attachAvatar(ALIGN_PARENT_LEFT)
     */
    fun attachAvatar(rule: Int) {
        val imageView = imageViews.run { if (size > 0) get(0) else createAvatarView() }
        imageViews.remove(imageView)
        imageView.loadImage(res.getOrNull(currentIndex), default = R.drawable.icon_active_head)
        // res must hold at least one item here, since the index is taken modulo its size.
        currentIndex = (currentIndex + 1) % res.size
        try {
            // 查看要加入的View是否已经有父布局了
            if (imageView.parent is ViewGroup) {
                (imageView.parent as ViewGroup).removeView(imageView)
            }
            // 参数：宽、高
            val params2 = LayoutParams(avatarSize, avatarSize).apply {
                addRule(rule)
            }
            imageView.layoutParams = params2
            addView(imageView)
        } catch (e: Exception) {
            // Any failure while adding is reported with the current index, already advanced above,
            // and the view stays out of the layout.
            ErrorReporter.report(
                IllegalStateException(
                    "The specified child already has a parent. You must call removeView() on the child's parent first.index = $currentIndex"
                )
            )
        }
    }

    /** Adds an avatar placed by the RelativeLayout [rule] (attachAvatar). */
    fun addAvatar(rule: Int) {
        attachAvatar(rule)
    }

    fun createAvatarView(): CircleImageView {
        return CircleImageView(context).apply {
            borderWidth = SizeUtils.dp2px(1f)
            borderColor = Color.WHITE
        }
    }

    fun startLoop() {
        running = true
        scheduleNext()
    }

    fun scheduleNext() {
        // One tick every 3700 ms, the 3000 ms pause plus the 700 ms animation, so a tick starts
        // only after the last animation has ended; handleMessage does not check the message code.
        handler.sendEmptyMessageDelayed(111, loopInterval + animDuration)
    }

    fun stopLoop() {
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half an avatar is the shift per tick; at a 3x density the 28 dp avatar is 84 px, so each
        // step is 42 px.
        translationStep = avatarSize / 2f
    }

    class AvatarHandler : Handler() {
        var wrActivity: WeakReference<LoopScrollAvatar>? = null
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Returns quietly once the layout is collected or its Activity is destroyed, which
            // also ends the rescheduling chain.
            val aBase = wrActivity?.get() ?: return
            val activity = aBase.context as? Activity
            if (activity === null || activity.isDestroyed) return

            aBase.attachAvatar(RelativeLayout.ALIGN_PARENT_LEFT)
            // 第一个View移入移出
            val view1 = aBase.getChildAt(2)
            val timeFlow = aBase.animDuration
            val scaleFactor = aBase.scaleFactor
            if (view1 != null) {
                view1.alpha = 0.6f
                view1.scaleX = scaleFactor
                view1.scaleY = scaleFactor
                view1.translationX = -aBase.translationStep
                view1.animate()
                    .translationXBy(aBase.translationStep)
                    .alpha(1f).scaleX(1f).scaleY(1f)
                    .setDuration(timeFlow)
                    .start()
            }
            aBase.getChildAt(1)?.let {
                it.animate().translationXBy(aBase.translationStep).setDuration(timeFlow)
                    .start()
            }
            // The oldest child slides, fades to 0 and shrinks; AvatarRecycleListener receives it
            // and this layout for when the animation ends.
            aBase.getChildAt(0)?.let {
                it.animate().translationXBy(aBase.translationStep).alpha(0f)
                    .scaleX(scaleFactor).scaleY(scaleFactor)
                    .setDuration(timeFlow)
                    .setListener(AvatarRecycleListener(it, aBase))
                    .start()

            }

            aBase.scheduleNext()
        }
    }
}
