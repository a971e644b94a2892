package com.cytalix.uilib.frag

import android.view.View
import app.base.model.RequestResult
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uselib.bianjava.MomentPageEntity

class XqRefreshAction(
    private val fragment: XQFragment,
    private val loadState: RequestResult<MomentPageEntity>,
) : () -> Unit {
    override fun invoke() {
        with(fragment.binding as FragmentXqBinding) {
            srl.finishLoadMore(loadState.success)
            // once the page's moments are in the list, which a diff fills after submitList returns
            ivEmpty.visibility = if (fragment.momentAdapter.getMoments().isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
