/*
 * Shows bag gifts in a ListAdapter, diffing by giftId and updating single views through Bundle
 * payloads. getChangePayload marks changed expiry time or count, and the payload onBindViewHolder
 * applies only those keys; an empty payload list falls back to the full bind. Selection is kept as
 * selectedGiftId: the HolderClickListener attached in onCreateViewHolder changes it and sends a
 * "gift_select_state" payload. Expiry text comes from formatExpireTime, which adds leftTime
 * seconds to baseTime in milliseconds, so baseTime should be set before items are bound.
 */
package app.gift

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BagGiftEntity
import com.cytalix.uselib.databinding.ItemCommonGiftListBagBinding
import java.util.Locale
import kotlin.math.ceil

/**
 * 礼物背包适配器（ListAdapter + Binding）。
 * - 使用 DiffUtil 差分更新，Payload 局部刷新选中态/时间/数量。
 * - 点击选中某项礼物，生成选中态 payload 并回调外部。
 * - 提供剩余有效期的显示格式化（静态方法）。
 */
class GiftBagAdapter(
    val onItemClicked: (Int, BagGiftEntity) -> Unit
) : ListAdapter<BagGiftEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    // 基准时间（用于计算剩余时间）
    var baseTime: Long = 0L

    // 当前选中礼物ID
    var selectedGiftId = -1

    // 根据索引获取礼物（越界返回 null）
    fun getGiftAt(index: Int): BagGiftEntity? {
        return this.currentList.getOrNull(index)
    }

    /**
     * Full bind, used both for a normal bind and for a payload bind that arrives with no payloads.
     */
    fun onBindViewHolder(
        holder: BindingViewHolder<ItemCommonGiftListBagBinding>,
        position: Int
    ) {
        val item = getItem(position) ?: return
        val isSelected = selectedGiftId == item.giftId
        val itemBinding = holder.binding

        itemBinding.viewBg.isSelected = isSelected

        itemBinding.tvGiftNum.text = item.giftCountFormat

        itemBinding.ivGift.loadImageWithOptions(item.gift.iconUrl)

        itemBinding.tvGiftName.text = item.gift.giftName

        itemBinding.tvGiftPrice.text = item.gift.giftPrice.toString()

        itemBinding.tvExpiredTime.text =
            formatExpireTime(holder.itemView.context, baseTime, item)
    }

    /**
     * Every holder made by onCreateViewHolder is a BindingViewHolder, so this cast holds for this
     * adapter's own holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as BindingViewHolder<ItemCommonGiftListBagBinding>, position)
    }

    override fun onCreateViewHolder(
        p0: ViewGroup,
        p1: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemCommonGiftListBagBinding.inflate(
            android.view.LayoutInflater.from(p0.context),
            p0,
            false
        )
        val holder = BindingViewHolder(binding)
        // The listener is attached once per holder and reads the position when clicked, so
        // recycled holders still report their current row.
        binding.root.setOnClickListener(HolderClickListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        p1: Int,
        payloads: MutableList<Any>
    ) {
        val bindingHolder = holder as BindingViewHolder<ItemCommonGiftListBagBinding>
        // An empty list means a full rebind is needed, for example for a new row or when
        // getChangePayload returned null.
        if (payloads.isEmpty()) {
            onBindViewHolder(bindingHolder, p1)
        } else {
            for (payload in payloads) {
                if (payload !is Bundle) continue

                // One Bundle can carry several keys, such as both time and count, and each key is
                // applied in turn.
                for (key in payload.keySet()) {
                    when (key) {
                        "gift_select_state" -> {
                            val itemBinding = bindingHolder.binding
                            val gift = getGiftAt(p1)
                            gift?.let {
                                itemBinding.viewBg.isSelected =
                                    selectedGiftId == it.giftId
                            }
                        }

                        "update_time" -> {
                            val itemBinding = bindingHolder.binding
                            val gift = getGiftAt(p1)
                            gift?.let {
                                itemBinding.tvExpiredTime.text =
                                    formatExpireTime(bindingHolder.itemView.context, baseTime, it)
                            }
                        }

                        "update_gift_count" -> {
                            val itemBinding = bindingHolder.binding
                            val gift = getGiftAt(p1)
                            gift?.let {
                                itemBinding.tvGiftNum.text = it.giftCountFormat
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BagGiftEntity>() {
            override fun areItemsTheSame(
                oldItem: BagGiftEntity,
                newItem: BagGiftEntity
            ): Boolean {
                // Rows are matched by giftId, so the same gift with a new count is treated as a
                // change to that row, not as a remove followed by an insert.
                return oldItem.giftId == newItem.giftId
            }

            override fun areContentsTheSame(
                oldItem: BagGiftEntity,
                newItem: BagGiftEntity
            ): Boolean {
                return oldItem.isSame(newItem)
            }

            override fun getChangePayload(
                oldItem: BagGiftEntity,
                newItem: BagGiftEntity
            ): Any? {
                val bundle = Bundle()

                if (oldItem.leftTime != newItem.leftTime)
                    bundle.putBoolean("update_time", true)

                if (oldItem.giftCount != newItem.giftCount) {
                    bundle.putBoolean("update_gift_count", true)
                }

                // If contents differ but neither time nor count changed, null makes the row rebind
                // in full.
                return if (bundle.isEmpty) null else bundle
            }
        }

        fun formatExpireTime(
            context: Context,
            baseTime: Long,
            giftEntity: BagGiftEntity
        ): String {
            // Example: with baseTime equal to now and leftTime 90000, the result is 90000 seconds;
            // that reaches the day branch, and ceil(90000 / 86400) gives "2 days".
            val leftTime =
                (baseTime + giftEntity.leftTime * 1000 - System.currentTimeMillis()) / 1000
            return when {
                leftTime <= 0 -> context.getString(R.string.bag_gift_expired)
                // 剩余超过 10 年（秒）视为永久
                leftTime >= (10 * 365 * 24 * 60 * 60) -> context.getString(R.string.permanent_string)
                leftTime >= 24 * 60 * 60 -> {
                    val days = ceil(leftTime.toDouble() / (24 * 60 * 60)).toInt()
                    // Values just under the limit round up here, for example above 3649 days, and
                    // then also show as permanent.
                    if (days >= 10 * 365) return context.getString(R.string.permanent_string)
                    // Exactly 86400 seconds gives 1 and the singular string.
                    if (days > 1) {
                        context.getString(R.string.days_str, days)
                    } else {
                        context.getString(R.string.day_str, days)
                    }
                }

                else -> {
                    // Example: 3725 seconds gives hour 1 and minute 2, shown as "01:02".
                    val hour = (leftTime / 60 / 60).toInt()
                    val minute =
                        ((leftTime % (60 * 60)) / 60).toInt()
                    // Under a minute, for example 45 seconds, would read "00:00", so it is shown
                    // as "00:01" while the gift has not expired.
                    val minute1 = if (hour == 0 && minute == 0) 1 else minute
                    // Locale.US keeps the digits ASCII whatever the device locale is.
                    val usLocale = Locale.US
                    val formatString = "%02d:%02d"
                    String.format(usLocale, formatString, hour, minute1)
                }
            }
        }
    }
}
