/*
 * Reacts to LiveData changes in one of two ways, chosen by kind. For 0, it passes a paged list of
 * viewer items to an ImageViewerDialog's adapter and then moves the pager to the selected item.
 * For any other value, it reads the change as a request result and, on success with data, opens a
 * user info dialog over the multi-op fragment. The fragment and the value must be the types that
 * kind expects, or the casts throw.
 */
package app.viewmodel

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.base.model.RequestResult

import callback.FragmentCallback

import com.quadaria.lime_lib.dialog.LiMeUserInfoDialogV2
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

import androidx.paging.PagedList

import java.lang.ref.WeakReference

import items.ViewerItem

import util.showAllowingStateLoss

class ListObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pagedList = t as PagedList<ViewerItem>
                val dialog = fragment as ImageViewerDialog
                Log.i("viewer","submitList ${pagedList.size}")
                // This is -1 when the selected id is not in the list, and ViewerRunnable passes
                // that value to setCurrentItem once the commit finishes.
                dialog.currentIndex = pagedList.indexOfFirst { it.id == dialog.selectedId() }
                val adapter = dialog.adapter()
                val commitCallback = ViewerRunnable(dialog, 0)
                // Hands the new list to the adapter's differ; the callback then moves the pager to the selected item.
                adapter?.submitList(pagedList, commitCallback)
            }
            else ->{
                val result = t as RequestResult<*>
                val multiOp = fragment as LiMeMultiOpFragment
                 // A null or false success, or null data, shows nothing.
                 if (result.success == true) {
                    val data = result.data
                    if (data != null) {
                        val info = data as LiMeAudiencePersonData
                        LiMeUserInfoDialogV2().also {
                            it.setArguments(Bundle().apply {
                                this.putSerializable("info", info)
                                this.putString("from","multibeam")
                            })
                            // The callback is bound to the multi-op fragment with kind 2.
                            it.callback = FragmentCallback(multiOp, 2)
                        }.showAllowingStateLoss(multiOp.childFragmentManager)
                    }
                }
            }
        }
    }
}
