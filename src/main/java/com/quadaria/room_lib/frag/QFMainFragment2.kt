package com.quadaria.room_lib.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cytalix.imlib.R
import me.yokeyword.fragmentation.SupportFragment

/**
 * Hosts a room's screen (a live or multi-beam room fragment) as its only child, so the room can be
 * put in the activity's window container and found there by its class.
 */
class QFMainFragment2() : SupportFragment() {

    private var content: SupportFragment? = null

    constructor(content: SupportFragment) : this() {
        this.content = content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = R.id.qf_main_content
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val child = content ?: return
        // After a restore the child is already there.
        if (childFragmentManager.findFragmentById(R.id.qf_main_content) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.qf_main_content, child)
                .commitAllowingStateLoss()
        }
    }
}
