/*
 * Hosts a two-page pager of conversations and call history, with a tab strip that stays in step
 * with the pager in both directions. Each page change fires an analytics event, toggles the menu
 * group and posts an EventBus message carrying the new page's DialogCallback state. The
 * onMessageEvent subscriber handles traffic the other way: it clears the delete toggle and
 * forwards scroll-to-top requests to the page on screen. Each time the fragment becomes visible on
 * the messages page, it may show a notification guide dialog if system notifications are off.
 */
package com.cytalix.uilib.frag

import app.analytics.EventTracker2
import org.json.JSONObject
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import app.callbacks.ReadAllClickListener
import com.blankj.utilcode.util.SPUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentMessageBinding
import com.cytalix.uilib.dialog.NotificationGuideDialog
import app.ui.dialog.DialogCallback
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.gift.FragmentTabAdapter
import jm.NetProperty
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible

class MessageFragment : BaseBindingFragment<FragmentMessageBinding>() {

    /**
     * Kept as a field so the page callback and the scroll-to-top event can look up the page
     * fragments by position.
     */
    var pagerAdapter: FragmentTabAdapter? = null
    /**
     * Created lazily and reused across visits, and dismissed before each check in
     * onSupportVisible.
     */
    var notificationDialog: NotificationGuideDialog? = null

    override fun initView() {
        // 设置标题和tab
        val title = SpannableString(getString(R.string.message))
        title.setSpan(ForegroundColorSpan(Color.parseColor("#3EEBD5")), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tabLayout.setTabData(arrayOf(getString(R.string.message), getString(R.string.call)))
        // Maps tab to pager; the page callback below maps pager to tab, so either input keeps both
        // in step.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vp2Msg.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        for (i in 0 until binding.tabLayout.getTabCount()) {
            val tv_title: TextView = binding.tabLayout.getTitleView(i)
            val typeface = Typeface.createFromAsset(_mActivity.assets, "gilroy-bold-4.otf")
            tv_title.typeface = typeface
        }
        // The page callback repeats this check, so when it is true the menu group stays hidden on
        // every page.
        if (NetProperty.isSh()) {
            binding.menuGroup.setGone()
        }
        val fragIm = ConversationsFragment()
        val fragCall = CallHistoryFragment()
        val list = mutableListOf<Fragment>(fragIm, fragCall)
        pagerAdapter = FragmentTabAdapter(list, this)
        binding.vp2Msg.adapter = pagerAdapter
        // With two pages, a limit of 2 keeps both fragments alive offscreen.
        binding.vp2Msg.offscreenPageLimit = 2
        binding.vp2Msg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                // Page 1 is the call history, which never shows the menu group; page 0 shows it
                // only when the isSh check is false.
                if (position == 1) {
                    EventTracker2.trackEvent("click_calls", null as JSONObject?)
                    binding.menuGroup.setGone()
                } else {
                    EventTracker2.trackEvent("click_messages", null as JSONObject?)
                    if (!NetProperty.isSh()) {
                        binding.menuGroup.setVisible()
                    }
                }
                // getOrNull yields null for a position outside the list, and the is-check then
                // skips the post.
                var frag: Fragment? = pagerAdapter?.fragments?.getOrNull(position)
                if (frag is DialogCallback) {
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_MESSAGE_TAB_CHANGE_SCROLL_TOP_ICON",
                            (frag as DialogCallback).isDismissable()
                        )
                    )
                }
            }
        })

        binding.ivReadAll.setDebouncedClickListener(ReadAllClickListener())
        // Flips the icon's selected state and broadcasts the new value;
        // EVENT_CLOSE_CONVERSATION_SELECT clears it again in onMessageEvent.
        binding.ivDelete.setDebouncedClickListener {
            val isSelected = it.isSelected
            it.isSelected = !isSelected
            EventBusHelper.post(EventMessage("EVENT_CONVERSATION_SELECT", !isSelected))
        }

        binding.ivBack.setOnClickListener {
            _mActivity.pop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_CLOSE_CONVERSATION_SELECT" -> {
                binding.ivDelete.setSelected(false)
            }
            "EVENT_MESSAGE_PAGE_SCROLL_TO_TOP" -> {
                // Sends the request only to the page currently shown, and only if that page
                // implements DialogCallback.
                var frag: Fragment? = pagerAdapter?.fragments?.getOrNull(binding.vp2Msg.currentItem)
                if (frag is DialogCallback) {
                    (frag as DialogCallback).onDismissed()
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs only when the messages page is current. Example: notifications are disabled and
        // this user has no stored flag, so getBoolean returns its default true and the guide is
        // shown.
        if (isSupportVisible && binding.vp2Msg.currentItem == 0) {
            notificationDialog?.dismiss()
            if (!NotificationManagerCompat.from(_mActivity).areNotificationsEnabled() && SPUtils.getInstance("").getBoolean(
                    UserSession.userKey() + "_show_notification_guide",
                    true
                )
            ) {
                if (notificationDialog == null) {
                    notificationDialog = NotificationGuideDialog(_mActivity)
                }
                if (notificationDialog != null && !notificationDialog!!.isShowing()) {
                    notificationDialog!!.show()
                }
            }
        }
    }
}
