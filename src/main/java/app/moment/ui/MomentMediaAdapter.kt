package app.moment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImage
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import com.dradabex.moment_lib.databinding.ItemMomentMediaBinding

/**
 * Pages of the media browser: one image per page (a video shows its cover with a play mark). A
 * locked page shows the cover under a lock; its unlock button passes [momentId] and the page's
 * paid content to [onUnlockClick].
 */
internal class MomentMediaAdapter(
    var momentId: Int,
    private val onUnlockClick: (Int, MomentPaidContentEntity) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<ItemMomentMediaBinding>>() {

    private val items = ArrayList<MomentMediaBrowseDialog.MediaItem>()

    fun submitItems(list: List<MomentMediaBrowseDialog.MediaItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemMomentMediaBinding> {
        val binding = ItemMomentMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemMomentMediaBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Type 2 is a video: its still frame is shown.
        binding.ivMedia.loadImage(if (item.type == 2) item.videoCover else item.url, default = null)
        binding.ivPlay.visibility = if (item.type == 2 && !item.locked) View.VISIBLE else View.GONE
        val paidContent = item.paidContent
        if (item.locked && paidContent != null) {
            binding.ivLock.visibility = View.VISIBLE
            binding.tvUnlock.visibility = View.VISIBLE
            binding.tvUnlock.setOnClickListener { onUnlockClick(momentId, paidContent) }
        } else {
            binding.ivLock.visibility = View.GONE
            binding.tvUnlock.visibility = View.GONE
            binding.tvUnlock.setOnClickListener(null)
        }
    }
}
