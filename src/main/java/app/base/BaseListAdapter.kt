package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingBase

/**
 * A RecyclerView adapter over a plain list of T. Subclasses create their holders from the
 * inflater of the adapter's context and bind rows in onBindViewHolder; each payload of a partial
 * refresh goes to bindPayload. VB names the binding the subclass's rows use.
 */
abstract class BaseListAdapter<T, VB : ViewBindingBase>(context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context? = context

    /** The rows shown, in order. */
    val items: MutableList<T> = ArrayList()

    val currentList: List<T>
        get() = items

    /** A holder that keeps the binding of its row. */
    open class BindingViewHolder<B : ViewBindingBase>(val binding: B) :
        RecyclerView.ViewHolder(binding.root)

    abstract fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onCreateViewHolder(parent, LayoutInflater.from(context ?: parent.context), viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach { bindPayload(holder, position, it) }
        }
    }

    /** Partial refresh of one row for one payload; the base does nothing. */
    open fun bindPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any) {
    }

    /** The item at position, or null when position is outside the list. */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    /** Replaces the rows with list and redraws them all. */
    fun submitList(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }
}
