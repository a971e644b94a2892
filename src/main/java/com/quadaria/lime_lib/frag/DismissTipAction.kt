/*
 * Dismiss callback for the private-seat tip: it clears the fragment's tipView, then removes the
 * tip view from the given parent.
 */
package com.quadaria.lime_lib.frag

import android.view.ViewGroup
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipPrivateView

class DismissTipAction(private val fragment: LiMeMultiFragment, private val parentView: ViewGroup, private val view1: LiMeMultiTipPrivateView?) : () -> Unit {
    override fun invoke() {
        fragment.tipView = null
        parentView.removeView(view1)
    }
}
