/*
 * Finds the StateViewModel held by the image viewer dialog in a view's activity. It returns null
 * when the context does not resolve to a FragmentActivity or no such dialog fragment is attached.
 * Otherwise the model comes from the fragment's own store, so repeated calls return the same
 * instance for as long as the fragment lives.
 */
package app.viewmodel2

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ImageViewerDialog
import app.viewmodel.StateViewModel

object ViewModelLocator {
    // Gets the StateViewModel scoped to the ImageViewerDialog shown in the view's activity
    @JvmStatic
    fun findViewModel(view: View): ViewModel? {
        val activity = view.context.getActivity() as? FragmentActivity ?: return null
        // When several fragments match, the first one in the fragment manager's list is used.
        val fragment = activity.supportFragmentManager?.fragments?.firstOrNull { it is ImageViewerDialog } ?: return null
        val vmStore = fragment.viewModelStore
        val factory = fragment.defaultViewModelProviderFactory
        val extras = fragment.defaultViewModelCreationExtras
        // The fragment's default factory and creation extras are used, so a missing model is
        // created the same way the fragment would create it.
        val viewModelProvider = ViewModelProvider(vmStore, factory, extras)
        return viewModelProvider[StateViewModel::class]
    }
}
