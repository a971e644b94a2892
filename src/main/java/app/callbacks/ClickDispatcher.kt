/*
 * One click listener serves three click targets chosen by kind, with first and second cast to the
 * types that branch expects. Kind 0 sends the push switch state through the view model, kind 1
 * hands a danmu to the view's click handler, and any other kind starts a purchase for a recharge
 * list row. If kind and arguments don't match, the click fails with a ClassCastException.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.adapter.RechargeItemAdapterV2
import app.base.BaseListAdapter
import app.viewmodel3.ChangeMessagePushSwitchCoroutine
import app.viewmodel3.IntEventViewModel
import app.viewmodel3.MultiModeCallback
import app.viewmodel3.PersonalSettingsUpdateLambda
import com.quadaria.lime_lib.widget.danmu.DanmuView
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uselib.bianjava.GameWinDanMu

class ClickDispatcher(
    private val kind: Int,
    private val first: Any,  // Fragment / DanmuView / ViewHolder
    private val second: Any   // binding / GameWinDanMu / adapter
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                val fragment = first as NotificationSettingFragment
                val binding = second as FragmentNotificationSetttingBinding
                val checked = binding.switchPushMessage.isChecked
                // Checked maps to 2 and unchecked to 1, and the same value goes to both the
                // request and its update lambda.
                val newSwitch = if (checked) 2 else 1
                val viewModel = fragment.mViewModel as IntEventViewModel
                viewModel.launchRequest(
                    ChangeMessagePushSwitchCoroutine(newSwitch, null),
                    PersonalSettingsUpdateLambda(newSwitch, viewModel),
                    MultiModeCallback(viewModel, 0),
                    showLoading = true
                )
            }
            1 -> {
                val v = first as DanmuView
                v.onDanmuClick?.invoke(second as GameWinDanMu)
            }
            else -> {
                val holder = first as BaseListAdapter.BindingViewHolder<*>
                // The holder's current adapter wins, and second is only the fallback when the
                // holder has no bindingAdapter.
                val adapter = (holder.bindingAdapter ?: second) as RechargeItemAdapterV2
                val pos = holder.bindingAdapterPosition
                // Skips clicks on rows being removed or lying past the list end, where indexing
                // currentList would throw.
                if (pos != RecyclerView.NO_POSITION && pos < adapter.getItemCount()) {
                    val item = adapter.currentList[pos]
                    val config = adapter.payConfig
                    if (config != null) {
                        adapter.onPurchaseClick?.invoke(config, item!!)
                    }
                }
            }
        }
    }
}
