/*
 * Routes one click to one of five behaviours chosen by the integer kind, casting the shared
 * listener to the type that kind expects. Kind 0 goes back from a fragment and kind 1 passes a
 * back press to a web dialog. Kind 2 starts a wheel spin in a dialog, and kind 3 opens a game
 * dialog and logs where the click came from. Any other kind handles an expiry dialog. A wrong
 * pairing of kind and listener fails with a ClassCastException when clicked.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.blankj.utilcode.util.NetworkUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.WheelDialog
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uilib.dialog.HYExpiredDialog
import com.cytalix.uilib.frag.SJHYFragment
import com.cytalix.uilib.frag.ZCFragment
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.dialog.LiMeWebDialog

import app.download.ToastUtil
import app.talvolia.WheelAnimEndListener
import app.talvolia.WheelAnimUpdater
import app.analytics.EventTracker2
import com.blankj.utilcode.util.ActivityUtils

import me.yokeyword.fragmentation.SupportActivity

import org.json.JSONObject

/**
 * The listener's declared type is only a common supertype; each branch casts it to the concrete
 * class that its kind requires.
 */
class ActionClickListener5(@JvmField val listener: View.OnCreateContextMenuListener, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> ZCFragment.goBack(listener as ZCFragment)
            1 -> (listener as LiMeWebDialog).onBackPressed()
            2 -> {
                val dialog = listener as WheelDialog
                // The connection check comes first, so an offline tap only shows a toast and never
                // reaches the canSpin callback.
                if (!NetworkUtils.isConnected()) {
                    val message = dialog.context.getString(R.string.a_qidong_connect_fail)
                    ToastUtil.show(message)
                } else if (dialog.canSpin.invoke()) {
                    // The start button and dialog cancellation are turned off before the spin
                    // starts, so the dialog cannot be tapped again or dismissed while the wheel
                    // turns.
                    dialog.getViewBinding().layoutStart.isClickable = false
                    dialog.setCancelable(false)
                    val wheelView = dialog.getViewBinding().wheelView
                    // With no items no animation runs, but hasSpun is still set to true below.
                    if (!wheelView.items.isEmpty()) {
                        wheelView.idle = false
                        val result = wheelView.items.random()
                        // The animation repeats 0 to 360 sweeps and ends at 360 minus the result's
                        // index times the slice angle. For example, with 8 items and the result at
                        // index 2 it ends at 360 - 2 * 45 = 270.
                        val animator = ValueAnimator.ofFloat(0.0f, 360.0f, 0.0f, 360.0f, 0.0f, 360.0f,
                                0.0f, 360.0f, 0.0f, 360.0f, 0.0f, 360.0f, 0.0f, 360.0f, 0.0f,
                                360.0f, 0.0f, 360.0f, 0.0f, 360.0f, 0.0f, 360.0f, 0.0f, 360.0f, 0.0f, 360.0f,
                                0.0f, 360 - wheelView.items.indexOf(result) * (360.0f / wheelView.items.size))
                        animator.duration = 4000L
                        animator.interpolator = AccelerateDecelerateInterpolator()
                        animator.addUpdateListener(WheelAnimUpdater(wheelView))
                        // The end listener receives the chosen result, so the outcome is fixed
                        // before the animation starts.
                        animator.addListener(WheelAnimEndListener(wheelView, result))
                        animator.start()
                    }
                    dialog.hasSpun = true
                }
            }
            3 -> {
                listener as QFMainActivity
                // The game dialog opens only when a recorder exists, but the click event below is
                // logged either way.
                AppApplication.recorder?.let { listener.openGameDialog() }
                // The source stays "other" unless the top activity's top fragment matches one of
                // the two names below. For the room fragment, a room type other than 1 or 2 also
                // keeps "other".
                var from = "other"
                val current = ActivityUtils.getTopActivity()
                (current as? SupportActivity)?.takeIf { it.topFragment != null }?.topFragment?.javaClass?.canonicalName?.let {
                    when (it) {
                        "com.cytalix.agoralib.frag.DLFragment" -> from = "private"
                        "com.quadaria.room_lib.frag.QFMainFragment2" -> when (LiMeDelegate.currLiMeData?.roomType) {
                            1 -> from = "multi-beam"
                            2 -> from = if (LiMeDelegate.currLiMeData?.videoChatRoom?.isPremiumRoom == true) "premium" else "live"
                        }
                    }
                }
                EventTracker2.trackEvent("game_ball_click", JSONObject().apply {
                    put("from", from)
                    // Without a recorder the game id is logged as 0.
                    put("gameid", AppApplication.recorder?.gameId ?: 0)
                })
            }
            else -> {
                val dialog = listener as HYExpiredDialog
                EventTracker2.trackValueEvent("svip_expire_popup", "full")
                // The new fragment becomes the root of the dialog's activity before the dialog is
                // dismissed.
                dialog.activity.startRootFragment(SJHYFragment())
                dialog.dismiss()
            }
        }
    }
}
