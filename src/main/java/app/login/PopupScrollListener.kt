/*
 * Keeps a popup's arrow matched to its placement whenever the observed view tree scrolls. When the
 * owner's anchor and popup both exist and the popup is showing, a popup above the anchor shows the
 * down arrow and hides the up one, and otherwise the reverse. Nothing runs once
 * CrashShield.isReported is true for ImageLoaderHelper, and any throwable is reported there
 * instead of thrown.
 */
package app.login

import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import app.crash2.CrashShield

class PopupScrollListener(val owner: ImageLoaderHelper) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {

        if (!CrashShield.isReported(ImageLoaderHelper::class.java)) {
            try {
                val owner: ImageLoaderHelper =
                    this.owner
                val anchor: View? = owner.anchorRef.get()
                anchor?.let {
                    val popupWindow: PopupWindow? = owner.popupWindow
                    popupWindow?.let { popup: PopupWindow ->
                        if (popup.isShowing) {
                            if (popup.isAboveAnchor) {
                                val arrows: ImageLoaderHelper.Arrows? = owner.arrows
                                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden arrow
                                // keeps its layout space.
                                arrows?.let { arrow: ImageLoaderHelper.Arrows ->
                                    arrow.upArrow.visibility = 4
                                    arrow.downArrow.visibility = 0
                                }
                            } else {
                                val arrows: ImageLoaderHelper.Arrows? = owner.arrows
                                arrows?.let { arrow: ImageLoaderHelper.Arrows ->
                                    arrow.upArrow.visibility = 0
                                    arrow.downArrow.visibility = 4
                                }
                            }


                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.reportCrash(ImageLoaderHelper::class.java, e)
            }

        }
    }
}
