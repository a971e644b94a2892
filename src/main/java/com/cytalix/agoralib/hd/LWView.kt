/*
 * Shows gift notification rows stacked vertically, at most three gift ids at once, and queues the
 * rest. addGift folds repeat counts by uuid and either sends the gift to showGift or parks it in
 * waitingGifts. showGift rebinds an existing row or adds a new one from a cached or fresh holder,
 * then posts a delayed message keyed by uuid on the main-thread handler. The companion's
 * recycleGiftView detaches a row, caches its holder and promotes the next waiting gift. Rows are
 * found through two view tags: the uuid and the holder.
 */
package com.cytalix.agoralib.hd

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.keyIterator
import app.ui.loadImageWithOptions
import app.ui.setVisible
import com.cytalix.agoralib.R
import com.cytalix.toplib.view.MyTextView
import logging.Logger
import gift.anim.FadeOutHandler
import gift.anim.GiftModel

class LWView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val classNameLazy = lazy { this.javaClass.simpleName }
    private val cName by classNameLazy

    /**
     * Keyed by uuid, so each gift id has at most one waiting entry, carrying the summed count.
     */
    private val waitingGifts: SparseArray<GiftModel> = SparseArray()
    val shownGifts: SparseArray<GiftModel> = SparseArray()

    /**
     * Holders of recycled rows, reused first-in first-out before any new layout is inflated.
     */
    private val holderCache: ArrayList<GiftHolder> = ArrayList()
    private val defaultShowCount = 3

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * 礼物View的类型
     */
    var holderType = zero


    /**
     * Each message's what is a gift uuid. The delay is set in showGift, and the message is handled
     * by FadeOutHandler bound to this view.
     */
    val giftHandler = Handler(
        /* looper = */ Looper.getMainLooper(),
        /* callback = */ FadeOutHandler(this)
    )

    /**
     * 添加一个礼物
     */
    fun addGift(giftModel: GiftModel) {
        Logger.log("addGift-- " + giftModel)
        // Works because AnimatedGiftHolder.bind tags its row with the uuid.
        val giftViewExists = findViewWithTag<View>(giftModel.uuid()) != null
        //如果已经显示，直接更新数据
        if (giftViewExists) {
            // Mutates the incoming model: if the shown count is 2 and the new one is 1, the row
            // displays 3.
            shownGifts.get(giftModel.uuid())?.let { count ->
                giftModel.count += count.count
            }
            Logger.log("addGift-- 最终显示的数量 ${giftModel.count}")
            showGift(giftModel)
        } else {
            //如果正在显示的数量小于默认显示数量，直接显示这个礼物
            if (shownGifts.size() < defaultShowCount) {
                Logger.log("addGift-- 正在显示的数量小于默认显示数量$defaultShowCount，直接显示")
                showGift(giftModel)
            } else {
                //添加到等待列表
                Logger.log("addGift-- 正在显示的数量不小于默认显示数量$defaultShowCount，加入等待")
                // Merging works the same way: 2 waiting plus 3 incoming gives one entry of 5, and
                // put replaces the old one.
                val giftInWaiting: GiftModel? = waitingGifts.get(giftModel.uuid())
                giftInWaiting?.let { countInWaiting ->
                    giftModel.count += countInWaiting.count
                    Logger.log("addGift-- 已经有相同的礼物在等待列表里面，增加后的数量为 ${giftModel.count}")

                }
                waitingGifts.put(giftModel.uuid(), giftModel)
                Logger.log("addGift-- 当前等待显示的礼物数 ${waitingGifts.size()}")
            }
        }
    }

    /**
     * 显示一个礼物动画
     */
    private fun showGift(giftModel: GiftModel) {

        //添加到显示列表，如果已经有了，就替换一下
        shownGifts.put(giftModel.uuid(), giftModel)

        //找到之前显示的view
        val giftView: View? = findViewWithTag(giftModel.uuid())
        if (giftView != null) {
            // Assumes the row came from a GiftHolder, which set this tag at inflation.
            val viewHolder: GiftHolder = giftView.getTag(R.id.gift_view_holder) as GiftHolder
            viewHolder.bind(giftModel)
        } else {
            val viewHolder: GiftHolder
            if (holderCache.isNotEmpty()) {
                // A reused holder keeps its inflated view, which bind retags with the new uuid.
                viewHolder = holderCache.removeAt(0)
            } else {
                when (holderType) {
                    1 -> {
                        viewHolder = AnimatedGiftHolder()
                    }
                    else -> {
                        viewHolder = AnimatedGiftHolder()
                    }
                }
            }

            viewHolder.bind(giftModel)

            val itemView = viewHolder.itemView
            // Added at the bottom of the vertical stack.
            addView(itemView)

            val anim = AnimationUtils.loadAnimation(context, R.anim.gift_item_fade_in_anim)

            itemView.startAnimation(anim)
        }

        //等待的礼物越多，显示时间越短；特殊礼物固定显示更久
        val duration = 3000L
        // The waiting size is read after any removal. With 4 waiting the delay is 3000/2 = 1500
        // ms, with 5 or more it is 1000 ms, and special gifts always get 6000 ms.
        val delay = if (giftModel.special) {
            6000L
        } else if (waitingGifts.size() >= 5) {
            duration / 3
        } else if (waitingGifts.size() >= 3) {
            duration / 2
        } else {
            duration
        }


        //给这个礼物设置一个 duration 后的消失
        giftHandler.removeMessages(giftModel.uuid())
        // Clearing first restarts the timer, so a repeated gift stays on screen for a full new
        // delay.
        giftHandler.sendEmptyMessageDelayed(giftModel.uuid(), delay)
    }

    /**
     * View消失之后，去等待列表取下一个礼物出来显示
     */
    private fun checkAndPeekNextGift() {
        Logger.log("checkAndPeekNextGift-- 等待显示的礼物数量为 ${waitingGifts.size()}")
        if (waitingGifts.size() > 0) {
            // valueAt(0) is the smallest uuid key, not the oldest entry. It is shown before
            // removal, so the delay computed in showGift still counts it.
            waitingGifts.valueAt(0).apply {
                showGift(this)
                waitingGifts.removeAt(0)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels the pending timers of shown gifts, so no delayed message reaches this view after
        // it leaves the window.
        val iterator = shownGifts.keyIterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            giftHandler.removeMessages(id)
        }
    }

    /**
     * 礼物item的Holder，负责加载布局并绑定数据
     */
    abstract inner class GiftHolder constructor(@LayoutRes resId: Int) {
        val itemView: View

        init {
            Logger.log("resId=$resId")
            // Passing the parent without attaching lets the inflater build LinearLayout layout
            // params. showGift attaches the row later with addView.
            itemView = LayoutInflater.from(context).inflate(
                /* resource = */ resId,
                /* root = */ this@LWView,
                /* attachToRoot = */ false
            )
            // Lets showGift and recycleGiftView get back from a row view to its holder.
            itemView.setTag(R.id.gift_view_holder, this)

        }

        abstract fun bind(giftModel: GiftModel)

    }

    private inner class DefaultGiftHolder constructor(
        @LayoutRes resId: Int
    ) : GiftHolder(resId) {
        override fun bind(giftModel: GiftModel) {
        }
    }

    /**
     * 礼物item动画的实现
     */
    private inner class AnimatedGiftHolder : GiftHolder(R.layout.dl_gift_view) {

        var animatorSet: AnimatorSet? = null

        /**
         * Rebinding a row that is already shown restarts the count pulse rather than adding a
         * second one.
         */
        override fun bind(giftModel: GiftModel) = with(itemView) {


            setTag(giftModel.uuid())

            val ivAvatar = findViewById<ImageView>(R.id.iv_avatar_pricha)
            ivAvatar.loadImageWithOptions(giftModel.sourceName, optionsChange = { it.override(31, 31) })
            val tvName = findViewById<MyTextView>(R.id.tv_name_pricha)

            tvName.text = "${giftModel.name} ${this@LWView.context.resources.getString(R.string.agora_f_lw1)}"

            val ivGift: ImageView = findViewById<ImageView>(R.id.iv_gift_pricha)
            ivGift.loadImageWithOptions(giftModel.reciveName, optionsChange = { it.override(44, 44) })


            val tvGifts = findViewById<LWCountView>(R.id.tv_gift_count_multi_pricha)

            tvGifts.text = giftModel.count.toString()

            // Cancels the previous pulse so overlapping scale animations don't fight over the same
            // view.
            animatorSet?.cancel()

            val layCount = findViewById<ConstraintLayout>(R.id.lay_gift_count_pricha)

            val animatorX: ObjectAnimator =
                ObjectAnimator.ofFloat(layCount, "scaleX", 1.0f, 1.3f, 1.0f)
            val animatorY: ObjectAnimator =
                ObjectAnimator.ofFloat(layCount, "scaleY", 1.0f, 1.3f, 1.0f)

            // Enlarges the count badge to 1.3 and back to normal over 200 ms.
            animatorSet = AnimatorSet().also {
                it.duration = 200L
                it.playTogether(animatorX, animatorY)
                it.start()
            }
        }
    }

    companion object {
        const val zero = 0

        /**
         * Order matters: the row is removed and its holder cached before the next gift is pulled,
         * so that gift can reuse the holder.
         */
        fun recycleGiftView(canvas: LWView, con: View) {

            canvas.removeView(con)

            // Resets the params the row had while attached, so a reused row starts from
            // wrap_content.
            con.layoutParams = LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            con.setVisible()
            // The cast is nullable, so a view without a holder tag is removed but its holder is
            // not cached.
            val giftHolder: GiftHolder? = con.getTag(R.id.gift_view_holder) as GiftHolder?
            giftHolder?.let {
                canvas.holderCache.add(it)
            }
            canvas.checkAndPeekNextGift()
        }
    }
}
