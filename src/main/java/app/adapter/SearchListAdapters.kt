/*
 * Two adapters for the search page. One binds recommended people as an avatar and a name, and
 * hands a tapped person to a RecentClickCallback. The other binds past search records and hands a
 * tapped record to a RecordClickCallback. Each adapter inflates a single row binding and casts the
 * holder back to that binding when binding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.conversation.SearchRecord
import app.ui.loadImage
import callback.RecentClickCallback
import callback.RecordClickCallback
import com.cytalix.uilib.databinding.ItemSearchRecentBinding
import com.cytalix.uilib.databinding.ItemSearchRecordBinding
import com.cytalix.uselib.bianjava.PP_PersonData

/** The search page's row of recommended people: avatar and name; a tap opens the person's page. */
class CommentListAdapter(context: Context, private val callback: RecentClickCallback) :
    BaseListAdapter<PP_PersonData?, RecyclerView.ViewHolder>(context) {

    /** A row tapped by position (app.danmu.listener.ItemClickListener): opens that person, as a tap on the row does. */
    val listener = RowClickListener()

    /**
     * Lets code that knows only a row's position open the same person a tap on the row opens; a
     * position holding no person does nothing.
     */
    inner class RowClickListener {
        fun onItemClick(position: Int) {
            getItem(position)?.let { callback.onPersonClick(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemSearchRecentBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BindingViewHolder<ItemSearchRecentBinding>
        val person = getItem(position) ?: return
        vh.binding.isrIvAvatar.loadImage(person.avatar)
        // A null nickname shows empty text, so a recycled row does not keep the previous person's
        // name.
        vh.binding.isrTvName.text = person.nickName ?: ""
        // The listener captures this bind's person, so it is set again on every bind as rows are
        // recycled.
        vh.binding.root.setOnClickListener { callback.onPersonClick(person) }
    }
}

/** The search page's past searches, newest last as stored; a tap searches the keyword again. */
class PaymentListController(context: Context, private val callback: RecordClickCallback) :
    BaseListAdapter<SearchRecord, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemSearchRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BindingViewHolder<ItemSearchRecordBinding>
        val record = getItem(position) ?: return
        vh.binding.isrdTvKeyword.text = record.keyword
        // Only the keyword is shown, but the tap hands back the whole record.
        vh.binding.root.setOnClickListener { callback.onRecordClick(record) }
    }
}
