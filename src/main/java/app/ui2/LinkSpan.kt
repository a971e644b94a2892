/*
 * Clickable text span that, when tapped, records an analytics event, logs the URL and opens that
 * URL in a web fragment started as a root fragment of the hosting activity.
 */
package app.ui2

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.EventTracker2
import logging.Logger
import com.cytalix.uilib.frag.WebFragment
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

class LinkSpan(val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventTracker2.trackEvent("click_moment_link", null);
        Logger.log("点击链接：------------ $url")
        // The view's context must be a SupportActivity, otherwise this cast throws
        // ClassCastException.
        val activity = widget.context as SupportActivity
        // The fragment is created reflectively, so WebFragment needs a public no-argument
        // constructor, and its arguments are set before it is started.
        val newInstance = WebFragment::class.java.newInstance() as SupportFragment
        val bundle = Bundle()
        bundle.putString("title", null)
        bundle.putString("openUrl", url)
        bundle.putString("additional", "")
        bundle.putBoolean("messageJump", false)
        newInstance.arguments = bundle
        activity.startRootFragment(newInstance)

    }
}
