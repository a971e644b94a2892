/*
 * Backs a RecyclerView of multi-mic seats: position 0 shows the host, position 1 the boss, and
 * each later position one anchor from items at index position - 2. All three holder types
 * implement PlayerOverlay, so seat lookups through MultiBeamDelegate.findSeatHolder, mute updates
 * and recycling can treat them alike through their container, cover and avatar views. Binding an
 * on-mic anchor queues a message on timerHandler keyed by the anchor account id and records that
 * id in micIds. Every bind also registers the holder's container in micContainers. Recycling a
 * holder empties its container, and detaching the RecyclerView from its window also cancels every
 * queued timer and volume message.
 */
package app.lime.audience

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.callbacks.ViewClickHandler
import app.lime.MultiBeamDelegate
import app.ui.loadImage
import app.ui.setGone
import app.ui.setMarginBottom
import app.ui.setMarginEnd
import app.ui.setMarginStart
import app.ui.setMarginStartDp
import app.ui.setMarginTopDp
import app.ui.setMarginsOrDefault
import app.ui.setVisible
import app.ui.setWidth
import app.ui.view.RoundedOutlineProvider
import common.AccountManager
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeMultiMicBossBinding
import com.quadaria.lime_lib.databinding.LimeMultiMicHostBinding
import com.quadaria.lime_lib.databinding.LimeMultiMicItemBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiHost
import logging.Logger

/**
 * listener may be null; in the shown code its only use is the boss seat click, which calls
 * onMicRefresh.
 */
class AnchorAdapter(
    ctx: FragmentActivity, val listener: MicEventListener?,
) : BaseListAdapter<LiMeMultiAnchor, BaseListAdapter.BindingViewHolder<*>>(
        ctx) {
    /**
     * Single shared models: HostViewHolder and BossViewHolder read their current fields each time
     * they bind or answer isFullScreen, so changes show only when those calls run.
     */
    val host = LiMeMultiHost()
    val boss = LiMeMultiBoss()

    /** The tag of this adapter's log lines. */
    fun logTag(): String = javaClass.simpleName

    /**
     * Does nothing when no seat holder is found for user or the seat is not occupied and on mic.
     * The cover's image level follows isMute even when a locked boss keeps its muted flag.
     */
    fun onMicMuteChanged(user: Int, isMute: Boolean) {
        val holder = MultiBeamDelegate.findSeatHolder(user) ?: return
        logTag()
        val hasUser = holder.isFullScreen()
        Logger.info("onMicAudioMuteChange-- $holder      isMute=$isMute  hasUser=$hasUser")
        if (holder.isFullScreen()) {
            // A BossViewHolder with lockedMute set keeps its current muted value, so an incoming
            // change cannot override the lock.
            if (holder !is BossViewHolder || !holder.lockedMute)
                holder.muted = isMute
            // Level 2 marks a muted mic and 0 an open one; for example, isMute = true gives level
            // 2.
            val level = if (isMute) 2 else 0
            holder.getCover().setImageLevel(level)
        }
    }

    /**
     * The listener is added to the RecyclerView itself, so the cleanup runs when the whole list
     * leaves the window, not when single rows scroll away.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                logTag()
                val ml = micIds.size
                val vl = volumeIds.size
                logTag()
                Logger.info("clearTimer 清除所有的计时消息 onMicList.size=$ml   volumeList.size=$vl")
                // Handler messages are keyed by account id in their what field, so removing by
                // each recorded id cancels that seat's pending message.
                for (user in micIds) {
                    timerHandler.removeMessages(user)
                }
                micIds.clear()
                for (user in volumeIds) {
                    volumeHandler.removeMessages(user)
                }
                volumeIds.clear()
                for (group in micContainers) {
                    group.removeAllViews()
                }
                micContainers.clear()
            }
        })
    }

    /**
     * Callbacks for seat, host and minimize changes; within this adapter only onMicRefresh is
     * invoked.
     */
    interface MicEventListener {
        fun onHostChanged(host: LiMeMultiHost)
        fun onAnchorChanged(anchor: LiMeMultiAnchor)
        fun onSeatChanged(user: Int, anchor: LiMeMultiAnchor)
        fun onMicRefresh()
        fun onMinimizeChanged(minimize: Boolean)
        fun onBossMuteChanged(muted: Boolean)
    }

    /**
     * micIds holds anchor ids with a pending timerHandler message, volumeIds ids with a pending
     * volumeHandler message, and micContainers each bound holder's container, without duplicates.
     */
    val micIds = ArrayList<Int>()
    val volumeIds = ArrayList<Int>()
    val micContainers = ArrayList<ViewGroup>()
    /**
     * The first two positions are always present for host and boss, so an empty anchor list still
     * gives a count of 2.
     */
    override fun getItemCount(): Int {
        return 2 + items.size
    }

    /**
     * Each position is its own view type, so the host and boss layouts are never recycled into
     * anchor rows; anchor holders are also not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        from: LayoutInflater,
        viewType: Int,
    ): BindingViewHolder<*> {
        return when (viewType) {
            0 -> HostViewHolder(LimeMultiMicHostBinding.inflate(from, parent, false))
            1 -> BossViewHolder(LimeMultiMicBossBinding.inflate(from, parent, false))
            else -> AnchorViewHolder(LimeMultiMicItemBinding.inflate(from, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        if (holder is HostViewHolder)
            holder.bind()
        else if (holder is BossViewHolder)
            holder.bind()
        else if (holder is AnchorViewHolder)
            // Position 2 maps to items[0]; a null item leaves the holder as it was.
            getItem(position - 2)?.let { holder.bind(it) }
    }

    /**
     * The unchecked cast holds because all three holder types implement PlayerOverlay; the
     * container is emptied and no longer tracked.
     */
    override fun onViewRecycled(holder: BindingViewHolder<*>) {
        holder as PlayerOverlay
        val group = holder.getContainer()
        group.removeAllViews()
        micContainers.remove(group)
    }

    //主播
    val seatNumIcons = intArrayOf(
        R.drawable.lime_icon_seat_nub1,
        R.drawable.lime_icon_seat_nub2,
        R.drawable.lime_icon_seat_nub3,
        R.drawable.lime_icon_seat_nub4,
        R.drawable.lime_icon_seat_nub5,
        R.drawable.lime_icon_seat_nub6)

    /**
     * Anchor seat row; its adapterPosition minus 2 indexes items, like in onBindViewHolder.
     */
    inner class AnchorViewHolder(binding: LimeMultiMicItemBinding) :
        BindingViewHolder<LimeMultiMicItemBinding>(binding), PlayerOverlay {
        override var muted = false
        override fun getContainer() = binding.micContainer
        override fun getCover() = binding.ivMicTalking
        override fun getAvatarView() = binding.ivAvatar
        override fun isFullScreen(): Boolean {
            val item = getItem(adapterPosition - 2)
            return item != null && item.hasAnchor() && item.onMic()
        }

        // When minimized, the seat group and private-chat icon are hidden. When restored and the
        // seat group was gone, every anchor's holder is rebound with items[seatNumber - 1], so
        // anchors are looked up by seat number as a list index.
        override fun release() { //缩小时隐藏所有view或者大窗口时全部显示
            if (LiMeDelegate.isMinimize) {
                binding.groupSeatMinimize.setGone()
                binding.ivCanPrivate.setGone()
            } else if (binding.groupSeatMinimize.visibility == View.GONE) {
                binding.groupSeatMinimize.setVisible()
                // Any exception from a missing index or a holder of another type ends the loop
                // silently, leaving later seats unrebound.
                try {
                    for (it in items) {
                        val anchorCombo = MultiBeamDelegate.findSeatHolder(it.anchorAccountId) as AnchorViewHolder?
                        anchorCombo?.bind(items[it.seatNumber - 1])
                    }
                } catch (e: Exception) {
                }
            }
        }

        fun bind(anchor: LiMeMultiAnchor) {
            try {
                // Seat numbers 1 to 6 map to indexes 0 to 5; anything else throws and is only
                // logged, leaving the old icon.
                binding.ivSeatNum.setImageResource(seatNumIcons[anchor.seatNumber - 1])
            } catch (e: Exception) {
                Logger.error(logTag(), "设置座位图标错误，请检查座位号是否正确 seatNum=" + anchor.seatNumber)
            }
            if (anchor.hasAnchor() && anchor.onMic()) {
                // Only privateChatFlag 2 shows the private-chat icon.
                binding.ivCanPrivate.visibility = if (anchor.privateChatFlag != 2) View.GONE else View.VISIBLE
                binding.hasAnchorLay.setVisible()
                loadImage(binding.ivAvatar, anchor.avatar, 125, 140, null, null, 1, 120)
                binding.tvName.text = anchor.name ?: ""
                binding.tvOnMicTime.text = "${anchor.leftOnMicTime}s"
                // Before sending, old messages for this id are removed and the id is dropped from
                // micIds, so rebinding never leaves two countdowns or a duplicate id. With
                // leftOnMicTime = 30 the label shows "30s" and a message carrying arg1 = 29
                // arrives one second later.
                timerHandler.sendMessageDelayed(Message.obtain().apply {
                    what = anchor.anchorAccountId
                    arg1 = anchor.leftOnMicTime - 1
                }.also { timerHandler.removeMessages(anchor.anchorAccountId) }.also { micIds.remove(anchor.anchorAccountId) },
                        1000)
                micIds.add(anchor.anchorAccountId)
                logTag()
                Logger.info("$this  ${anchor.name} 主播上麦开始计时 leftOnMicTime=${anchor.leftOnMicTime}    isMuteMic=$muted")
                // Applies the minimize state after binding, since binding sets the full-size views
                // visible.
                release()
            } else {
                binding.ivCanPrivate.setGone()
                binding.hasAnchorLay.setGone()
                binding.ivAvatar.setVisible()
                binding.ivMicTalking.setImageLevel(0)
                // An empty or off-mic seat resets its mute flag and cover level so a later anchor
                // starts unmuted.
                muted = false
                // Without an anchor there is no id to cancel a timer for.
                if (anchor.hasAnchor()) {
                    timerHandler.removeMessages(anchor.anchorAccountId)
                    micIds.remove(anchor.anchorAccountId)
                }
                logTag()
                Logger.info("$this 主播下麦了")
            }
            // New listeners are created on every bind so they capture the current anchor rather
            // than one from an earlier bind.
            binding.contentLayAnchor.setOnClickListener(AnchorClickListener(anchor, this@AnchorAdapter, this))
            binding.micTimeClickView.setOnClickListener(AnchorTapListener(anchor, this@AnchorAdapter, this))
            val group = getContainer()
            // The check keeps micContainers free of duplicates when a holder is rebound.
            if (micContainers.contains(group).not()) {
                micContainers.add(group)
            }
        }
    }

    /**
     * Both handlers run their callbacks on the main thread and take the adapter, so message
     * handling can reach its holders and id lists.
     */
    val timerHandler = Handler(Looper.getMainLooper(), MicTimeHandlerCallback(this))
    val volumeHandler = Handler(Looper.getMainLooper(), ImageLevelResetCallback(this))

    //Boss
    inner class BossViewHolder(binding: LimeMultiMicBossBinding) :
        BindingViewHolder<LimeMultiMicBossBinding>(binding), PlayerOverlay {
        override var muted = false
        // Set outside this class; while true, onMicMuteChanged does not change muted. Cleared when
        // the boss leaves the mic.
        var lockedMute = false
        override fun getContainer() = binding.micContainerBoss
        override fun getCover() = binding.ivMicTalkingBoss
        override fun getAvatarView() = binding.ivAvatarBoss
        override fun isFullScreen(): Boolean {
            return boss.hasBoss() && boss.onMic()
        }

        // Minimized, the boss seat becomes a compact tile one third of MINIMIZE_WINDOW_WIDTH wide,
        // so a width of 300 gives 100, and it is hidden entirely when no boss is on mic.
        override fun release() {
            if (LiMeDelegate.isMinimize) {
                binding.groupBossMinimize.setGone()
                binding.groupBossMinimize2.setGone()
                if (!boss.hasBoss() || !boss.onMic())//没有老板
                    binding.contentLayBoss.setGone()
                setWidth(LiMeDelegate.MINIMIZE_WINDOW_WIDTH / 3, binding.contentLayBoss)
                setMarginStart(0, binding.contentLayBoss)
                binding.contentLayBoss.setPadding(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f), SizeUtils.dp2px(3f), SizeUtils.dp2px(3f))
                binding.hasBossLay.clipToOutline = false
                setMarginBottom(0, binding.layoutBoss)
            } else {
                binding.groupBossMinimize.setVisible()
                binding.groupBossMinimize2.setVisible()
                initLayout()
            }
        }

        // The outline provider must be set before clipToOutline in initLayout takes effect on
        // rounded corners.
        init {
            binding.hasBossLay.outlineProvider = RoundedOutlineProvider()
            initLayout()
        }

        fun initLayout() {
            binding.contentLayBoss.setVisible()
            // The width is 30% of the screen width plus SizeUtils.dp2px(10f). For example, a 1080 screen
            // gives 324 plus that amount.
            setWidth(AccountManager.screenWidth() * 3 / 10 + SizeUtils.dp2px(10f), binding.contentLayBoss)
            setMarginStartDp(10f, binding.contentLayBoss)
            binding.contentLayBoss.setPadding(SizeUtils.dp2px(8f), SizeUtils.dp2px(10f), SizeUtils.dp2px(8f), SizeUtils.dp2px(3f))
            binding.hasBossLay.clipToOutline = true
            binding.layoutBoss.setMarginsOrDefault(bottom = SizeUtils.dp2px(6f))
        }

        fun bind() {
            // A coin count of 0 shows the free label instead of the number.
            val isFreeCoin = UserSession.coinCount() == 0

            if (isFreeCoin)
                binding.tvBossCoinCast.text = context.getString(R.string.free)
            else
                binding.tvBossCoinCast.text = UserSession.coinCount().toString()
            binding.contentLayBoss.foreground = context.getDrawable(R.drawable.icon_multi_boss_border)
            if (boss.hasBoss() && boss.onMic()) {
                binding.contentLayBoss.setVisible()
                binding.hasBossLay.setVisible()
                binding.tvNameBoss.text = boss.getName() ?: ""
                loadImage(binding.ivAvatarBoss, boss.getAvatar(), 100, 100, null, null, 1, 120)
                logTag()
                Logger.info("$this" + "   boss上麦了  $muted")
            } else {//没有老板
                // In full-size mode the empty boss tile stays visible and only the occupied layout
                // is hidden.
                if (LiMeDelegate.isMinimize && (!boss.hasBoss() || !boss.onMic())) {
                    binding.contentLayBoss.setGone()
                }
                binding.hasBossLay.setGone()
                binding.ivMicTalkingBoss.setImageLevel(0)
                muted = false
                lockedMute = false
                logTag()
                Logger.info("$this" + "   boss下麦了")
            }
            binding.contentLayBoss.setOnClickListener { listener?.onMicRefresh() }
            val group = getContainer()
            if (micContainers.contains(group).not()) {
                micContainers.add(group)
            }
        }
    }

    //主持人
    inner class HostViewHolder(binding: LimeMultiMicHostBinding) :
        BindingViewHolder<LimeMultiMicHostBinding>(binding), PlayerOverlay {
        override var muted = false
        override fun getContainer() = binding.micContainerHost
        override fun getCover() = binding.ivMicTalkingHost
        override fun getAvatarView() = binding.ivAvatarHost
        /**
         * Reads the shared host model, not the bound data, so it reflects changes made after the
         * last bind.
         */
        override fun isFullScreen(): Boolean {
            return host.hasHost() && host.onMic()
        }

        /**
         * Minimized, the host tile drops its top, end and bottom margins and takes one third of
         * MINIMIZE_WINDOW_WIDTH, like the boss tile.
         */
        override fun release() {
            if (LiMeDelegate.isMinimize) {
                binding.groupHostMinimize.setGone()
                setMarginTopDp(0f, binding.layoutHost)
                setWidth(LiMeDelegate.MINIMIZE_WINDOW_WIDTH / 3, binding.contentLayHost)
                setMarginEnd(0, binding.contentLayHost)
                binding.contentLayHost.clipToOutline = false
                setMarginBottom(0, binding.layoutHost)
            } else {
                binding.groupHostMinimize.setVisible()
                initLayout()
            }
        }

        init {
            binding.contentLayHost.outlineProvider = RoundedOutlineProvider()
            initLayout()
        }

        fun initLayout() {
            setMarginTopDp(10f, binding.layoutHost)
            // The host tile is 30% of the screen width, for example 324 on a 1080 screen, without
            // the extra amount the boss tile adds.
            setWidth(AccountManager.screenWidth() * 3 / 10, binding.contentLayHost)
            binding.contentLayHost.setMarginsOrDefault(right = SizeUtils.dp2px(10f))
            binding.contentLayHost.clipToOutline = true
            binding.layoutHost.setMarginsOrDefault(bottom = SizeUtils.dp2px(6f))
        }

        fun bind() {
            // A host bind has no off-mic branch: name and avatar are always loaded, with an empty
            // name when getName returns null.
            binding.tvNameHost.text = host.getName() ?: ""
            loadImage(binding.ivAvatarHost, host.getAvatar(), 100, 100, null, null, 1, 120)
            logTag()
            Logger.info("绑定主持人数据 " + this)
            binding.contentLayHost.setOnClickListener(ViewClickHandler(this@AnchorAdapter, 3))
            val group = getContainer()
            if (micContainers.contains(group).not()) {
                micContainers.add(group)
            }
        }
    }
}
