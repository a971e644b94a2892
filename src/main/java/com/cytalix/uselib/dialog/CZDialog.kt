/*
 * Presents a bottom-style dialog listing text options, by default two string resources, with a
 * cancel button. setupContent builds a vertical list through the inner ItemAdapter. The adapter
 * binds each string to a row and attaches a DialogItemClickListener carrying that row's position.
 * The ActionListener given to the dialog is passed to the adapter as its listener. Optional colors
 * set each row's text color by position.
 */
package com.cytalix.uselib.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ActionListener
import app.dialog.DialogItemClickListener
import app.dialog.DismissClickListener
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogCzBinding
import com.cytalix.uselib.databinding.ItemCzClickBinding
import app.base.BaseListAdapter

/**
 * When colors is given, it needs at least as many entries as mylist, each a color string
 * Color.parseColor accepts, because row i reads colors[i].
 */
class CZDialog(context: Context,
    val mylist: List<String> = listOf(context.getString(R.string.cz_pic_from_library), context.getString(R.string.cz_take_photo)),
    val mysingleItemClick: ActionListener, val colors: List<String>? = null)
        : BaseBindingDialog<DialogCzBinding>(context) {

    /** The entries with a plain function told the chosen position. */
    constructor(context: Context, mylist: List<String>, onItemClick: (Int) -> Unit) : this(
        context, mylist, object : ActionListener {
            // Wraps the lambda so callers that only need the chosen position can skip writing an
            // ActionListener.
            override fun onPickerSelected(position: Int) = onItemClick(position)
        }
    )

    var itemAdapter: ItemAdapter? = null

    override fun setupContent() {
        applyBottomStyle()
        binding.tvCancel.setOnClickListener(DismissClickListener(this, 0))
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            itemAdapter = ItemAdapter(context, this@CZDialog, mysingleItemClick)
            adapter = itemAdapter
            itemAdapter?.submitList(mylist)
        }
    }

    /**
     * Being inner, the adapter reads the dialog's colors list directly when binding rows.
     */
    inner class ItemAdapter(context: Context,
        val dialog: Dialog,
        val listener: ActionListener)
            : BaseListAdapter<String, RecyclerView.ViewHolder>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int)
                : RecyclerView.ViewHolder {
            return BindingViewHolder(ItemCzClickBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder as BindingViewHolder<ItemCzClickBinding>).binding.apply {
                tvTitlie.text = item
                colors?.let {
                    // The color is picked by row position, e.g. the row at position 1 uses
                    // colors[1].
                    tvTitlie.setTextColor(Color.parseColor(it[position]))
                }
                tvTitlie.setOnClickListener(DialogItemClickListener(this@ItemAdapter, position))
            }
        }
    }
}
