package com.quadaria.room_lib.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.cytalix.imlib.R
import com.quadaria.lime_lib.LiMeDelegate
import event.bus.EventBusHelper
import event.bus.EventMessage
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts a room's screen (a live or multi-beam room fragment) as its only child, so the room can be
 * put in the activity's window container and found there by its class. The main screen hides that
 * container before it puts this fragment there: the container shows once the room is in place, hides
 * while the room is minimized, and hides again when this fragment is removed.
 */
class QFMainFragment2() : SupportFragment() {

    private var content: SupportFragment? = null
    private var windowContainer: View? = null

    constructor(content: SupportFragment) : this() {
        this.content = content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            windowContainer = container
            id = R.id.qf_main_content
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        showContainer()
        val child = content ?: return
        // After a restore the child is already there.
        if (childFragmentManager.findFragmentById(R.id.qf_main_content) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.qf_main_content, child)
                .commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        if (event.what == "EVENT_MINIMIZE_WINDOW_CHANGE") showContainer()
    }

    private fun showContainer() {
        windowContainer?.visibility = if (LiMeDelegate.isMinimize) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        val container = windowContainer
        // A room put in this one's place keeps the container showing.
        if (container != null && parentFragmentManager.findFragmentById(container.id).let { it == null || it === this }) {
            container.visibility = View.INVISIBLE
        }
        super.onDestroyView()
    }
}
