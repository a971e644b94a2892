/*
 * Dialog that lets the user pick a 1-to-5 star rating from a horizontal row and passes it to
 * onSubmit when Done is tapped. The inner adapter holds the selection, and the dialog reads it
 * back from the adapter at submit time.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uselib.databinding.DialogGiveMeFiveBinding
import com.cytalix.uselib.databinding.ItemStarBinding
import app.base.BaseListAdapter

class StarDialog(context: Context, val onSubmit: (String) -> Unit) :
    BaseBindingDialog<DialogGiveMeFiveBinding>(context) {

    override fun setupContent() {
        viewBinding.apply {
            recyclerview.run {
                adapter = StarAdapter(context)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            ivClose.setOnClickListener { dismiss() }
            layoutIn.setOnClickListener {}
            tvDone.setOnClickListener {
                // The star level is the 1-based selected position, empty when nothing is selected
                val selectedIndex = (recyclerview.adapter as StarAdapter).selectedIndex
                onSubmit.invoke(if (selectedIndex < 0) "" else (selectedIndex + 1).toString())
                dismiss()
            }
        }
    }

    inner class StarAdapter(ctx: Context) : BaseListAdapter<String, BaseListAdapter.BindingViewHolder<ItemStarBinding>>(ctx) {

        /**
         * -1 means no star is chosen. For example, tapping the third star sets 2, which highlights
         * positions 0 to 2 and submits "3".
         */
        var selectedIndex = -1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            viewType: Int
        ): BaseListAdapter.BindingViewHolder<ItemStarBinding> {
            return BaseListAdapter.BindingViewHolder(ItemStarBinding.inflate(inflater, parent, false))
        }

        override fun getItemCount(): Int {
            // The row always has five stars, whatever list data the adapter holds.
            return 5
        }

        override fun onBindViewHolder(holder: BaseListAdapter.BindingViewHolder<ItemStarBinding>, position: Int) {
            // Every star up to and including the tapped one is marked selected. The whole list is
            // rebound so that stars both before and after the tap update.
            holder.itemView.isSelected = position <= selectedIndex
            holder.itemView.setOnClickListener {
                selectedIndex = position
                notifyDataSetChanged()
            }
        }

    }
}
