package app.callbacks

import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.appsflyer.internal.AFd1uSDK
import com.blankj.utilcode.util.r_2
import com.google.android.material.search.SearchView
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.uilib.databinding.ItemVideoListBinding
import com.cytalix.uilib.frag.AnchorDetailsMomentsFragment
import com.cytalix.uilib.frag.PHB_PersonalFragment

import common.ScreenMetrics
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * kind picks the cast of target and the work done. An unknown kind casts target as
 * ItemVideoListBinding.
 */
class WorkRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val t = target as AnchorDetailsMomentsFragment
                AnchorDetailsMomentsFragment.refreshEmptyState(t)
            }
            1 -> {
                val pv = (target as PHB_PersonalFragment).getBinding().appBar
                val a = IntArray(2); pv.getLocationOnScreen(a)
                val h = (target as PHB_PersonalFragment).getBinding().appBar.height
                // This is the bottom edge of the app bar in screen coordinates. For example, a top
                // of 120 px plus a height of 200 px gives 320, posted with EVENT_PHB_INIT_POS.
                val bottom = a[1] + h
                val appBarHeight = (target as PHB_PersonalFragment).getBinding().appBar.height
                ScreenMetrics.appBarHeight = appBarHeight
                r_2.c("PHB").f(appBarHeight, "appBarHeight")
                EventBusHelper.post(EventMessage("EVENT_PHB_INIT_POS", bottom))
            }
            2 -> {
                AFd1uSDK.b(target as AFd1uSDK)
            }
            3 -> SearchView.d(target as SearchView)
            4 -> {
                val x = target as h1.x0_2
                x.o0(x.j0(), 1028, h1.d_2())
                x.e.d()
            }
            5 -> {
                // Resolves the delegated worker and starts it once its constraints are met
                val w = target as ConstraintTrackingWorker
                if (w.h.a !is k4.a_2.b_2) {
                    val value = w.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val className = value as? String
                    val log = z3.j_2.d()
                    // A null or empty class name fails the work without a retry.
                    if (!className.isNullOrEmpty()) {
                        w.i = w.b.e.a(w.a, className, w.e)
                        if (w.i == null) {
                            log.a(m4.a_2.a, "No worker to delegate to.")
                            w.h.i(ListenableWorker.Result.Failure())
                        } else {
                            val workManager = a4.q0_2.d(w.a)
                            val rawWorkSpec = workManager.c.u().t(w.b.a.toString())
                            // With no stored spec for this work's id, the work fails rather than
                            // retrying.
                            if (rawWorkSpec == null) {
                                w.h.i(ListenableWorker.Result.Failure())
                            } else {
                                val constraints = e4.e_2(workManager.j)
                                val constraintsListener = e4.h_2.a(constraints, rawWorkSpec, workManager.d.a(), w)
                                // The constraints listener is attached to the result future before
                                // any branch below completes it.
                                w.h.addListener(com.appsflyer.internal.q_2(constraintsListener, 2), j4.x_2())
                                if (constraints.a(rawWorkSpec)) {
                                    log.a(m4.a_2.a, "Constraints met for delegate $className")
                                    try {
                                        // w.i was assigned and checked non-null just above.
                                        val delegated = w.i!!.startWork()
                                        // The listener runs on w.b.c once the delegated future
                                        // completes.
                                        delegated.addListener(g4.f_2(2, w, delegated), w.b.c)
                                    } catch (t: Throwable) {
                                        val tag = m4.a_2.a
                                        // The debug log is written only when the level threshold c
                                        // is 3 or below.
                                        if ((log as z3.j_2.a_2).c <= 3) {
                                            Log.d(tag, "Delegated worker $className threw exception in startWork.", t)
                                        }
                                        // g is read under lock f. When g is set, a failed start
                                        // becomes a retry, otherwise a failure.
                                        synchronized(w.f) {
                                            if (w.g) {
                                                log.a(tag, "Constraints were unmet, Retrying.")
                                                w.h.i(ListenableWorker.Result.Retry())
                                            } else {
                                                w.h.i(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    // Unmet constraints ask for a retry instead of failing the
                                    // work.
                                    log.a(m4.a_2.a, "Constraints not met for delegate $className. Requesting retry.")
                                    w.h.i(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    } else {
                        log.b(m4.a_2.a, "No worker to delegate to.")
                        w.h.i(ListenableWorker.Result.Failure())
                    }
                }
            }
            6 -> { val t = target as DLopFragment; t.updateViews() }
            else -> { val t = target as ItemVideoListBinding; t.tvName.maxWidth = t.viewL.width }
        }
    }
}
