package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingBase

/**
 * List adapter the screens share: keeps its rows in [items], builds holders through one inflater
 * and hands each payload of a partial rebind to [bindPayload].
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context) : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList()

    val currentList: List<T>
        get() = items

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /** Replaces the rows with [list] (none for null) and redraws them all. */
    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<T>?) {
        val newItems = list?.toList()
        items.clear()
        if (newItems != null) items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** submitList under the name some screens call. */
    @JvmName("setItemList")
    fun setItems(list: List<T>?) = submitList(list)

    /** submitList under the name the moments' following strip calls. */
    fun updateItems(list: List<T>?) = submitList(list)

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    abstract fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent, inflater, viewType)

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) bindPayload(holder, position, payload)
        }
    }

    /** One payload of a partial rebind; the row keeps the rest of its last full bind. */
    open fun bindPayload(holder: VH, position: Int, payload: Any) {
    }

    /** Holder of one row's binding. */
    open class BindingViewHolder<VB : ViewBindingBase>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        fun <B> getBinding(): B = binding as B

        /** The row's binding, typed; holders may narrow it. */
        open fun viewBinding(): VB = binding
    }
}
