/*
 * Shows incoming room gifts as a vertical stack of at most two banners, and queues later gifts by
 * gift id. addGift merges a repeated gift's count with the banner on screen or the queued entry,
 * then either rebinds the banner through showGift or queues the gift. showGift works out the combo
 * price level, reuses or inflates a holder, and arms a main-thread timeout keyed by gift id. When
 * that timeout fires, removeGiftView fades the banner out, returns its holder to the pool and
 * promotes one queued gift. flutterConfig must be set before the first gift is shown, as reset or
 * prepare does.
 */
package com.quadaria.room_lib.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.util.forEach
import androidx.core.util.size

import com.quadaria.room_lib.R
import com.quadaria.room_lib.databinding.LimeMultiGiftViewBinding
import com.quadaria.room_lib.databinding.PrichaGiftViewBinding
import com.cytalix.uselib.bianjava.PP_GlobalConfigData

import logging.Logger

import h9.SelectionListener

import app.ui.loadImage
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setVisible

import app.actions.UserSession

import app.base.BaseListAdapter

import binding.ViewBindingBase

/**
 * Each banner view carries its gift id as its plain tag and its holder under
 * R.id.gift_view_holder. Every method finds a gift's banner with findViewWithTag on the id, so
 * clearing that tag hides a banner from all later lookups.
 */
class GiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    //等待显示的
    private val pendingGifts = SparseArray<SelectionListener>()

    //正在显示的
    private val showingGifts = SparseArray<SelectionListener>()
    /**
     * Holders whose banners were removed. showGift takes from the front of this list before
     * inflating a new one, and holders of either style share the same pool.
     */
    private val holderPool = mutableListOf<BaseGiftHolder<*>>()
    /**
     * Checked only when a gift has no banner yet: while two gifts are showing, a new gift id is
     * queued instead.
     */
    private val maxShowCount = 2

    //0 mutil 1 pricha
    private var styleType: Int = 0

    init {
        orientation = VERTICAL
    }


    private val cNameLazy = lazy {
        this::class.java.simpleName
    }

    private val cName by cNameLazy

    /**
     * Per gift id, the price times the banner's current count. showGift compares it with the
     * previous value to detect crossing a flutterConfig threshold, and removal sets it back to 0.
     */
    val giftComboPrice: HashMap<Int, Int> = HashMap<Int, Int>()


    /**
     * Set to false for a gift id whenever its banner is removed.
     */
    val giftPlayingMaxLevelEffect: HashMap<Int, Boolean> = HashMap<Int, Boolean>()


    /**
     * By position: 0 and 1 are one-shot transition animations for crossing the lower and upper
     * price thresholds, and 2 is the looping max-level background. MultiGiftHolder compares
     * effectRes and backgroundRes with these entries by index.
     */
    val giftBackgroundResIds = listOf<Int>(
        R.drawable.anim_gift_bg_blue, R.drawable.anim_gift_bg_orange, R.drawable.anim_gift_max_level
    )
    /**
     * Thresholds read by showGift: entry 0 is the lower price level and entry 1 the upper. With
     * fewer than two entries, no level backgrounds or transitions are applied.
     */
    lateinit var flutterConfig: List<PP_GlobalConfigData.GiftFlutterEntity>

    /**
     * Clears the queue, the on-screen bookkeeping and the holder pool, but leaves child views and
     * their pending timeouts in place. A timeout that fires later still fades its tagged banner
     * out.
     */
    fun reset() {
        cName
        styleType = 0
        pendingGifts.clear()
        showingGifts.clear()
        holderPool.clear()
        // Defaults to thresholds of 100 and 300 coins.
        flutterConfig = listOf(PP_GlobalConfigData.GiftFlutterEntity().apply {
            // 100
            flutterCoin = 100
        }, PP_GlobalConfigData.GiftFlutterEntity().apply {
            //300
            flutterCoin = 300
        })
        Logger.log("礼物计数 -- flutterConfig  $flutterConfig ")

    }

    /**
     * The message's what is the gift id, so the handler holds one timeout per gift and
     * removeMessages(id) cancels just that gift's timer.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        val msg = it
        cName
        Logger.log("handleMessage-- 准备移除礼物的id：${msg.what} ")
        removeGiftView(msg.what)
        true
    })

    /** Readies the view for a room: the same as reset(). */
    fun prepare() {
        reset()
    }

    /** The gifts waiting to show, by gift id. */
    val giftQueue: SparseArray<SelectionListener>
        get() = pendingGifts

    /** The handler that times each banner out, by gift id. */
    val giftHandler: Handler
        get() = handler

    /** The banners on screen, by gift id, each with its holder. */
    val tracks: SparseArray<BaseGiftHolder<*>>
        get() = SparseArray<BaseGiftHolder<*>>().also { tracks ->
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Built afresh on each read from the children. A fading banner has had its id tag
                // cleared, so it is skipped here.
                val id = child.tag as? Int ?: continue
                (child.getTag(R.id.gift_view_holder) as? BaseGiftHolder<*>)?.let { tracks.put(id, it) }
            }
        }

    /**
     * Takes a banner off at once, without the fade: its timer and bookkeeping are dropped and its
     * holder goes back to the pool. No waiting gift is shown in its place.
     */
    fun removeTrack(view: View) {
        (view.tag as? Int)?.let { id ->
            handler.removeMessages(id)
            // The same reset as removeGiftView, so the next gift with this id starts its price
            // level from zero.
            giftComboPrice[id] = 0
            giftPlayingMaxLevelEffect[id] = false
            showingGifts.remove(id)
        }
        // Clearing the animation first stops any fade-in still running on the view before it is
        // recycled.
        view.clearAnimation()
        recycleHolderView(view)
    }

    /**
     * If a banner exists, the count merges with the shown model. For a combo with a multiplier the
     * count becomes max(count × multiplier, shown count); otherwise the shown count is added. For
     * example, shown 5 and incoming 3 with multiplier 2 gives 6, and without the multiplier gives
     * 8. If there is no banner and fewer than two gifts are showing, the gift is shown as is.
     * Otherwise it merges the same way with any queued entry and replaces it.
     */
    fun addGift(giftModel: SelectionListener) {
        Logger.log("addGift-- ${giftModel.giftId()} $giftModel")
        val findViewWithTag = findViewWithTag<View>(giftModel.giftId())

        if (findViewWithTag != null) {
            cName
            showingGifts.get(giftModel.giftId())?.let {
                //正在显示
                if (giftModel.comboSeq != 0L) {
                    //连击
                    if (giftModel.comboMultiplier != 0) {
                        //有多倍消息体
                        giftModel.count = maxOf(
                            giftModel.count * giftModel.comboMultiplier, it.count
                        )
                    } else {
                        //没有多倍消息体。 正常相加显示
                        giftModel.count += it.count
                    }
                } else {
                    //不是连击
                    giftModel.count += it.count
                }
            } ?: run {
                //不是正在显示的 - 根据消息体中是否有单次给他多少个礼物
                if (giftModel.comboSeq != 0L) {
                    //是连击
                    if (giftModel.comboMultiplier != 0) {
                        // Here a banner was found but showingGifts has no model for it, so only
                        // the multiplier is applied and nothing is added.
                        giftModel.count *= giftModel.comboMultiplier
                    } else {
                        //没有多倍消息体。
                    }
                } else {
                    //不是连击
                }
            }
            Logger.log("addGift-- 最终显示的数量 ${giftModel.count},上一次数量：${showingGifts.get(giftModel.giftId())?.count ?: 0}")

            cName
            Logger.log("addGift-- 最终显示的数量 ${giftModel.count}")
            showGift(giftModel)
        } else {
            cName
            // On this path no count merging or multiplier is applied before showing.
            if (showingGifts.size < maxShowCount) {
                cName
                Logger.log("addGift-- 正在显示的数量小于默认显示数量${maxShowCount}，直接显示")
                showGift(giftModel)
            } else {
                cName
                Logger.log("addGift-- 正在显示的数量不小于默认显示数量${maxShowCount}，加入等待")
                pendingGifts.get(giftModel.giftId())?.let {
                    //等待中
                    if (giftModel.comboSeq != 0L) {
                        //连击
                        if (giftModel.comboMultiplier != 0) {
                            //有多倍消息体
                            giftModel.count = maxOf(
                                giftModel.count * giftModel.comboMultiplier, it.count
                            )
                        } else {
                            //没有多倍消息体。 正常相加显示
                            giftModel.count += it.count
                        }
                    } else {
                        //不是连击
                        giftModel.count += it.count
                    }
                } ?: run {
                    //不是等待显示的 - 根据消息体中是否有单次给他多少个礼物
                    if (giftModel.comboSeq != 0L) {
                        //是连击
                        if (giftModel.comboMultiplier != 0) {
                            giftModel.count *= giftModel.comboMultiplier
                        } else {
                            //没有多倍消息体。
                        }
                    } else {
                        //不是连击
                    }
                }
                Logger.log("addGift-- 当前等待显示的礼物数 ${giftModel.count},上一次数量：${pendingGifts.get(giftModel.giftId())?.count ?: 0}")
                //等待显示加入
                pendingGifts.put(giftModel.giftId(), giftModel)
                cName
                Logger.log("addGift-- 当前等待显示的礼物数 ${pendingGifts.size}")
            }
        }
    }

    /**
     * The bookkeeping below is cleared at once, not after the fade. showingGifts therefore drops
     * below the limit immediately, and a new gift can be shown while this banner still fades. The
     * fading view is removed, and the next queued gift shown, only in onAnimationEnd.
     */
    fun removeGiftView(id: Int) {
        val findViewWithTag = findViewWithTag<View>(id)
        findViewWithTag?.let {
            cName
            // The fading banner is no longer found by its id, so the same gift arriving now gets a new banner.
            it.tag = null
            val fadeOut = AnimationUtils.loadAnimation(context, R.anim.room_gift_item_fade_out_anim)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    findViewWithTag?.let {
                        removeView(it)
                        // This returns the holder to the pool before showGift runs, so the
                        // promoted gift can reuse it.
                        checkAndPeekNextGift(it)
                    }
                }

                override fun onAnimationRepeat(p0: Animation?) {

                }

            })
            it.startAnimation(fadeOut)
        }
        giftComboPrice[id] = 0
        giftPlayingMaxLevelEffect[id] = false
        showingGifts.remove(id)
    }

    /**
     * Registers the model as showing, recomputes its price level, rebinds the existing banner or
     * adds a new one with a fade-in, and restarts its timeout. New, merged and promoted gifts all
     * pass through here, so every call resets the countdown.
     */
    fun showGift(giftModel: SelectionListener) {
        showingGifts.put(giftModel.giftId(), giftModel)
        val findViewWithTag = findViewWithTag<View>(giftModel.giftId())
        val preLevel = giftComboPrice[giftModel.giftId()] ?: 0
        // Stores the total, not an increment, because addGift has already merged the count. For
        // example, price 10 and count 12 gives 120.
        giftComboPrice[giftModel.giftId()] = giftModel.price * giftModel.count
        // Counts that are multiples of 10 trigger the bomb animation in MultiGiftHolder.
        giftModel.isBomb =giftModel.count.rem(10)==0
        giftModel.effectRes = 0

        giftModel.backgroundRes = if (giftModel.isSvip && !giftModel.isMystery) {
            R.drawable.bg_gift_svip
        } else {
            R.drawable.bg_gift_default
        }
        run flutterEffect@{
            if (flutterConfig.size >= 2) {
                //判断过渡效果
                //修改背景图
                val currentLevel = (giftComboPrice[giftModel.giftId()] ?: 0)
                // With thresholds of 100 and 300, a total of 310 sets isLevel2 and chooses the
                // max-level background. A total of 120 picks the blue background, and below 100
                // the svip or default background stays.
                giftModel.isLevel2 = currentLevel >= flutterConfig[1].flutterCoin
                giftModel.backgroundRes =
                    if ((giftComboPrice[giftModel.giftId()] ?: 0) >= flutterConfig[1].flutterCoin) {
                        giftBackgroundResIds[2]
                    } else if ((giftComboPrice[giftModel.giftId()] ?: 0) >= flutterConfig[0].flutterCoin) {
                        R.drawable.bg_gift_blue13
                    } else {
                        giftModel.backgroundRes
                    }

                //处理过渡特效
                if (preLevel < flutterConfig[1].flutterCoin && (giftComboPrice[giftModel.giftId()]
                        ?: 0) >= flutterConfig[1].flutterCoin
                ) {
                    cName
                    Logger.log("过渡效果：满足level2   ${giftComboPrice[giftModel.giftId()]}")
                    giftModel.effectRes = giftBackgroundResIds[1]
                    return@flutterEffect
                }
                if (preLevel < flutterConfig[0].flutterCoin && (giftComboPrice[giftModel.giftId()]
                        ?: 0) >= flutterConfig[0].flutterCoin
                ) {
                    cName
                    Logger.log("过渡效果：满足level1   ${giftComboPrice[giftModel.giftId()]}")
                    giftModel.effectRes = giftBackgroundResIds[0]
                    return@flutterEffect
                }
            }
        }

        giftModel.let { model ->

            val holder = findViewWithTag?.getTag(R.id.gift_view_holder)
            // An existing banner is rebound in place, with no new fade-in.
            if (holder != null && holder is BaseGiftHolder<*>) {
                holder.bindGift(model)
            } else {

                val giftViewHolder = if (holderPool.isNotEmpty()) {
                    cName
                    holderPool.removeAt(0)
                } else {
                    cName
                    // Style 1 uses the Pricha layout and any other value uses the multi layout. A
                    // pooled holder is taken regardless of style.
                    if (styleType == 1) {
                        PrichaGiftHolder(
                            PrichaGiftViewBinding.inflate(LayoutInflater.from(context))
                        )
                    } else {
                        MultiGiftHolder(
                            LimeMultiGiftViewBinding.inflate(LayoutInflater.from(context))
                        )
                    }
                }
                giftViewHolder.bindGift(model)
                with(giftViewHolder) {
                    try {
                        addView(itemView)
                        itemView.startAnimation(
                            AnimationUtils.loadAnimation(
                                context, R.anim.room_gift_item_fade_in_anim
                            )
                        )
                    } catch (ex: Exception) {
                    }
                }


            }
            handler.removeMessages(model.giftId())
            // The more gifts are queued, the shorter a non-priority banner stays: 5 or more queued
            // gives 1000 ms, 3 or 4 gives 1500 ms, and anything else 3000 ms.
            val delay = if (!model.isPriority && pendingGifts.size >= 5) {
                3000 / 3L
            } else if (!model.isPriority && pendingGifts.size >= 3) {
                3000 / 2L
            } else {
                3000L
            }
            handler.sendEmptyMessageDelayed(model.giftId(), delay)
        }
    }

    /**
     * Queued gifts are kept sorted by gift id in the SparseArray, so valueAt(0) promotes the
     * lowest id, not the earliest arrival.
     */
    private fun checkAndPeekNextGift(removedView: View) {
        recycleHolderView(removedView)
        cName
        Logger.log("checkAndPeekNextGift-- 等待显示的礼物数量为 ${pendingGifts.size}")
        if (pendingGifts.size > 0) {
            val pendingGift = pendingGifts.valueAt(0)
            showGift(pendingGift)
            // Removed only after showGift, so the delay computed there still counts the promoted
            // gift among the queued ones.
            pendingGifts.removeAt(0)
        }
    }

    /**
     * Detaches the view, restores wrap-content layout params and visibility, and puts its holder
     * back in the pool. It also clears both tags, so no id lookup finds the view again.
     */
    private fun recycleHolderView(view: View) {
        removeView(view)
        view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        view.setVisible()
        view.getTag(R.id.gift_view_holder)?.let {
            if (it is BaseGiftHolder<*>) {
                holderPool.add(it)
            }
        }

        view.setTag(null)
        view.setTag(R.id.gift_view_holder, null)
    }

    /**
     * Cancels timeouts only for gifts in showingGifts; the banners themselves stay as children.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showingGifts.forEach { k, _ ->
            handler.removeMessages(k)
        }
    }

    /**
     * Each subclass's bindGift sets the gift id and holder tags on itemView, since GiftView finds
     * banners and recycles holders only through those tags.
     */
    abstract inner class BaseGiftHolder<VB : ViewBindingBase>(binding: VB) :
        BaseListAdapter.BindingViewHolder<VB>(binding) {

        /** The banner's view, as the room clears it. */
        fun itemView(): View = itemView


        override fun viewBinding(): VB {
            return binding
        }

        abstract fun bindGift(giftModel: SelectionListener)
    }

    inner class PrichaGiftHolder(binding: PrichaGiftViewBinding) :
        BaseGiftHolder<PrichaGiftViewBinding>(binding) {

        var scaleAnimator: AnimatorSet? = null
        /**
         * Runs again on every combo update. The count is rewritten and the count box pulses from 1
         * to 1.3 and back over 200 ms. Any pulse still running is cancelled first, so quick
         * updates restart it.
         */
        override fun bindGift(giftModel: SelectionListener) {
            itemView.setTag(giftModel.giftId())
            itemView.setTag(R.id.gift_view_holder, this)
            with(binding) {
                ivAvatarPricha.loadImage(
                    URL = giftModel.avatar,
                    width = 31,
                    height = 31,
                )
                tvNamePricha.text = "${giftModel.name} ${getContext().getText(R.string.f_room_send)}"
                ivGiftPricha.loadImageWithOptions(
                    URL = giftModel.giftIcon,
                    width = 40,
                    height = 40,
                    placeholder = R.drawable.icon_default_gift
                )
                with(binding.tvGiftCountMultiPricha) {
                    text = giftModel.count.toString()
                }
                scaleAnimator?.cancel()
                val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(
                    binding.layGiftCountPricha, "scaleX", 1f, 1.3f, 1f
                )
                val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(
                    binding.layGiftCountPricha, "scaleY", 1f, 1.3f, 1f
                )
                scaleAnimator = AnimatorSet().apply {
                    duration = 200
                    playTogether(scaleX, scaleY)
                    start()
                }
            }
        }
    }

    inner class MultiGiftHolder(binding: LimeMultiGiftViewBinding) :
        BaseGiftHolder<LimeMultiGiftViewBinding>(binding) {

        var scaleAnimator: AnimatorSet? = null
        override fun bindGift(giftModel: SelectionListener) {
            itemView.setTag(giftModel.giftId())
            itemView.setTag(R.id.gift_view_holder, this)

            // Mystery senders get a placeholder avatar, no frame, and a name string that differs
            // when the sender is the signed-in account.
            val giftNameText = if (giftModel.isMystery) getContext().getString(
                if (giftModel.uid == UserSession.accountId()) {
                    R.string.mystery_man_is_oneself
                } else {
                    R.string.mystery_man
                }
            ) else giftModel.name
            with(binding) {
                ivAvatarMulti.loadImage(
                    URL = if (giftModel.isMystery) R.drawable.icon_mysteriou_man else giftModel.avatar,
                    width = 36,
                    height = 36,
                )

                if (!giftModel.isMystery) {
                    ivAvatarFrame.bind(giftModel.avatarFrame)
                } else {
                    ivAvatarFrame.bind(null)
                }
                tvNameMulti.text = giftNameText ?: ""
                ivGiftMulti.loadImageWithOptions(
                    URL = giftModel.giftIcon,
                    width = 40,
                    height = 40,
                    placeholder = R.drawable.icon_default_gift
                )
                tvGiftCountMulti.text = giftModel.count.toString() + " "
                giftModel.sendTo.let {
                    // An empty or null recipient uses one fixed label; otherwise a prefix label is
                    // followed by the recipient.
                    if (it.isNullOrEmpty()) {
                        tvSendToMulti.text = getResources().getString(R.string.room_lib_giftview1)
                    } else {
                        tvSendToMulti.text = getResources().getString(R.string.room_lib_giftview3) + " " + it
                    }

                }
                // A one-shot burst for counts that are multiples of 10, as set by showGift.
                if (giftModel.isBomb) {
                    cName
                    animGiftBomb.setImageResource(R.drawable.anim_gift_bomb)
                    (animGiftBomb.getDrawable() as? AnimationDrawable)?.apply {
                        isOneShot = true
                        start()
                    }
                }
                // animType 1 shows the times background, and 2 hides all image backgrounds and
                // plays svgaTimes instead. Any other value uses the price-level background, first
                // playing a transition if showGift chose one.
                when (giftModel.animType) {
                    1 -> {
                        ivDefaultBg.setGone()
                        ivEffect.setGone()
                        ivTimesBg.setVisible()

                        ivTimesBg.loadImageWithOptions(
                            URL = R.drawable.bg_gift_times,
                            width = 178,
                            height = 48
                        )

                    }

                    2 -> {
                        ivDefaultBg.setGone()
                        ivEffect.setGone()
                        ivTimesBg.setGone()
                    }

                    else -> {
                        ivTimesBg.setGone()
                        ivDefaultBg.setVisible()
                        // The transition runs for 429 ms before it is hidden and the level
                        // background is applied, so the new background appears only after the
                        // effect.
                        if (giftModel.effectRes == giftBackgroundResIds[0]) {
                            //播放高亮过渡效果
                            ivEffect.setVisible()
                            ivEffect.setImageResource(giftModel.effectRes)
                            (ivEffect.getDrawable() as? AnimationDrawable)?.apply {
                                cName
                                isOneShot = true
                                start()
                                postDelayed({
                                    ivEffect.setGone()
                                    applyBackground(binding.ivDefaultBg, giftModel)
                                }, 429)
                            }
                        } else if (giftModel.effectRes == giftBackgroundResIds[1]) {
                            //播放高亮过渡效果
                            ivEffect.setVisible()
                            ivEffect.setImageResource(giftModel.effectRes)

                            (ivEffect.getDrawable() as? AnimationDrawable)?.apply {
                                cName
                                isOneShot = true
                                start()
                                postDelayed({
                                    ivEffect.setGone()
                                    applyBackground(binding.ivDefaultBg, giftModel)
                                }, 429)
                            }
                        } else {
                            ivEffect.setGone()
                            applyBackground(binding.ivDefaultBg, giftModel)
                        }
                    }
                }
                Logger.log("收到礼物 bindGift ${svgaTimes.isAnimating} $giftModel")
                // Types 1 and 2 use near-black text for the name and recipient; all other types
                // use white.
                if ((giftModel.animType == 1 || giftModel.animType == 2)) {
                    svgaTimes.visibility = if (giftModel.animType == 2) VISIBLE else GONE
                    if (giftModel.animType == 2) {
                        svgaTimes.startAnimation()
                    }
                    //设置文字颜色
                    tvNameMulti.setTextColor(Color.parseColor("#FF101010"))
                    tvSendToMulti.setTextColor(Color.parseColor("#FF101010"))

                } else {
                    svgaTimes.setGone()
                    //设置文字颜色
                    tvNameMulti.setTextColor(Color.WHITE)
                    tvSendToMulti.setTextColor(Color.WHITE)

                }
                // The same count pulse as in PrichaGiftHolder.
                scaleAnimator?.cancel()
                cName
                val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(
                    binding.layGiftCount, "scaleX", 1f, 1.3f, 1f
                )
                val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(
                    binding.layGiftCount, "scaleY", 1f, 1.3f, 1f
                )
                scaleAnimator = AnimatorSet().apply {
                    duration = 200
                    playTogether(scaleX, scaleY)
                    start()
                }
            }
        }

        /**
         * At max level the looping image is set only when the view does not already hold it, and
         * it is started only if it is stopped, so a running loop is not restarted.
         */
        private fun applyBackground(view: ImageView?, giftModel: SelectionListener) {
            if (giftModel.backgroundRes == giftBackgroundResIds[2]) {
                //常驻礼物背景特效
                cName
                if (view?.drawable !is AnimationDrawable) view?.setImageResource(giftModel.backgroundRes)
                Logger.log("过渡效果：常驻特效   循环播放2 ${giftModel.giftId()} ${(view?.drawable as? AnimationDrawable)?.isRunning}")
                (view?.drawable as? AnimationDrawable)?.apply {
                    if (!isRunning) start()
                }
            } else {
                // A lower-level or default background replaces whatever image was there, including
                // a running max-level loop.
                view?.setImageResource(giftModel.backgroundRes)
                cName
            }
        }
    }
}
