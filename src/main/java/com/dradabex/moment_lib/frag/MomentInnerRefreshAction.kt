/*
 * Passes the page result's success flag to both the m and k calls on the inner fragment's srl
 * view.
 */
package com.dradabex.moment_lib.frag

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.MomentPageEntity

class MomentInnerRefreshAction(
    private val fragment: MomentInnerFragment,
    private val page: RequestResult<MomentPageEntity>
) :
    () -> Unit {
    override fun invoke() {
        fragment.binding().srl.m(page.success)
        fragment.binding().srl.k(page.success)
    }
}
