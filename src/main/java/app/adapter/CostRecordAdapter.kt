/*
 * Renders spending records (CostRecordData) as collapsible RecyclerView rows. onBindViewHolder
 * first writes every amount and label, with each cost shown negated. It then calls bindCostType,
 * which hides all detail groups and picks the type label and background colour from costType. When
 * the record's isOpen is true, bindCostType also chooses which detail groups appear. Because
 * bindCostType overwrites some of the generic texts for certain types, it has to run after them. A
 * tap on the row goes to CostRecordClickListener with the holder and the record.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.lime.audience.LabelClickListener
import app.ui.loadImage
import chat.audio.TimeFormatter
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.imlib.R as ImlibR
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemXfjlBinding
import com.cytalix.uselib.bianjava.CostRecordData
import me.yokeyword.fragmentation.SupportActivity

class CostRecordAdapter(val activity: SupportActivity) : BaseListAdapter<CostRecordData?, RecyclerView.ViewHolder>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemXfjlBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates every holder with an ItemXfjlBinding.
        val vh = holder as BindingViewHolder<ItemXfjlBinding>
        // A null entry returns before any view of the row is touched.
        val data = getItem(position) as CostRecordData? ?: return
        vh.binding.apply {
            // 设置数据
            iconCostType.setImageLevel(data.costType)
            // The drawable level is set to costType, so a level-list icon can pick its image by
            // record type.
            tvTime.text = TimeFormatter.formatTimestamp(data.costTime)
            // Total spend is the sum of the six cost fields negated; e.g. giftCost 10 and callCost
            // 20 with the rest 0 shows -30.
            tvCoins.text = ((data.giftCost + data.callCost + data.bossCost + data.chatCost
                    + data.generalValue + data.premiumLiveCost) * -1).toString()
            tvBossCost.text = (data.bossCost * -1).toString()
            tvCallTimeCost.text = (data.callCost * -1).toString()
            tvGiftCost.text = (data.giftCost * -1).toString()
            tvAnchorName.text = data.objName
            // Splits callDuration, counted in seconds, into hours, minutes and leftover seconds;
            // e.g. 3725 gives 1, 2 and 5, and with the round-up below it shows as 1 hour 3 mins.
            var hour = data.callDuration / 3600
            var min = (data.callDuration % 3600) / 60
            val sec = data.callDuration % 60
            // A started minute counts as a full one
            if (sec > 0) min += 1
            // Rounding up can reach 60 minutes, which carries into the hour: 3599 gives 0 h 59 min
            // 59 s, then 60 min, then 1 h 0 min.
            if (min == 60L) {
                hour += 1
                min = 0
            }
            // Each unit uses its plural string only for values above 1, so 0 and 1 both take the
            // singular.
            val hourUnit = " " + if (hour > 1) TopApplication.AppUtils.getInstance().resources.getString(
                ImlibR.string.hours
            ) else TopApplication.AppUtils.getInstance().resources.getString(ImlibR.string.hour)
            val minUnit = " " + if (min > 1) TopApplication.AppUtils.getInstance().resources.getString(
                ImlibR.string.mins
            ) else TopApplication.AppUtils.getInstance().resources.getString(ImlibR.string.min)
            val secUnit = " " + if (sec > 1) TopApplication.AppUtils.getInstance().resources.getString(
                ImlibR.string.seconds
            ) else TopApplication.AppUtils.getInstance().resources.getString(ImlibR.string.second)
            // When hour and min are 0, only seconds are shown. Under an hour, only minutes are shown.
            // Otherwise hours and minutes are shown and seconds are dropped.
            tvCallTime.text = context.resources.getString(
                R.string.f_consumotion_call_time,
                when {
                    // Any leftover seconds push min up, so for a non-negative duration this branch
                    // is reached only when the duration is 0.
                    hour == 0L && min == 0L -> sec.toString() + secUnit
                    hour == 0L -> min.toString() + minUnit
                    else -> hour.toString() + hourUnit + min + minUnit
                }
            )
            ivAnchorAvatar.loadImage(data.objAvatar, 24, 24)
            ivAnchorAvatar.setOnClickListener(LabelClickListener(this@CostRecordAdapter, data, 1))
            // The plural gift label is used only when giftCost is above 1.
            tvGift.text = context.resources.getString(
                if (data.giftCost > 1) R.string.f_consumotion_gifts else R.string.f_consumotion_gift
            )
            // The message count is chatCost halved with integer division; e.g. chatCost 6 shows 3
            // with the type8 string, and chatCost 3 shows 1 with the type6 string.
            tvMessage.text =
                (data.chatCost / 2).toString() + " " + if (data.chatCost / 2 > 1) context.resources.getString(
                    R.string.f_consumotion_record_type8
                ) else context.resources.getString(R.string.f_consumotion_record_type6)
            tvMessageCost.text = (data.chatCost * -1).toString()
            // generalValue feeds the effect, message gift, wheel and paid moment cost views alike;
            // bindCostType decides which of their groups is visible.
            tvEffectCost.text = (data.generalValue * -1).toString()
            tvEffect.text = data.generalDesc
            tvMessageGiftCost.text = (data.generalValue * -1).toString()
            tvEntryTicketsCost.text = (data.premiumLiveCost * -1).toString()
            tvWheelCost.text = (data.generalValue * -1).toString()
            tvPaidMomentCost.text = (data.generalValue * -1).toString()

            // This has to follow the texts above, because type 19 replaces tvGift and tvGiftCost.
            bindCostType(vh, data)
            vh.binding.root.setOnClickListener(CostRecordClickListener(vh, data, this@CostRecordAdapter))
        }
    }

    /**
     * Sets the type label and background for the record, and shows detail groups only when the
     * record is open.
     */
    fun bindCostType(
        holder: BindingViewHolder<ItemXfjlBinding>,
        data: CostRecordData
    ) {
        with(holder.binding) {
            // All groups are hidden first because holders are reused, so groups shown for an
            // earlier record would otherwise stay visible.
            groupAnchor.isVisible = false
            groupCallTime.isVisible = false
            groupBoss.isVisible = false
            groupGift.isVisible = false
            groupMessage.isVisible = false
            groupEffect.isVisible = false
            groupMessageGift.isVisible = false
            groupEntryTickets.isVisible = false
            groupWheel.isVisible = false
            groupPaidMoment.isVisible = false
            // 折叠部分
            ivOpen.isSelected = data.isOpen
            // An open record gets 10 dp of bottom padding, converted to pixels by SizeUtils.dp2px;
            // a closed one gets none.
            ixCl.setPadding(0, 0, 0, if (data.isOpen) SizeUtils.dp2px(10f) else 0)
            // Types 2, 15, 16 and 20 share the type6 label and green tint; 7 and 19 share the
            // type5 label and colour; 5 and 8 share one colour.
            when (data.costType) {
                1 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type1)
                    bgView.setBgColor(Color.parseColor("#EFDFFF"))
                }

                5 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type2)
                    bgView.setBgColor(Color.parseColor("#FFF4DF"))
                }

                8 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type3)
                    bgView.setBgColor(Color.parseColor("#FFF4DF"))
                }

                4 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type4)
                    if (data.isOpen) {
                        groupBoss.isVisible = true
                        groupGift.isVisible = true
                    }
                    bgView.setBgColor(Color.parseColor("#DFFFFF"))
                }

                7 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type5)
                    if (data.isOpen) {
                        groupGift.isVisible = true
                        groupWheel.isVisible = true
                        groupEntryTickets.isVisible = true
                    }
                    bgView.setBgColor(Color.parseColor("#FFDFDF"))
                }

                2 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type6)
                    bgView.setBgColor(Color.parseColor("#D8F3D5"))
                    if (data.isOpen) groupMessage.isVisible = true
                }

                15 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type6)
                    bgView.setBgColor(Color.parseColor("#D8F3D5"))
                    if (data.isOpen) groupMessageGift.isVisible = true
                }

                19 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type5)
                    if (data.isOpen) groupGift.isVisible = true
                    // Type 19 reuses the gift row to show an entry ticket priced by generalValue
                    // instead of giftCost.
                    tvGift.text = context.getString(R.string.entry_ticket)
                    tvGiftCost.text = (data.generalValue * -1).toString()
                    bgView.setBgColor(Color.parseColor("#FFDFDF"))
                }

                13 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type9)
                    // This colour string has eight hex digits, which parseColor reads with alpha
                    // first.
                    bgView.setBgColor(Color.parseColor("#FFDFE1FF"))
                    if (data.isOpen) groupEffect.isVisible = true
                }

                16, 20 -> {
                    tvType.text = context.resources.getString(R.string.f_consumotion_record_type6)
                    // Only these types give the message gift row its own label.
                    tvMessageGift.text = context.getString(R.string.media_message_n_string)
                    bgView.setBgColor(Color.parseColor("#D8F3D5"))
                    if (data.isOpen) {
                        groupAnchor.isVisible = true
                        groupMessageGift.isVisible = true
                    }
                }
                18 -> {
                    tvType.text = context.getString(R.string.moment_str)
                    bgView.setBgColor(Color.parseColor("#FFDFFA"))
                    if (data.isOpen) {
                        groupAnchor.isVisible = true
                        groupPaidMoment.isVisible = true
                    }
                }
            }
            // 展开部分
            if (data.isOpen) {
                // When open, types 1, 5 and 8 show the call time, anchor and gift groups here,
                // since the per-type block above shows no groups for them.
                when (data.costType) {
                    1, 5, 8 -> {
                        groupCallTime.isVisible = true
                        groupAnchor.isVisible = true
                        groupGift.isVisible = true
                    }
                }
            }
        }
    }
}
