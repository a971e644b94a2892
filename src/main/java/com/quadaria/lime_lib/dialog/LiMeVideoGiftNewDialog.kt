/*
 * Reuses the room gift dialog for the video screen and passes 2 as the base dialog's last
 * argument. It then hides the private-call, send-to-all and anchor-picking views and sets the
 * pager's top margin to 10dp.
 */
package com.quadaria.lime_lib.dialog

import androidx.fragment.app.FragmentActivity
import app.ui.setGone
import app.ui.setMarginTopDp
import app.webbridge.BaseAnchorListener

class LiMeVideoGiftNewDialog(
    activity: FragmentActivity, giftClickListener: BaseAnchorListener, readCallback: (String) -> Unit, openUrlCallback: (String) -> Unit,
    rechargeFrom: String = "",
    premiumPage: Boolean = false,
) :
    UnityRoomGiftNewDialog(
        activity, giftClickListener, readCallback, openUrlCallback,
        rechargeFrom, premiumPage, 2
    ) {

    override fun setupContent() {
        // Base setup runs first so these views are already set up before they are hidden.
        super.setupContent()
        with(viewBinding) {
            vp2.setMarginTopDp(10f)
            ivGoPrivate.setGone()
            llGiftAll.setGone()
            layArrow.setGone()
            laySelectAnchor.setGone()
            rcSelectAnchor.setGone()
            clickShowAllView.setGone()
            viewData.setGone()
        }
    }
}
