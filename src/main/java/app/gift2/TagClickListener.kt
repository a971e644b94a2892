/*
 * Toggles one comment tag on click. It updates the row's selected look at once and adds or removes
 * the tag value in the adapter's shared selectedTags, without notifying the adapter.
 */
package app.gift2

import android.view.View

import com.cytalix.agoralib.databinding.ItemDlCommentBinding
import com.cytalix.uselib.bianjava.PP_CommentTagData

import app.base.BaseListAdapter.BindingViewHolder

class TagClickListener(
    private val adapter: CommentTagAdapter,
    private val holder: BindingViewHolder<ItemDlCommentBinding>,
    private val tagData: PP_CommentTagData
) : View.OnClickListener {
    override fun onClick(v: View) {
        val itemView = holder.itemView
        val tag = tagData.tag
        val selectedTag = adapter.selectedTags
        // The contains check keeps each tag value in the list at most once.
        if (selectedTag.contains(tag)) {
            itemView.isSelected = false
            selectedTag.remove(tag)
        } else {
            itemView.isSelected = true
            selectedTag.add(tag)
        }

    }
}
