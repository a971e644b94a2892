/*
 * Builds a ViewerInitializer from a list of image url strings. Each url becomes an ImageItem
 * numbered by its index, and the tapped url picks the starting position. Images load through
 * ImageLoader, and thumbnail views are looked up by page id in the shared PageViewCache. One
 * ViewHolderCustomizer holding the activity's ViewerViewModel serves as both listener and
 * callback.
 */
package viewer

import android.util.LongSparseArray
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.preview.Page
import app.preview.PageBinder
import app.preview.ThumbnailProvider
import app.ui.loadImageWithOptions
import app.viewmodel.ViewerInitializer
import app.viewmodel.ViewerViewModel
import app.viewmodel2.ViewerContextHolder
import com.blankj.utilcode.util.Utils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

object ImageViewerLauncher {
    const val DEFAULT_INDEX = 0

    /** createBuilder under the name FragmentClickListener uses: host, the tapped url, all urls. */
    fun create(activity: FragmentActivity, clickedData: String, totalData: List<*>): ViewerInitializer =
        createBuilder(activity, clickedData, totalData)

    /**
     * Runs once, on first access to the object, so the context is set before any builder is
     * created.
     */
    init {
        ViewerContextHolder.context = Utils.getApp()
    }

    fun createBuilder(
        activity: FragmentActivity,
        clickedData: String,
        totalData: List<*>
    ): ViewerInitializer {
        // Rejects an empty list before indexing, because the fallback below reads element 0.
        if (totalData.isEmpty()) throw RuntimeException("Img list can't be null!!!")
        // indexOf returns the first match, so with duplicate urls the earliest copy is chosen; for
        // [a, b, c] and a tap on b it gives 1.
        val index = totalData.indexOf(clickedData)
        val imgItemList = totalData.mapIndexed { index, item ->
            ImageItem().apply {
                position = index.toLong()
                // Every element must be a String, or this cast throws ClassCastException.
                url = item as String
            }
        }
        // Falls back to the first item when the clicked one is not in the list
        val activeImgItem =
            if (index != -1) imgItemList[index] else imgItemList[DEFAULT_INDEX]
        // Equals the list index: 1 for b in the example above, or 0 when the tapped url was not
        // found.
        val currentIndex  = activeImgItem.position

        val dataProvider = ImageListProvider(imgItemList as ArrayList<ImageItem>)

        val viewerBuilder = ViewerInitializer(
            activity,
            ImageLoader(),
            dataProvider,
            ImageViewLookup(),
            currentIndex
        )

        val viewHolderCustomizer = ViewHolderCustomizer()
        // The ViewModel is scoped to the activity, so repeated calls for the same activity share
        // one instance.
        val viewModel = ViewModelProvider(activity)[ViewerViewModel::class.java]
        viewHolderCustomizer.viewModel = viewModel

        viewerBuilder.listener = viewHolderCustomizer
        viewerBuilder.callback = viewHolderCustomizer
        return viewerBuilder
    }

    class ImageLoader : PageBinder {
        override fun bindImageView(view: ImageView, data: Page, viewHolder: RecyclerView.ViewHolder) {
            view.loadImageWithOptions((data as ImageItem).url)
        }

        override fun bindSubsamplingView(subsamplingView: SubsamplingScaleImageView, data: Page, viewHolder: RecyclerView.ViewHolder) {
        }
    }

    class ImageViewLookup : ThumbnailProvider {
        override fun getThumbnailView(pageId: Long): ImageView? {
            // Returns null when no view is stored under that page id.
            return PageViewCache.getOrCreatePageViews().get(pageId)
        }
    }

    object PageViewCache {
        val views = mutableMapOf<String, LongSparseArray<ImageView>>()
        const val KEY = "page_main"

        /**
         * Creates and stores the array on the first call, so later calls return that same
         * instance.
         */
        fun getOrCreatePageViews(): LongSparseArray<ImageView> =
            views[KEY] ?: LongSparseArray<ImageView>().apply {
                views[KEY] = this
            }
    }
}
