/*
 * One-shot layout listener that, once the seat grid has laid out, adds a full-screen
 * LiMeMultiTipPrivateView over the activity's content. It places the tip's tipIvSecond under the
 * third grid item's anchor layout, records the tip as the fragment's tipView with a
 * DismissTipAction, and marks privateTipKey so the tip is not shown again.
 */
package com.quadaria.lime_lib.frag

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipPrivateView
import app.ui.setMargins
import app.ui.visible

class MicPrivateTipLayoutListener(private val view: View, private val fragment: LiMeMultiFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // It removes itself first, so it runs only once even when a check below returns early.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val gridLayoutManager = fragment.binding.rcMic.layoutManager ?: return
        // Position 2 is the third grid item. If that item is not laid out, nothing is shown and
        // the key stays unset.
        val childView = gridLayoutManager.findViewByPosition(2) ?: return
        val lay_anchor = childView.findViewById<View>(R.id.content_lay_anchor) ?: return
        val activity = fragment.activity ?: return
        val parentView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view1 = LiMeMultiTipPrivateView(
            fragment.requireContext(),
        )
        parentView.addView(view1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fragment.tipView = view1
        view1.dismissAction = DismissTipAction(fragment, parentView, view1)
        val locationOnScreen = IntArray(2)
        lay_anchor.getLocationOnScreen(locationOnScreen)
        // For example, an anchor 300 px wide at 3x density gives its screen X plus (300 - 150) / 2 = 75 px.
        val childMidX = locationOnScreen[0] + (lay_anchor.width - SizeUtils.dp2px(50f)) / 2
        // 28dp above the anchor layout's bottom edge.
        val childY = locationOnScreen[1] + lay_anchor.height - SizeUtils.dp2px(28f)
        view1.binding.tipIvSecond.setMargins(childMidX, childY)
        view1.visible()

        // Written only after the tip is actually added.
        SPUtils.getInstance("").put(fragment.privateTipKey, true)
    }
}
