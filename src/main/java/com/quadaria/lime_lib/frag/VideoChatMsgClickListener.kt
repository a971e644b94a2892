package com.quadaria.lime_lib.frag

import android.view.View
import la.MsgClickListener

/** A chat message tapped in the single-host room: the translate pop-up opens under it. */
class VideoChatMsgClickListener(private val fragment: LiMeVideoChatFragment) : MsgClickListener {
    override fun onItemClick(position: Int, view: View) {
        val message = fragment.messageAdapter?.items?.getOrNull(position) ?: return
        val popup = fragment.translateDialog
        popup.message = message
        popup.showAsDropDown(view)
    }
}
