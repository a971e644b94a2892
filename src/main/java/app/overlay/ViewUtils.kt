/*
 * Helpers for overlay views: they find the activity root FrameLayout, read the pointer id of a
 * touch event, get the current activity, and add a view to a parent.
 */
package app.overlay

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import tracker.ActivityTracker

val Activity.decorViewOf: FrameLayout?
    get() = try {
        // A decor view that is not a FrameLayout fails the cast and yields null.
        window.decorView as FrameLayout
    } catch (e: Exception) {
        null
    }

val MotionEvent.getActivePointerId: Int
    get() = try {
        // Gives the id of the pointer at actionIndex, or -1 if that lookup throws.
        getPointerId(actionIndex)
    } catch (e: java.lang.Exception) {
        -1
    }

val getCurrentActivity: Activity?
    get() = ActivityTracker.activityRef?.get()

fun ViewGroup.attachView(view: View?, params: ViewGroup.LayoutParams?) {
    if (view == null) return

    // addView throws for a child that already has a parent, so the view is detached from any other
    // parent first.
    if (view.parent == this) return
    (view.parent as? ViewGroup)?.removeView(view)

    if (params == null) {
        addView(view)
    } else {
        addView(view, params)
    }
}
