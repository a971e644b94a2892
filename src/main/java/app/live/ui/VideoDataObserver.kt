package app.live.ui

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import com.quadaria.lime_lib.frag.LiMeVideoFragment

/** Passes the list of a successful result to the fragment. */
fun VideoDataObserver(fragment: LiMeVideoFragment): Observer<Any?> = Observer { o ->
    val result: RequestResult<*> = o as RequestResult<*>
    if (result.success) {
        // The data must be a list or null; null data leaves the fragment unchanged.
        val list: List<*>? = result.data as List<*>?;
        if (list != null) {
            fragment.showPkContribution(list, true)
        }
    }
}
