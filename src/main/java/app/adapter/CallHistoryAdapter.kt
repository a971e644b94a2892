/*
 * Shows each call record as a RecyclerView row. onCreateViewHolder inflates an
 * ItemCallHistoryBinding row, and onBindViewHolder fills it from the PP_CallRecord at that
 * position: avatar, name, formatted time, a call-state line and an online-status badge. Taps on
 * the row body and on the call icon both go to the injected CallRecordClickListener.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseListAdapter
import app.ui.loadImage
import app.ui.loadImageWithOptions
import chat.audio.TimeFormatter
import com.bumptech.glide.Glide
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemCallHistoryBinding
import com.cytalix.uselib.bianjava.PP_CallRecord
import kotlin.math.ceil
import listener.CallRecordClickListener

class CallHistoryAdapter(context: Context, val clickListener: CallRecordClickListener) :
    BaseListAdapter<PP_CallRecord?, RecyclerView.ViewHolder>(context){
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemCallHistoryBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The unchecked cast holds because onCreateViewHolder is the only place holders are made,
        // and it always builds a BindingViewHolder around ItemCallHistoryBinding.
        val binding = holder as BaseListAdapter.BindingViewHolder<ItemCallHistoryBinding>
        // A null entry at this position skips binding entirely.
        getItem(position)?.let { item->
            binding.binding.apply {
                ivAvatar.loadImage(item.objAvatarUrl, 54, 54)
                tvName.text = item.objName ?: ""
                tvTime.text = TimeFormatter.formatTimestamp(item.callTime)
                // The avatar's drawable level is set from objLineStatus, so a level-list avatar
                // drawable can vary with the contact's status.
                ivAvatar.setImageLevel(item.objLineStatus)
                var callStateText :String
                // This grey is kept only by the callResult 1 branch; the other branches replace it
                // with #F82E4B.
                var tvColor = "#BBC3CE"
                when(item.callResult) {
                    1->{
                        // Duration is rounded up to whole minutes, so 61 s gives ceil(1.0167) = 2
                        // and a plural label, 60 s gives 1 and a singular label, and 0 s gives 0,
                        // which also takes the singular label because the plural needs minute > 1.
                        var minute = ceil(item.callDuration/60.0).toInt()
                        // callType 1, 3, 5 or 6 takes the outgoing prefix, and any other value
                        // takes the incoming one.
                        callStateText = if(item.callType in listOf(1,3,5,6)){
                            "${context.resources.getString(R.string.f_message_outgoing)} ${minute} ${if(minute > 1) context.resources.getString(R.string.mins) else context.resources.getString(R.string.min)}"
                        } else{
                            "${context.resources.getString(R.string.f_message_incoming)} ${minute} ${if(minute > 1) context.resources.getString(R.string.mins) else context.resources.getString(R.string.min)}"
                        }

                    }
                    // callResult 3 shows the refused text, and every value other than 1 or 3 falls
                    // through to the missed text.
                    3->{
                        callStateText = context.resources.getString(R.string.f_message_refused)
                        tvColor = "#F82E4B"

                    }
                    else->{
                        callStateText = context.resources.getString(R.string.f_message_missed)
                        tvColor = "#F82E4B"
                    }
                }
                tvContent.text = callStateText
                tvContent.setTextColor(Color.parseColor(tvColor))
                // Status 1 loads the animated tag through Glide. Any other status shows a static
                // level-list drawable whose level is the status value.
                if(item.objLineStatus == 1){
                    ivLineStatus.loadImageWithOptions(R.drawable.tag_online_anim,24,18)
                }else{
                    // Clearing first cancels any Glide load left on this recycled view, so a late
                    // animated image cannot replace the static drawable set next.
                    Glide.with(context).clear(ivLineStatus)
                    ivLineStatus.setImageResource(com.cytalix.imlib.R.drawable.line_status_bg)
                    ivLineStatus.setImageLevel(item.objLineStatus)
                }
                // Both listeners pass the clicked view along with the holder, so the listener can
                // tell the row tap from the call-icon tap and read the holder's current position.
                layout2.setOnClickListener {
                    clickListener.onRecordCall(it,holder)
                }
                ivCall.setOnClickListener {
                    clickListener.onRecordCall(it,holder)
                }
            }
        }
    }


}
