package app.callbacks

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
                val f0 = (holder.bindingAdapter ?: second) as RechargeItemAdapterV2
                val pos = holder.bindingAdapterPosition
                if (pos != -1 && pos < f0.getItemCount()) {
                    val item = f0.currentList[pos]
                    val config = f0.payConfig
                    if (config != null) {
                        f0.onPurchaseClick?.invoke(config, item!!)
                    }
                }
            }
        }
    }
}
