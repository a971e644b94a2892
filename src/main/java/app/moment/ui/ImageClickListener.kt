/*
 * Logs a "click_img_view" event, then passes its fixed index to the owner's onImageClick callback.
 */
package app.moment.ui

import android.view.View
import app.analytics.EventTracker2

class ImageClickListener(
    private val owner: ImageClickOwner,
    private val index: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        EventTracker2.trackEvent("click_img_view", properties = null)
        owner.onImageClick.invoke(index)
    }
}
