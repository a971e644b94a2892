/*
 * Shows a RecyclerView list of LiMeMultiPlayerData entries, picking a video-room, voice-room, game
 * or try-now layout for each item. Lists come in through submitList. The companion diffCallback
 * decides which rows are the same entry and whether their content changed, and packs only the
 * changed fields into a Bundle payload. The payload overload of onBindViewHolder then patches just
 * those views, while the plain onBindViewHolder does a full bind. Voice rows own a nested
 * MemberAdapter, created once per holder in onCreateViewHolder, that shows at most six host
 * avatars; under a GridLayoutManager, try-now rows span two columns.
 */
package app.lime.audience

import com.blankj.utilcode.util.SizeUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiPurposeClickListener
import listener.AnchorActionListener
import app.ui.loadImage
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.voiceroom.VoiceRoomClickListener
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeListItemGameBinding
import com.quadaria.lime_lib.databinding.LimeListItemMemberBinding
import com.quadaria.lime_lib.databinding.LimeListItemTryNowBinding
import com.quadaria.lime_lib.databinding.LimeListItemVideoBinding
import com.quadaria.lime_lib.databinding.LimeListItemVoiceBinding
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import decoration.SpaceItemDecoration

/**
 * itemClickListener is handed, together with the holder, to each row's click wrapper; the adapter
 * itself never calls it directly.
 */
class LimeRoomListAdapter(val itemClickListener: AnchorActionListener) :
    ListAdapter<LiMeMultiPlayerData, RecyclerView.ViewHolder>(diffCallback) {

    companion object {

        /**
         * Each callback branches on the item's flags in the same order: roomType -1 first, then
         * isGame, then isMulti, else video. areContentsTheSame branches on oldItem,
         * getChangePayload on newItem, and areItemsTheSame has already required equal roomType
         * before either runs.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<LiMeMultiPlayerData>() {


            // A false result makes DiffUtil ask getChangePayload for a payload and rebind the row
            // with it; true leaves the row untouched. Try-now entries (roomType -1) never count as
            // changed.
            override fun areContentsTheSame(oldItem: LiMeMultiPlayerData, newItem: LiMeMultiPlayerData): Boolean {
                if (oldItem.roomType == -1) {
                    return true
                }
                if (oldItem.isGame) {
                    // A game row shows only its player count, so memberCount is the only field
                    // compared.
                    return oldItem.videoChatRoom?.memberCount == newItem.videoChatRoom?.memberCount
                } else if (oldItem.isMulti) {
                    // Avatars are compared as the first six URLs joined with commas, which is what
                    // the row displays. For example, two lists that differ only at index 7 compare
                    // equal. A null list gives null, which equals another null list but not an
                    // empty one, because an empty list joins to an empty string.
                    val oldAvatarsString = oldItem.voiceChatRoom?.anchoRAvatars?.let { list ->
                        if (list.size > 6) list.subList(0, 6) else list
                    }?.joinToString(",")
                    val newAvatarsString = newItem.voiceChatRoom?.anchoRAvatars?.let { list ->
                        if (list.size > 6) list.subList(0, 6) else list
                    }?.joinToString(",")
                    return oldItem.voiceChatRoom?.roomCover == newItem.voiceChatRoom?.roomCover &&
                            oldItem.voiceChatRoom?.roomTitle == newItem.voiceChatRoom?.roomTitle &&
                            oldItem.voiceChatRoom?.hostName == newItem.voiceChatRoom?.hostName &&
                            oldItem.voiceChatRoom?.roomType == newItem.voiceChatRoom?.roomType &&
                            oldItem.voiceChatRoom?.memberCount == newItem.voiceChatRoom?.memberCount &&
                            oldAvatarsString == newAvatarsString
                } else {
                    val oldVideo = oldItem.videoChatRoom
                    val newVideo = newItem.videoChatRoom
                    // Only the count the row displays is compared: realMemberCount for premium
                    // rooms, memberCount otherwise. The new item's premium flag picks the branch.
                    val memberCountSame =
                        if (newVideo?.isPremiumRoom == true) newVideo.realMemberCount == oldVideo?.realMemberCount
                        else oldVideo?.memberCount == newVideo?.memberCount
                    // Ticket state and gift URL only count when the new room is premium; otherwise
                    // this is true, and a premium flip is still caught by the isPremiumRoom
                    // comparison below.
                    val ticketSame =
                        if (newVideo?.isPremiumRoom == true) oldVideo?.premiumHasEntryTicket == newVideo.premiumHasEntryTicket
                                && oldVideo?.premiumGiftUrl == newVideo.premiumGiftUrl
                        else true
                    return oldVideo?.roomCover == newVideo?.roomCover &&
                            oldVideo?.roomTitle == newVideo?.roomTitle &&
                            oldVideo?.hostName == newVideo?.hostName &&
                            oldVideo?.roomType == newVideo?.roomType &&
                            oldVideo?.isPremiumRoom == newVideo?.isPremiumRoom &&
                            oldVideo?.isPking == newVideo?.isPking &&
                            ticketSame &&
                            memberCountSame
                }
            }

            // Items with a different roomType never match. Every try-now entry matches every other
            // one, as does every game entry, so such a row keeps its holder across lists. Voice
            // and video rows match on the roomId of their own room object, and two null rooms
            // count as equal.
            override fun areItemsTheSame(oldItem: LiMeMultiPlayerData, newItem: LiMeMultiPlayerData): Boolean {
                if (oldItem.roomType != newItem.roomType) {
                    return false
                }
                if (oldItem.roomType == -1) {
                    return true
                }
                if (oldItem.isGame) {
                    return true
                } else if (oldItem.isMulti) {
                    return oldItem.voiceChatRoom?.roomId == newItem.voiceChatRoom?.roomId
                } else {
                    return oldItem.videoChatRoom?.roomId == newItem.videoChatRoom?.roomId
                }
            }

            // Builds a Bundle that holds only the fields that differ, under keys that the payload
            // bind reads back. Try-now entries get null, so RecyclerView falls back to a full
            // bind. A Bundle with no keys still arrives as a payload, and no view is changed then.
            override fun getChangePayload(oldItem: LiMeMultiPlayerData, newItem: LiMeMultiPlayerData): Any? {

                if (newItem.roomType == -1) {
                    return null
                }
                val map = Bundle()
                // The game branch does not return: a game item that is not isMulti also falls into
                // the video else-branch below, which adds video keys to the same Bundle.
                if (newItem.isGame) {
                    if (oldItem.videoChatRoom?.memberCount != newItem.videoChatRoom?.memberCount) {
                        map.putInt("game_player", newItem.videoChatRoom?.memberCount ?: 0)
                    }
                }
                if (newItem.isMulti) {
                    val oldAvatarsString = oldItem.voiceChatRoom?.anchoRAvatars?.let { list ->
                        if (list.size > 6) list.subList(0, 6) else list
                    }?.joinToString(",")
                    val newAvatarsString = newItem.voiceChatRoom?.anchoRAvatars?.let { list ->
                        if (list.size > 6) list.subList(0, 6) else list
                    }?.joinToString(",")

                    // The avatar key carries only a flag value of 1; the payload bind reloads the
                    // list from the current item, not from the Bundle.
                    if (oldAvatarsString != newAvatarsString) {
                        map.putInt("room_member_avatar", 1)
                    }
                    if (oldItem.voiceChatRoom?.roomCover != newItem.voiceChatRoom?.roomCover) {
                        map.putString("room_cover", newItem.voiceChatRoom?.roomCover ?: "")
                    }
                    if (oldItem.voiceChatRoom?.roomTitle != newItem.voiceChatRoom?.roomTitle) {
                        map.putString("room_title", newItem.voiceChatRoom?.roomTitle ?: "")
                    }
                    if (oldItem.voiceChatRoom?.hostName != newItem.voiceChatRoom?.hostName) {
                        map.putString("host_name", newItem.voiceChatRoom?.hostName ?: "")
                    }
                    if (oldItem.voiceChatRoom?.roomType != newItem.voiceChatRoom?.roomType) {
                        map.putInt("room_type", newItem.voiceChatRoom?.roomType ?: 0)
                    }
                    if (oldItem.voiceChatRoom?.memberCount != newItem.voiceChatRoom?.memberCount) {
                        map.putInt("room_member_count", newItem.voiceChatRoom?.memberCount ?: 0)
                    }
                } else {
                    // The video branch diffs each displayed field and maps nulls to an empty
                    // string or 0, so a key is present only when that field changed.
                    val oldRoom = oldItem.videoChatRoom
                    val newRoom = newItem.videoChatRoom
                    if (oldRoom?.roomCover != newRoom?.roomCover) {
                        map.putString("room_cover", newRoom?.roomCover ?: "")
                    }
                    if (oldRoom?.roomTitle != newRoom?.roomTitle) {
                        map.putString("room_title", newRoom?.roomTitle ?: "")
                    }
                    if (oldRoom?.hostName != newRoom?.hostName) {
                        map.putString("host_name", newRoom?.hostName ?: "")
                    }
                    if (oldRoom?.roomType != newRoom?.roomType) {
                        map.putInt("room_type", newRoom?.roomType ?: 0)
                    }
                    // premium_room is written only when the flag flips. premium_change_gift is
                    // written only when the room stays premium and just the gift URL changed.
                    // After a flip to premium, the payload bind loads the gift from the current
                    // item, so no gift key is needed then.
                    if (oldRoom?.isPremiumRoom != newRoom?.isPremiumRoom) {
                        map.putBoolean("premium_room", newRoom?.isPremiumRoom == true)
                    } else if (oldRoom?.isPremiumRoom == newRoom?.isPremiumRoom && oldRoom?.isPremiumRoom == true) {
                        if (oldRoom.premiumGiftUrl != newRoom?.premiumGiftUrl) {
                            map.putString("premium_change_gift", newRoom?.premiumGiftUrl ?: "")
                        }
                    }
                    // The ticket gift counts as shown only for a premium room without an entry
                    // ticket. A premium room with premiumHasEntryTicket true and a non-premium
                    // room both give false, so switching between those two writes no key.
                    val oldShowGift =
                        if (oldRoom?.isPremiumRoom == true) !oldRoom.premiumHasEntryTicket
                        else false
                    val newShowGift =
                        if (newRoom?.isPremiumRoom == true) !newRoom.premiumHasEntryTicket
                        else false
                    if (oldShowGift != newShowGift) {
                        map.putBoolean("premium_show_gift", newShowGift)
                    }
                    // Compares the count the row shows. For example, a room that turns premium
                    // with memberCount 40 and realMemberCount 12 writes room_member_count 12.
                    val oldMemberCount =
                        if (oldRoom?.isPremiumRoom == true) oldRoom.realMemberCount
                        else oldRoom?.memberCount ?: 0
                    val newMemberCount =
                        if (newRoom?.isPremiumRoom == true) newRoom.realMemberCount
                        else newRoom?.memberCount ?: 0
                    if (oldMemberCount != newMemberCount) {
                        map.putInt("room_member_count", newMemberCount)
                    }
                    // Works out the type badge with the same precedence as the full bind: premium
                    // over PK over plain live. Each badge key is written only when its resolved
                    // resource id differs, so a PK room that becomes premium sends both the icon
                    // and the string.
                    var oldResId = R.mipmap.icon_video_live
                    var oldStrResId = R.string.a_home_live
                    if (oldRoom?.isPremiumRoom == true) {
                        oldResId = R.mipmap.icon_premium_live
                        oldStrResId = R.string.premium
                    } else if (oldRoom?.isPking == true) {
                        oldResId = R.mipmap.icon_pk_live
                        oldStrResId = R.string.pk
                    }

                    var newResId = R.mipmap.icon_video_live
                    var newStrResId = R.string.a_home_live
                    if (newRoom?.isPremiumRoom == true) {
                        newResId = R.mipmap.icon_premium_live
                        newStrResId = R.string.premium
                    } else if (newRoom?.isPking == true) {
                        newResId = R.mipmap.icon_pk_live
                        newStrResId = R.string.pk
                    }

                    if (oldResId != newResId) {
                        map.putInt("lime_type_icon", newResId)
                    }
                    if (oldStrResId != newStrResId) {
                        map.putInt("lime_type_str", newStrResId)
                    }
                }
                return map
            }
        }
    }

    // View types: 0 = video room, 1 = voice room, 2 = game, 3 = "try now" entry (room type -1)
    override fun getItemViewType(position: Int): Int {
        // Order matters: isMulti wins over isGame, and roomType -1 is only checked after both
        // flags are false.
        val item = getItem(position)
        return if (item.isMulti) {
            1
        } else if (item.isGame) {
            2
        } else if (item.roomType == -1) {
            3
        } else {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The lookup is installed only for a GridLayoutManager. Try-now rows take 2 spans and
            // all other rows 1.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (getItemViewType(position) == 3) 2 else 1
            }
        }
    }

    /**
     * Full bind, reached on first display and whenever the payload list is empty. Each holder
     * reads its own room object. When that object is null, the video and voice branches set
     * nothing, not even the click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TryNowViewHolder -> {
                // The try-now view gets a function reference as its click handler instead of
                // itemClickListener.
                holder.binding.blankView.clickTryNow = ::SendHomeTabEvent
            }

            is VideoViewHolder -> {
                holder.binding.apply {
                    val context = holder.binding.root.context
                    item.videoChatRoom?.let { room ->
                        ivBg.loadImageWithOptions(
                            url = room.cover, width = 180, height = 216, targetView = 2
                        )
                        tvLimeTitle.text = room.roomTitle
                        tvLimeHost.text = room.hostName
                        ivRoomType.imageLevel = room.roomType
                        // Premium rooms show realMemberCount; getChangePayload compares the same
                        // field, so later partial updates stay consistent with this bind.
                        tvMemberCount.text =
                            if (room.isPremiumRoom) room.realMemberCount.toString() else room.memberCount.toString()
                        // The premium > PK > live precedence here must stay in step with the
                        // resource-id logic in getChangePayload.
                        if (room.isPremiumRoom) {
                            groupTicketGift.visibility = View.VISIBLE
                            ivTicketGift.loadImageWithOptions(
                                room.premiumGiftUrl, targetView = 1
                            )
                            ivLimeType.setImageResource(R.mipmap.icon_premium_live)
                            tvLimeType.text = context.getString(R.string.premium)
                        } else if (room.isPking) {
                            groupTicketGift.visibility = View.GONE
                            ivLimeType.setImageResource(R.mipmap.icon_pk_live)
                            tvLimeType.text = context.getString(R.string.pk)
                        } else {
                            groupTicketGift.visibility = View.GONE
                            ivLimeType.setImageResource(R.mipmap.icon_video_live)
                            tvLimeType.text = context.getString(R.string.a_home_live)
                        }
                        // The click wrapper receives the holder rather than a position.
                        setDebouncedClickListener(ClickDispatchListener(0, itemClickListener, holder), root)
                    }
                }
            }

            is VoiceViewHolder -> {
                holder.binding.apply {
                    val context = holder.binding.root.context
                    item.voiceChatRoom?.let { room ->
                        ivBg.loadImageWithOptions(
                            url = room.roomCover, width = 180, height = 216, targetView = 2
                        )
                        tvLimeTitle.text = room.roomTitle
                        tvLimeHost.text = room.hostName
                        ivRoomType.imageLevel = room.roomType
                        tvMemberCount.text = room.memberCount.toString()
                        ivLimeType.setImageResource(R.mipmap.icon_multi_live)
                        tvLimeType.text = context.getString(R.string.uilib_f_xq4)
                        ivRoomType.imageLevel = room.roomType
                        // Caps the list at six avatars. A missing list becomes empty, so a
                        // recycled holder's inner list is cleared.
                        val memberList = item.voiceChatRoom?.anchoRAvatars?.let {
                            if (it.size > 6) it.subList(0, 6) else it
                        } ?: emptyList()
                        (rvMemberList.adapter as? MemberAdapter)?.submitList(memberList)
                        setDebouncedClickListener(
                            VoiceRoomClickListener(
                                1, itemClickListener, holder
                            ),
                            root
                        )
                    }
                }
            }

            is GameViewHolder -> {
                item.videoChatRoom?.let { room ->
                    val context = holder.binding.root.context
                    val count = room.memberCount
                    holder.binding.ivLimeBg.loadImageWithOptions(
                        url = room.cover, width = 180, height = 216, targetView = 0
                    )
                    holder.binding.tvPlayerCount.text = context.getString(R.string.game_players, count)
                }
                // The game row's click listener is set even when videoChatRoom is null, unlike the
                // video and voice rows.
                setDebouncedClickListener(
                    MultiPurposeClickListener(1, itemClickListener, holder),
                    holder.binding.rootLayoutGame
                )
            }
        }
    }

    /**
     * Any view type not matched below falls back to the video layout, the same as type 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = LimeListItemVoiceBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Inner avatar list setup: no item animator, a SpaceItemDecoration given -6dp
                // converted to pixels, and one MemberAdapter per holder, which the bind methods
                // later find through a safe cast.
                binding.rvMemberList.itemAnimator = null
                binding.rvMemberList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(-6f)))
                binding.rvMemberList.adapter = MemberAdapter()
                VoiceViewHolder(binding)
            }

            2 -> {
                GameViewHolder(
                    LimeListItemGameBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            3 -> {
                TryNowViewHolder(
                    LimeListItemTryNowBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> VideoViewHolder(
                LimeListItemVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * An empty payload list goes to the super overload, which calls the full bind. Otherwise each
     * Bundle is applied in order, so a later payload overwrites an earlier one for the same view,
     * and payloads of any other type are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                if (payload !is Bundle) continue
                // Game holders read only game_player; any video keys from the fall-through branch
                // are ignored here.
                if (holder is GameViewHolder) {
                    if (payload.containsKey("game_player")) {
                        val player = payload.getInt("game_player")
                        val context = holder.binding.root.context
                        holder.binding.tvPlayerCount.text =
                            context.getString(R.string.game_players, player)
                    }
                    continue
                } else {
                    // getItem gives the new item, which supplies the avatar list and the gift URL
                    // that the Bundle does not carry.
                    val item = getItem(position)

                    if (holder is VoiceViewHolder) {
                        holder.binding.apply {
                            if (payload.containsKey("room_cover")) {
                                ivBg.loadImageWithOptions(
                                    url = payload.getString("room_cover"), width = 180, height = 216, targetView = 2
                                )
                            }
                            if (payload.containsKey("room_title")) {
                                tvLimeTitle.text = payload.getString("room_title")
                            }
                            if (payload.containsKey("host_name")) {
                                tvLimeHost.text = payload.getString("host_name")
                            }
                            if (payload.containsKey("room_member_count")) {
                                tvMemberCount.text = payload.getInt("room_member_count").toString()
                            }
                            if (payload.containsKey("room_type")) {
                                ivRoomType.imageLevel = payload.getInt("room_type")
                            }
                            if (payload.containsKey("room_member_avatar")) {
                                // A null avatar list is submitted as null, which clears the inner
                                // list.
                                val memberList = item.voiceChatRoom?.anchoRAvatars?.let {
                                    if (it.size > 6) it.subList(0, 6) else it
                                }
                                (rvMemberList.adapter as? MemberAdapter)?.submitList(memberList)
                            }
                        }
                    } else if (holder is VideoViewHolder) {
                        val context = holder.binding.root.context
                        holder.binding.apply {
                            if (payload.containsKey("room_cover")) {
                                ivBg.loadImageWithOptions(
                                    url = payload.getString("room_cover"), width = 180, height = 216, targetView = 2
                                )
                            }
                            if (payload.containsKey("room_title")) {
                                tvLimeTitle.text = payload.getString("room_title")
                            }
                            if (payload.containsKey("host_name")) {
                                tvLimeHost.text = payload.getString("host_name")
                            }
                            if (payload.containsKey("room_member_count")) {
                                tvMemberCount.text = payload.getInt("room_member_count").toString()
                            }
                            if (payload.containsKey("room_type")) {
                                ivRoomType.imageLevel = payload.getInt("room_type")
                            }
                            if (payload.containsKey("lime_type_icon")) {
                                ivLimeType.setImageResource(payload.getInt("lime_type_icon"))
                            }
                            if (payload.containsKey("lime_type_str")) {
                                // lime_type_str carries a string resource id that is resolved here
                                // against the row's context.
                                tvLimeType.text =
                                    context.getString(payload.getInt("lime_type_str"))
                            }

                            // The premium flag shows or hides the gift group. The gift image comes
                            // from the current item because no gift key is sent along with a flip.
                            if (payload.containsKey("premium_room")) {
                                val isPremium = payload.getBoolean("premium_room")
                                groupTicketGift.visibility = if (isPremium) View.VISIBLE else View.GONE
                                if (isPremium) ivTicketGift.loadImageWithOptions(
                                    item.videoChatRoom?.premiumGiftUrl, targetView = 1
                                )
                            }
                            // Applies a gift URL change for a room that stayed premium.
                            if (payload.containsKey("premium_change_gift")) {
                                payload.getString("premium_change_gift")?.let { giftUrl ->
                                    ivTicketGift.loadImageWithOptions(
                                        giftUrl,
                                        targetView = 1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    class VideoViewHolder(val binding: LimeListItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VoiceViewHolder(val binding: LimeListItemVoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GameViewHolder(val binding: LimeListItemGameBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TryNowViewHolder(val binding: LimeListItemTryNowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Lists the avatar URLs submitted by the voice-row binds. Each URL string is its own identity,
     * so DiffUtil treats equal URLs in one list as the same item.
     */
    class MemberAdapter :
        androidx.recyclerview.widget.ListAdapter<String, RecyclerView.ViewHolder>(object :
            DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return true  // 当 URL 字符串相同时，认为内容没有变化
            }
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MemberViewHolder(
                LimeListItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The unconditional cast holds because onCreateViewHolder only ever creates
            // MemberViewHolder.
            holder as MemberViewHolder
            val url = getItem(position)
            // Loads the avatar with width and height both set to 20.
            holder.binding.ivAvatar.loadImage(url, 20, 20)
        }

        class MemberViewHolder(val binding: LimeListItemMemberBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
