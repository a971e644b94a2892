/*
 * Handles the result of a report on the moment detail screen by passing the moment's id, its paid
 * flag and the localized success and failure texts to the view model.
 */
package com.dradabex.moment_lib.frag

import android.content.Context
import app.moment2.MomentVM
import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReportResultHandler(val momentRef: Ref.ObjectRef<MomentEntity?>, val frag: MomentDetailsFrag) : Lambda<Unit>(1), Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        (p1 as Number).toInt()
        // The moment is read at call time; nothing happens when it is null or when the fragment
        // has no context, since both strings need one.
        val moment = momentRef.element
        if (moment == null) return
        frag.context?.apply {
            val reportSuccess = getString(R.string.uilib_report_success)
            val reportFail = getString(R.string.uilib_report_failed)
            (frag.viewModel as MomentVM)
                .handleMomentAction(reportSuccess, moment.momentId, reportFail, moment.isPaidMoment)
        }
    }


}
