package app.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.preview.Page
import app.preview.PreviewConfig
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.databinding.DialogImageViewerBinding
import logging.Logger

/**
 * The full-screen image viewer ViewerInitializer.show() opens: the pages of PreviewConfig's page
 * source in a pager, each bound by its binder, starting at the selected id. Paging moves
 * currentIndex and tells the item listener; tapping a page closes the viewer, which hands
 * PreviewConfig back (enabled false) so the next viewer can start.
 */
class ImageViewerDialog : DialogFragment() {

    lateinit var binding: DialogImageViewerBinding

    /** The page shown (or to be shown: ViewerRunnable 0 moves the pager to it). */
    var currentIndex = 0

    private var pageAdapter: PageAdapter? = null

    fun selectedId(): Long? = PreviewConfig.selectedId

    fun adapter(): PageAdapter? = pageAdapter

    /** The viewer could not be shown (see ViewerInitializer.show); the reason is logged. */
    fun showError(message: String) {
        Logger.log("viewer", message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogImageViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = PreviewConfig.pageSource?.getPages() ?: emptyList()
        val adapter = PageAdapter(pages)
        pageAdapter = adapter
        binding.viewer.adapter = adapter
        // An id not among the pages opens the first one.
        currentIndex = pages.indexOfFirst { it.id() == selectedId() }.coerceAtLeast(0)
        binding.viewer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                val holder = (binding.viewer.getChildAt(0) as? RecyclerView)
                    ?.findViewHolderForAdapterPosition(position) ?: return
                adapter.pages.getOrNull(position)?.let { PreviewConfig.itemListener?.onItemSelected(it, holder) }
            }
        })
        binding.viewer.setCurrentItem(currentIndex, false)
    }

    override fun onDestroyView() {
        PreviewConfig.enabled = false
        PreviewConfig.itemListener = null
        PreviewConfig.swipeCallback = null
        TopApplication.dialogRegistry.remove(this)
        super.onDestroyView()
    }

    /** One full-screen image per page, bound by PreviewConfig's binder. */
    inner class PageAdapter(pages: List<Page>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var pages: List<Page?> = pages
            private set

        /**
         * Shows a paged list's items as the pages (ListObserver 0: the viewer's paged source);
         * commitCallback then moves the pager to currentIndex.
         */
        fun submitList(pagedList: PagedList<out Page>, commitCallback: Runnable) {
            pages = pagedList
            notifyDataSetChanged()
            commitCallback.run()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { dismissAllowingStateLoss() }
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages[position] ?: return
            PreviewConfig.binder?.bindImageView(holder.itemView as ImageView, page, holder)
            PreviewConfig.itemListener?.onItemBound(holder, position)
        }

        override fun getItemCount(): Int = pages.size
    }
}
