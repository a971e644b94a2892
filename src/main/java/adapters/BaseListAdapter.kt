package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingBase

/**
 * A RecyclerView adapter over a list of untyped items (callers cast what [getItem] gives).
 * Subclasses build their holders from the parent and an inflater of [context].
 */
abstract class BaseListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Any?> = ArrayList()

    /** Replaces the items and redraws the list. */
    open fun setData(list: List<*>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    /** The item at [position], or null when the position lies outside the list. */
    open fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    abstract fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
    ): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, LayoutInflater.from(context), viewType)

    /** A holder over one item's binding. */
    open class BindingViewHolder<VB : ViewBindingBase>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        @JvmName("getTypedBinding")
        fun <B> getBinding(): B = binding as B
    }
}
