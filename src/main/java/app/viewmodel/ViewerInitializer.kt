/*
 * Stores one preview setup in the global PreviewConfig and then opens an ImageViewerDialog that
 * reads from it. listener and callback must be assigned before show(), because they are copied
 * into the config at that point. PreviewConfig.enabled lets only one viewer open at a time: show()
 * returns at once while it is set, and sets it itself once a FragmentActivity is available.
 */
package app.viewmodel

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import app.preview.PageBinder
import app.preview.PageItemListener
import app.preview.PageSource
import app.preview.PageSwipeCallback
import app.preview.PreviewConfig
import app.preview.ThumbnailProvider

import com.cytalix.toplib.top.TopApplication

import gallery.GalleryComponents
import gallery.GalleryDataProvider

class ViewerInitializer(val context: Context?, imageLoader: PageBinder, dataProvider: GalleryDataProvider, transformer: ThumbnailProvider, val selectedId: Long) {
        var listener: PageItemListener? = null
        var callback: PageSwipeCallback? = null
        val imageLoader: PageBinder = imageLoader
        val dataProvider: PageSource = dataProvider
        val transformer: ThumbnailProvider = transformer
         fun show() {
            // A context that is null or not a FragmentActivity does nothing and leaves enabled
            // unset.
            if (PreviewConfig.enabled) return
            (context as? FragmentActivity)?.let { activity ->
                Log.i("viewer","Components initialize")
                if (PreviewConfig.enabled) throw IllegalStateException()
                PreviewConfig.binder = imageLoader
                PreviewConfig.pageSource = dataProvider
                PreviewConfig.thumbnailProvider = transformer
                PreviewConfig.selectedId = selectedId
                PreviewConfig.enabled = true
                PreviewConfig.itemListener = listener
                PreviewConfig.swipeCallback = callback
                // The footer is cleared so that none from an earlier setup carries over.
                PreviewConfig.footerDecorator = null
                ImageViewerDialog().run {
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager == null) {
                        showError("fragmentManager is detach after parent destroy")
                    } else if (fragmentManager.isStateSaved) {
                        showError("dialog fragment show when fragmentManager isStateSaved")
                    } else {
                        show(fragmentManager, ImageViewerDialog::class.java.simpleName)
                    }
                    // The dialog is registered even when showError was called instead of show.
                    TopApplication.dialogRegistry.add(this)
                }
            }
        }
}
