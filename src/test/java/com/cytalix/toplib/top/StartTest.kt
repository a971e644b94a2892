/*
 * Checks that the application object is both TopApplication's instance and Utils' app. It also
 * checks that a TopActivity subclass sets its binding as the content view, calls initView, and
 * shows and hides its loading dialog. ProbeActivity is the smallest such activity: it only records
 * that initView ran.
 */
package com.cytalix.toplib.top

import app.core.AppRestartGuard
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.cytalix.toplib.databinding.DialogCBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ProbeActivity : TopActivity<DialogCBinding>() {
    var started = false
    override fun initView() {
        started = true
    }
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun applicationStartsAndIsSharedWithUtils() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, TopApplication.instance)
        assertSame(app, Utils.getApp())
    }

    @Test
    fun activityInflatesItsBindingAndShowsLoading() {
        // opened first but not the launcher: AppRestartGuard would restart the app unless the screen is on its list
        AppRestartGuard.excludedActivities.add(ProbeActivity::class.java.name)
        // setup() drives create, start and resume, so initView has run before the asserts below.
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        assertTrue(activity.started)
        // The binding's root must be the first child of android.R.id.content, which is where a
        // view passed as the content view ends up.
        assertSame(activity.viewBinding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        activity.showLoading(false)
        // Idling the main looper runs pending tasks, so a dialog shown through a posted message is
        // on screen before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        activity.dismissLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
