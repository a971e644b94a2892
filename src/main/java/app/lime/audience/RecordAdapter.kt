/*
 * Lists Recored items as pictures, loading each record's picture into the row's image view. The
 * click handler given to the constructor is kept as onItemClick. A tap on a row's root view goes
 * to a ClickDispatcher built from this adapter, the bound record and 1.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.moment.ui.ClickDispatcher
import app.ui.loadImg
import app.base.BaseListAdapter
import com.quadaria.lime_lib.databinding.ItemLimeAdapterBinding
import com.cytalix.uselib.bianjava.multi.Recored

class RecordAdapter(context: Context, onClick: RecordClickHandler) :
    BaseListAdapter<Recored, RecyclerView.ViewHolder>(context) {

    val onItemClick: (Recored) -> Unit = onClick

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemLimeAdapterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val recoder = getItem(position) ?: return
        holder.getBinding<ItemLimeAdapterBinding>()
            .ilaIv.loadImg(recoder.picture)
        // The record is captured at bind time, so a tap reports the item that was shown when the
        // row was last bound.
        holder.getBinding<ItemLimeAdapterBinding>().root.setOnClickListener(
            ClickDispatcher(this, recoder, 1)
        )
    }
}
