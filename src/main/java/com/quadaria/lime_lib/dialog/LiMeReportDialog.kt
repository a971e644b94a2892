/*
 * Builds a bottom report dialog with a text field, a live character counter and a grid of up to
 * four picture slots. showReport opens it and resets it to empty text and a single add-picture
 * slot. The inner PicAdapter keeps the picture paths in its items list and redraws the grid on
 * every assignment to data. Taps on the add slot go to chooseAction, and the done button hands the
 * typed text to onSubmit.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogVideoUserReportBinding
import com.quadaria.lime_lib.databinding.LimeItemVideoReportPicBinding
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.dialog.BaseBindingDialog
import app.ui.loadImageWithOptions
import app.base.BaseListAdapter

class LiMeReportDialog(context: Context, val chooseAction: View.OnClickListener, val onSubmit: (String, Array<String>?) -> Unit) :
    BaseBindingDialog<LimeDialogVideoUserReportBinding>(context, R.style.dialog_keyboard) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until setupContent creates it, which is why showReport reaches it through a safe call.
     */
    var picAdapter: PicAdapter? = null

    /** The picture list (picAdapter) under the name the room screens use. */
    val imageAdapter: PicAdapter?
        get() = picAdapter
    override fun setupContent() {
        mode = defaultMode
        contentView = viewBinding.spaceBottom
        applyBottomStyle()
        viewBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // After each edit the label shows the field's current length, so 12 characters
                // give "12/300".
                val count = viewBinding.edContent.getText().toString().length
                viewBinding.tvCount.setText(count.toString() + "/300")
            }
        })

        viewBinding.rcUp.layoutManager = GridLayoutManager(context, 4)
        picAdapter = PicAdapter(context)
        viewBinding.rcUp.adapter = picAdapter
        viewBinding.tvDone.setOnClickListener {
            onSubmit.let { onSubmit.invoke(viewBinding.edContent.text.toString(), null) }
        }
    }

    fun showReport(videoPersonData: LiMeAudiencePersonData) {
        show()
        // an empty entry shows the "add picture" slot
        picAdapter?.data = listOf("")
        viewBinding.edContent?.setText("")
    }

    inner class PicAdapter(ctx: Context) : BaseListAdapter<String, RecyclerView.ViewHolder>(ctx) {
        /** The pictures (paths; "" is the add-a-picture slot); setting it redraws the list. */
        var data: List<String>
            get() = items
            set(value) {
                // The copy comes first because value may be items itself (for example data = data
                // or data = images); clearing items would then empty the source before addAll.
                val copy = value.toList()
                items.clear()
                items.addAll(copy)
                notifyDataSetChanged()
            }

        /** The list itself, for adding a picture in front. */
        val images: MutableList<String>
            get() = items

        // at most four picture slots are shown
        override fun getItemCount(): Int {
            // With six paths only the first four are bound, and the rest stay in items without
            // being shown. An empty list gives zero slots, so showReport's single "" entry is what
            // puts the add button on screen.
            return if (items.size <= 4) {
                items.size
            } else {
                4
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
            return BindingViewHolder(LimeItemVideoReportPicBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(hold: RecyclerView.ViewHolder, index: Int) {
            val holder = hold as BindingViewHolder<LimeItemVideoReportPicBinding>
            // A null or "" entry is the add slot: its picture and close icons are hidden, and only
            // tvAddpic reacts, passing its view to chooseAction.
            if (getItem(index).isNullOrEmpty()) {
                holder.binding.tvAddpic.setOnClickListener {
                    chooseAction.onClick(it)
                }
                holder.binding.ivClose.visibility = View.GONE
                holder.binding.ivPic.visibility = View.GONE
            } else {
                // Rows are recycled, so both icons are made visible again in case an earlier bind
                // as an add slot hid them.
                holder.binding.ivClose.visibility = View.VISIBLE
                holder.binding.ivPic.visibility = View.VISIBLE
                holder.binding.ivPic.setOnClickListener {
                    ImagePreview.getInstance()
                        .setContext(context)
                        .setImage(getItem(index))
                        .start()
                }

                holder.binding.ivPic.loadImageWithOptions(getItem(index), 80, 80)
                holder.binding.ivClose.setOnClickListener {
                    // The removal goes through a copy and the data setter so the grid redraws.
                    // With ["a.jpg", "b.jpg", ""], closing position 0 leaves ["b.jpg", ""]. The
                    // index used is the one captured when this row was bound.
                    data = items.toMutableList().apply {
                        removeAt(index)
                    }
                }
            }
        }
    }
}
