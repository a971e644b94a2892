/*
 * Lays out the multi-beam room's seats from three sources: the host and boss objects, which are
 * created here and never replaced, and the anchors list, which setAnchors refills. Two main-looper
 * handlers run per-seat timers keyed by uid. They find the seat through positionOf and findHolder,
 * which can only reach holders while the adapter is attached, and write straight into the bound
 * views. Holders report taps and the boss's on-mic change through callback. Detaching drops every
 * pending handler message, so countdowns and volume fades stop there.
 */
package seat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.rtm.RtmManager2
import app.ui.gone
import app.ui.loadImage
import app.ui.visible
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiHost
import com.quadaria.lime_lib.databinding.LimeMultiSeatItemBinding

/**
 * The seats of the multi-beam room: position 0 is the host, 1 the boss, 2 to 7 the six anchor
 * seats (seat number n at position n + 1). The seat objects are kept and updated in place, so
 * holders and callers share them.
 */
class MultiSeatAdapter(val context: Context, var callback: Callback?) : RecyclerView.Adapter<MultiSeatAdapter.SeatHolder>() {

    interface Callback {
        fun onHostClick(host: LiMeMultiHost)
        fun onPrivateClick(anchor: LiMeMultiAnchor)
        fun onAnchorClick(seatNumber: Int, anchor: LiMeMultiAnchor)
        fun onBossSeatClick()
        fun onMuteClick()
        fun onMuteChanged(muted: Boolean)
        fun onStateChanged(enabled: Boolean)
    }

    /**
     * Holders read these fields at bind time and through their uid getters, so a field change
     * shows only after the caller rebinds the seats.
     */
    val host = LiMeMultiHost()
    val boss = LiMeMultiBoss()
    val anchors = ArrayList<LiMeMultiAnchor>()
    val items: List<LiMeMultiAnchor> get() = anchors
    /**
     * Non-null only between attach and detach; findHolder returns null outside that window.
     */
    private var recyclerView: RecyclerView? = null

    /** Uids whose mic-time countdown is running (see timerHandler). */
    val timerUids = HashSet<Int>()

    /** Uids whose volume indicator is lit (see volumeHandler). */
    val speakingUids = HashSet<Int>()

    /**
     * Message what = anchor uid, arg1 = seconds left. Each message shows its value and, above 0,
     * posts the next one a second later.
     */
    val timerHandler = Handler(Looper.getMainLooper()) { msg ->
        val uid = msg.what
        val left = msg.arg1
        // The seat is looked up by uid on every tick, so a countdown keeps ticking after its
        // anchor leaves; only the text update is skipped.
        val seat = anchors.firstOrNull { it.anchorAccountId == uid }
        if (seat != null) {
            seat.leftOnMicTime = left
            // When the seat is scrolled off or not laid out, holder is null and only leftOnMicTime
            // changes; AnchorHolder.bind shows that value on the next bind.
            val holder = findHolder(uid) as AnchorHolder?
            holder?.binding?.tvOnMicTime?.text = "${left}s"
        }
        // Example: arg1 = 3 shows 3s, 2s, 1s and 0s a second apart, then the uid leaves timerUids.
        if (left > 0) {
            val next = android.os.Message.obtain()
            next.what = uid
            next.arg1 = left - 1
            sendMessageDelayed(next, 1000L)
        } else {
            timerUids.remove(uid)
        }
        true
    }

    /** Message what = uid: the volume indicator of that seat goes out. */
    val volumeHandler = Handler(Looper.getMainLooper()) { msg ->
        findHolder(msg.what)?.volumeView?.setImageLevel(0)
        // This class never lights the indicator or adds to speakingUids itself; it only turns the
        // indicator off and removes the uid.
        speakingUids.remove(msg.what)
        true
    }

    private fun sendMessageDelayed(msg: android.os.Message, delay: Long) {
        timerHandler.sendMessageDelayed(msg, delay)
    }

    /**
     * Copies the given list, so later changes to it don't reach the adapter; running countdowns
     * keyed by uid are not touched.
     */
    fun setAnchors(list: List<LiMeMultiAnchor>) {
        anchors.clear()
        anchors.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows or hides the mute mark of the seat of uid. */
    fun setMute(uid: Int, muted: Boolean) {
        // Only a laid-out holder is changed; the bind methods never set the mute mark, so a seat
        // rebound later keeps whatever its view showed.
        val holder = findHolder(uid) ?: return
        if (muted) holder.getMuteView().visible() else holder.getMuteView().gone()
        // selfMuted is recorded only for the current user's own boss seat; BossHolder.isMuted
        // combines it with banned and the channel state.
        if (holder is BossHolder && uid == UserSession.accountId()) {
            holder.selfMuted = muted
        }
    }

    /** Adapter position of the seat that uid sits on, or -1. */
    fun positionOf(uid: Int): Int {
        // 0 is turned away before any comparison, so no seat whose id is 0 is ever found.
        if (uid == 0) return -1
        if (host.anchorAccountId == uid) return 0
        if (boss.bossAccountId == uid) return 1
        // Host, then boss, then anchors: the first match wins. Example: an anchor with seatNumber
        // 3 is at position 4.
        val seat = anchors.firstOrNull { it.anchorAccountId == uid } ?: return -1
        return seat.seatNumber + 1
    }

    fun findHolder(uid: Int): SeatHolder? {
        val position = positionOf(uid)
        if (position < 0) return null
        return recyclerView?.findViewHolderForAdapterPosition(position) as SeatHolder?
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        // timerUids and speakingUids are not cleared here, so they can still list uids whose
        // timers no longer run.
        timerHandler.removeCallbacksAndMessages(null)
        volumeHandler.removeCallbacksAndMessages(null)
    }

    override fun getItemCount(): Int = 2 + anchors.size

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_HOST
        1 -> TYPE_BOSS
        else -> TYPE_ANCHOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatHolder {
        val binding = LimeMultiSeatItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return when (viewType) {
            TYPE_HOST -> HostHolder(binding)
            TYPE_BOSS -> BossHolder(binding)
            else -> AnchorHolder(binding)
        }
    }

    /**
     * Anchors start at position 2, so position 2 binds anchors[0].
     */
    override fun onBindViewHolder(holder: SeatHolder, position: Int) {
        when (holder) {
            is HostHolder -> holder.bind()
            is BossHolder -> holder.bind()
            is AnchorHolder -> holder.bind(anchors[position - 2])
        }
    }

    abstract class SeatHolder(val binding: LimeMultiSeatItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val volumeView: ImageView get() = binding.ivSeatVolume

        abstract val uid: Int

        fun getVideoContainer(): ViewGroup = binding.flSeatVideo

        fun getMuteView(): View = binding.ivSeatMute

        /** Muted by the RTM channel attributes (the host or the user). */
        open fun isMuted(): Boolean = RtmManager2.isUserMuted(uid)

        /** Lays the seat out again after the grid changed between normal and small mode. */
        fun refreshLayout() {
            itemView.requestLayout()
        }
    }

    inner class HostHolder(binding: LimeMultiSeatItemBinding) : SeatHolder(binding) {
        override val uid: Int get() = host.anchorAccountId

        fun bind() {
            binding.tvOnMicTime.gone()
            binding.ivCanPrivate.gone()
            binding.tvSeatName.text = host.name ?: ""
            binding.ivSeatAvatar.loadImage(host.avatar)
            binding.root.setOnClickListener { if (host.hasHost()) callback?.onHostClick(host) }
        }
    }

    inner class BossHolder(binding: LimeMultiSeatItemBinding) : SeatHolder(binding) {
        /** Mic banned by the host. */
        var banned = false
        /** Muted by the boss himself. */
        var selfMuted = false
        /**
         * Last on-mic state reported through onStateChanged, kept per holder so the callback fires
         * only on a change; a new holder starts at false.
         */
        private var wasSelfOnMic = false

        override val uid: Int get() = boss.bossAccountId

        override fun isMuted(): Boolean = banned || selfMuted || super.isMuted()

        fun bind() {
            binding.tvOnMicTime.gone()
            binding.ivCanPrivate.gone()
            binding.tvSeatName.text = boss.name ?: ""
            binding.ivSeatAvatar.loadImage(boss.avatar)
            val self = boss.bossAccountId == UserSession.accountId() && boss.onMic()
            if (self != wasSelfOnMic) {
                wasSelfOnMic = self
                callback?.onStateChanged(self)
            }
            // self is captured at bind time, so the mute tap follows the state of the last bind.
            binding.ivSeatMute.setOnClickListener { if (self) callback?.onMuteClick() }
            binding.root.setOnClickListener { callback?.onBossSeatClick() }
        }
    }

    inner class AnchorHolder(binding: LimeMultiSeatItemBinding) : SeatHolder(binding) {
        private var anchor: LiMeMultiAnchor? = null

        override val uid: Int get() = anchor?.anchorAccountId ?: 0

        fun bind(anchor: LiMeMultiAnchor) {
            this.anchor = anchor
            val onMic = anchor.hasAnchor() && anchor.onMic()
            binding.tvSeatName.text = anchor.name ?: ""
            binding.ivSeatAvatar.loadImage(anchor.avatar)
            if (onMic) {
                binding.tvOnMicTime.visible()
                binding.tvOnMicTime.text = "${anchor.leftOnMicTime}s"
            } else {
                binding.tvOnMicTime.gone()
            }
            // The private-chat icon shows only for a seat on mic whose privateChatFlag is 2.
            binding.ivCanPrivate.visibility = if (onMic && anchor.privateChatFlag == 2) View.VISIBLE else View.GONE
            binding.ivCanPrivate.setOnClickListener { callback?.onPrivateClick(anchor) }
            binding.root.setOnClickListener {
                // The number passed is the anchor's index in anchors at tap time (0 for the
                // first), not its seatNumber; if the list no longer holds an equal object it is
                // -1.
                if (anchor.hasAnchor()) callback?.onAnchorClick(anchors.indexOf(anchor), anchor)
            }
        }
    }

    companion object {
        const val TYPE_HOST = 0
        const val TYPE_BOSS = 1
        const val TYPE_ANCHOR = 2
    }
}
