/*
 * Finishes the anchor moments page's pending load-more, passing the request's success flag to the
 * refresh layout so it ends as loaded or failed.
 */
package com.cytalix.uilib.frag

import app.base.model.RequestResult
import com.cytalix.uilib.databinding.FragmentAnchorDetailsMomentsBinding
import com.cytalix.uselib.bianjava.MomentPageEntity

class MomentsRefreshAction(
    private val fragment: AnchorDetailsMomentsFragment,
    private val loadState: RequestResult<MomentPageEntity>
) : () -> Unit {
    override fun invoke() {
        with(fragment.binding as FragmentAnchorDetailsMomentsBinding) {
            refreshLayout.finishLoadMore(loadState.success)
        }
    }
}
