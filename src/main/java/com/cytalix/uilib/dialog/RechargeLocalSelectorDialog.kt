/*
 * Lets the user pick one local payment entry from LocalPayConfig.localInfos in a bottom-styled
 * dialog. setupContent builds LocalAdapter, marks the entry whose countryCode matches the current
 * local info and scrolls to it. A row tap moves the mark, passes the item to the constructor
 * callback and dismisses. Which rows show as checked is decided by comparing each item's
 * countryCode with the adapter's countryCode field; selectedIndex only tracks which rows to
 * refresh.
 */
package com.cytalix.uilib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.cytalix.uilib.databinding.DialogRechargeLocalSelectorBinding
import com.cytalix.uilib.databinding.ItemRechargeLocalSelectorBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import com.cytalix.uselib.layoutmanager.CenterLinearLayoutManager
import app.ui.setDebouncedClickListener
import pay.LocalPayConfig
import pay.PayLocalInfo
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder

class RechargeLocalSelectorDialog(
    context: Context,
    private val onItemSelected: (PayLocalInfo) -> Unit
) : ViewBindingDialog<DialogRechargeLocalSelectorBinding>(context) {

    companion object {
        private const val ZERO_VALUE = 0
    }

    override fun setupContent() {
        applyBottomStyle()
        val binding = viewBinding
        setDebouncedClickListener({ dismiss() }, binding.ivClose)
        binding.rvLocalList.apply {
            layoutManager = CenterLinearLayoutManager(context, RecyclerView.VERTICAL)
            adapter = LocalAdapter(context).apply {
                this.onItemSelected = { data ->
                    this@RechargeLocalSelectorDialog.onItemSelected.invoke(data)
                    dismiss()
                }
                // Both fields are set before submitList, so onBindViewHolder never reads an unset
                // lateinit countryCode. A value of -1 means no row is marked yet.
                this.countryCode = ""
                this.selectedIndex = -1
                submitList(LocalPayConfig.localInfos)
                val select = LocalPayConfig.getCurrentLocalInfo().countryCode
                this.countryCode = select
                // This is a linear search for the first matching code. For example, if the current
                // code is third in the list, targetIndex becomes 2 and the list scrolls there.
                // With no match it stays -1, updateSelectedIndex clears countryCode to "" and no
                // scroll happens.
                var targetIndex = -1
                for (index in items.indices) {
                    val item = items[index]
                    if (item.countryCode == select) {
                        targetIndex = index
                        break
                    }
                }
                updateSelectedIndex(targetIndex)
                if (targetIndex >= ZERO_VALUE) binding.rvLocalList.smoothScrollToPosition(targetIndex)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // Recomputed on every show as two thirds of ScreenUtils.getScreenHeight(), e.g. 2400 gives 1600.
            val height = ScreenUtils.getScreenHeight() * 2 / 3
            attributes = attributes.apply {
                this.height = height
            }
        }
    }

    class LocalAdapter(context: Context) : BaseListAdapter<PayLocalInfo, RecyclerView.ViewHolder>(context) {

        /**
         * Holds the row marked last, so that row can be refreshed when the mark moves.
         */
        var selectedIndex = ZERO_VALUE
        /**
         * Must be assigned before any bind or tap, because reading an unset lateinit throws.
         */
        lateinit var countryCode: String
        lateinit var onItemSelected: ((PayLocalInfo) -> Unit)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return BindingViewHolder(ItemRechargeLocalSelectorBinding.inflate(inflater, parent, false))
                .apply {
                    setDebouncedClickListener({
                        // The position is read at tap time. getOrNull turns a detached holder's -1
                        // into null, so such taps do nothing.
                        val data = items.getOrNull(bindingAdapterPosition)
                        data?.let {
                            updateSelectedIndex(bindingAdapterPosition)
                            onItemSelected.invoke(it)
                        }
                    }, binding.root)
                }
        }

        /**
         * Each of the old and new rows is notified with the "countrySelect" payload only if it
         * lies inside items. For example, moving from 3 to 5 refreshes rows 3 and 5, while passing
         * -1 refreshes only the old row and sets countryCode to "".
         */
        fun updateSelectedIndex(position: Int) {
            val data = items.getOrNull(position)
            countryCode = data?.countryCode ?: ""
            val oldPosition = selectedIndex
            selectedIndex = position
            if (oldPosition in items.indices) notifyItemChanged(
                oldPosition,
                "countrySelect"
            )
            if (selectedIndex >= ZERO_VALUE && selectedIndex < items.size) notifyItemChanged(
                selectedIndex,
                "countrySelect"
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items.getOrNull(position) ?: return
            val binding = (holder as BindingViewHolder<*>).binding as ItemRechargeLocalSelectorBinding
            binding.apply {
                ivLocalFlag.setImageResource(data.localResId)
                tvLocalName.text = tvLocalName.context.getString(data.nameResId)
                // The check compares codes, so every row whose code equals countryCode is drawn as
                // checked, not only the one at selectedIndex.
                if (data.countryCode == countryCode) {
                    root.isSelected = true
                    ivChecked.visibility = View.VISIBLE
                } else {
                    root.isSelected = false
                    ivChecked.visibility = View.GONE
                }

            }
        }
    }
}
