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

import g3.c0_2
import g3.e0_2
import g3.g0_2
import g3.o0_2
import g3.p0_2
import g3.w_2
import g3.x_2

import java.lang.ref.WeakReference

import items.ViewerItem

import util.showAllowingStateLoss

/**
 * kind 0 expects an ImageViewerDialog and a paged list; any other kind expects a
 * LiMeMultiOpFragment and a RequestResult.
 */
class ListObserver(val fragment: Fragment, val kind: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pagedList = t as c0_2<ViewerItem>
                val dialog = fragment as ImageViewerDialog
                Log.i("viewer","submitList ${pagedList.d_4.f()}")
                // indexOfFirst gives -1 when the selected id is not in the list.
                dialog.currentIndex = pagedList.indexOfFirst { it.id == dialog.selectedId() }
                val adapter = dialog.adapter()
                val commitCallback = ViewerRunnable(dialog, 0)
                // Hands the new list to the adapter's differ; the callback then moves the pager to the selected item.
                val differ = adapter.a
                val generation = ++differ.g
                val previous = differ.e
                // The same instance needs no diff; only the pager position is applied again.
                if (pagedList === previous) {
                    commitCallback.run()
                } else {
                    val loadStateListener = differ.i
                    val pagedListCallback = differ.k
                    // The old list's callbacks are detached and all three load states are reset
                    // before the pager moves.
                    if (previous != null && pagedList is g3.i_2<*>) {
                        previous.h.removeAll(g0_2(pagedListCallback))
                        // Cleared weak references are pruned together with this differ's own
                        // listener.
                        previous.i.removeAll { it.get() == null || it.get() === loadStateListener }
                        val loadStateManager = differ.h
                        loadStateManager.b(x_2.REFRESH, w_2.a_2.b)
                        loadStateManager.b(x_2.PREPEND, w_2.b_2(false))
                        loadStateManager.b(x_2.APPEND, w_2.b_2(false))
                        commitCallback.run()
                    } else if ((differ.f ?: previous) == null) {
                        differ.e = pagedList
                        val loadStateListeners = pagedList.i
                        loadStateListeners.removeAll(e0_2.a)
                        // Held weakly, so the list does not keep the listener alive.
                        loadStateListeners.add(WeakReference(loadStateListener))
                        pagedList.e(loadStateListener)
                        pagedList.d(pagedListCallback)
                        differ.a().onInserted(0, pagedList.d_4.f())
                        // Listeners receive null as the previous list.
                        for (listener in differ.d) {
                            listener.a(null, pagedList)
                        }
                        commitCallback.run()
                    } else {
                        // The old list is detached and kept as a snapshot, and differ.e is
                        // cleared, which the check below requires.
                        if (previous != null) {
                            previous.h.removeAll(g0_2(pagedListCallback))
                            previous.i.removeAll { it.get() == null || it.get() === loadStateListener }
                            differ.f = if (previous.i()) previous else p0_2(previous)
                            differ.e = null
                        }
                        val oldSnapshot = differ.f
                        if (oldSnapshot == null || differ.e != null) {
                            throw IllegalStateException("must be in snapshot state to diff")
                        }
                        val newSnapshot = if (pagedList.i()) pagedList else p0_2(pagedList)
                        val recordingCallback = o0_2()
                        pagedList.d(recordingCallback)
                        // The diff runs on the background executor, so the pager is not moved
                        // synchronously on this path.
                        differ.b.backgroundThreadExecutor.execute(
                            g3.a_2(oldSnapshot, newSnapshot, differ, generation, pagedList, recordingCallback, commitCallback)
                        )
                    }
                }
            }
            else ->{
                val result = t as RequestResult<*>
                val multiOp = fragment as LiMeMultiOpFragment
                 // Only an explicit true opens the dialog; false, null or null data do nothing.
                 if (result.success == true) {
                    val data = result.data
                    if (data != null) {
                        val info = data as LiMeAudiencePersonData
                        LiMeUserInfoDialogV2().also {
                            it.setArguments(Bundle().apply {
                                this.putSerializable("info", info)
                                this.putString("from","multibeam")
                            })
                            it.callback = FragmentCallback(multiOp, 2)
                        }.showAllowingStateLoss(multiOp.childFragmentManager)
                    }
                }
            }
        }
    }
}
