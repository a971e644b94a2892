package app.chat.message

import android.content.Context
import android.graphics.Color
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.set
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiClickListener
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.conversation.RoomConversation
import app.language.LanguageUtils
import listener.AnchorActionListener
import app.ui.loadImageWithOptions
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import chat.audio.TimeFormatter
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.ItemConversationBinding

class ConversationListAdapter(
    context: Context,
    val itemClickListener: AnchorActionListener,
    val onHasItemSelected: (hasSelected: Boolean, allSelected: Boolean) -> Unit
) :
    BaseListAdapter<RoomConversation, RecyclerView.ViewHolder>(context) {
    var multipleChoiceMode = false
    /**
     * Keys are adapter positions, not items, and a missing key reads as false.
     */
    @JvmField val selectedItems = SparseBooleanArray()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemConversationBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun bindPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any) {
        val binding = (holder as BindingViewHolder<ItemConversationBinding>).binding
        super.bindPayload(holder, position, payload)
        // Partial updates change only the background or the check box, without a full rebind.
        if (payload == "PAYLOAD_MENU_OPENED") {
            binding.root.setBackgroundColor(Color.parseColor("#FFF1F4F4"))
        } else if (payload == "PAYLOAD_MENU_CLOSED") {
            binding.root.setBackgroundResource(R.color.white)
        } else if (payload == "PAYLOAD_MULTIPLE_CHOICE") {
            binding.ivCheckStatus.isVisible = multipleChoiceMode
            binding.ivCheckStatus.isChecked = selectedItems[position]

            // Report whether any or all items are selected
            val selectedList = getSelectedItems()
            // This runs once per rebound row. With zero items it reports (false, true).
            onHasItemSelected(selectedList.isNotEmpty(), selectedList.size == items.size)
        } else if (payload == "PAYLOAD_SELECT_STATE") {
            binding.ivCheckStatus.isChecked = selectedItems[position]

            // Report whether any or all items are selected
            val selectedList = getSelectedItems()
            onHasItemSelected(selectedList.isNotEmpty(), selectedList.size == items.size)
        }
    }

    // Get all selected items
    fun getSelectedItems(): ArrayList<RoomConversation> {
        // The cast holds because filterIndexed builds an ArrayList.
        return items.filterIndexed { index, _ -> selectedItems[index] } as ArrayList<RoomConversation>
    }

    fun setMultipleChoice(enabled: Boolean) {
        // Repeating the current mode is a no-op, so the selection survives the call.
        if (multipleChoiceMode == enabled) return
        multipleChoiceMode = enabled
        // Entering or leaving multiple choice drops every selection.
        selectedItems.clear()
        notifyItemRangeChanged(0, items.size, "PAYLOAD_MULTIPLE_CHOICE")
    }

    // Set the selection state of all items
    fun selectAll(isSelectAll: Boolean) {
        // selectAll(false) stores an explicit false for every index.
        selectedItems.clear()
        items.forEachIndexed { index, _ ->
            selectedItems[index] = isSelectAll
        }

        notifyItemRangeChanged(0, items.size, "PAYLOAD_SELECT_STATE")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val localHolder = holder as BindingViewHolder<ItemConversationBinding>
        val data = getItem(position) as RoomConversation?
        data?.let {
            val binding = localHolder.binding
            with(binding) {
                // These are hidden first because only some branches show them again on a recycled
                // row.
                icTvShare.visibility = View.GONE
                icIvGift.visibility = View.GONE
                icTvCount.visibility = View.GONE

                ivAvatar.loadImage(data.awayAvatar, 54, 54)
                // For conversationType 1 the row shows the app name plus " Team" instead of the
                // nickname.
                tvName.text = if (data.conversationType == 1) context.getString(R.string.app_name)+" Team" else data.awayNickname ?: ""
                val count = data.count
                val giftPrice = data.isGiftMessage
                // isGiftMessage 1 takes precedence over the giftPrice branches.
                if (giftPrice == 1) {
                    binding.tvContent.text = context.getString(R.string.conversation_send_gift)
                    binding.icIvGift.loadImageWithOptions(data.giftUrl)
                    // The count goes after the x in Arabic, so 3 shows as "3x", and before it
                    // otherwise, as "x3".
                    binding.icTvCount.text = if (LanguageUtils.isArabic()) "${count}x" else "x$count"
                    binding.icIvGift.setVisible()
                    binding.icTvCount.setVisible()
                } else {
                    // giftPrice selects the row layout: 6 is share, 4 is gift, 5 is a fixed
                    // string, and anything else shows the last message.
                    when(data.giftPrice) {
                        6 -> {
                            binding.tvContent.text = data.extraInfo ?: ""
                            binding.icTvShare.visibility = View.VISIBLE
                            // A giftNum outside 1 to 3 keeps the share text and color from the
                            // recycled view.
                            when (data.giftNum) {
                                1 -> {
                                    binding.icTvShare.text = "[${context.getString(R.string.share_multi)}]"
                                    binding.icTvShare.setTextColor(-548272)
                                }
                                2 -> {
                                    binding.icTvShare.text = "[${context.getString(R.string.share_live)}]"
                                    binding.icTvShare.setTextColor(-11429633)
                                }
                                3 -> {
                                    binding.icTvShare.text = "[${context.getString(R.string.share_premium)}]"
                                    binding.icTvShare.setTextColor(-443465)
                                }
                            }
                        }
                        4 -> {
                            binding.tvContent.text = context.getString(R.string.conversation_send_gift)
                            binding.icIvGift.loadImageWithOptions(data.giftUrl)
                            binding.icTvCount.text = if (LanguageUtils.isArabic()) "${count}x" else "x$count"
                            binding.icIvGift.setVisible()
                            binding.icTvCount.setVisible()
                        }
                        5 -> {
                            binding.tvContent.text = binding.tvContent.context.getString(R.string.video_k_string)
                        }
                        else -> {
                            // "[media message]" is matched case-insensitively, but "[Image]" only
                            // exactly.
                            if (data.lastMsgContent?.lowercase() == "[media message]")
                                binding.tvContent.text = binding.tvContent.context.getString(R.string.media_message_string)
                            else if (data.lastMsgContent == "[Image]")
                                binding.tvContent.text = binding.tvContent.context.getString(R.string.image_k_string)
                            else
                                binding.tvContent.text = data.lastMsgContent ?: ""
                        }
                    }
                }
                // For example, 150 unread shows "99+", and the badge is hidden at 0.
                tvMsgCount.text =
                    if (data.unreadCount > 99) "99+" else data.unreadCount.toString()
                icViewAuthentication.setGone()
                tvMsgCount.isVisible = data.unreadCount > 0
                // A null timestamp is shown as the current time.
                tvTime.text = TimeFormatter.formatMessageTime(data.timestamp?.toLong() ?: System.currentTimeMillis())
                ivCheckStatus.isVisible = multipleChoiceMode
                ivCheckStatus.isChecked = selectedItems[position]
                // The click listener keeps the position from bind time.
                layContent.setOnClickListener(
                    MultiClickListener(this@ConversationListAdapter, binding, position, 1)
                )
            }
        }
    }
}
