/*
 * Builds the conversation list's swipe menus and handles clicks on banner pages. A banner click
 * logs the banner name, then picks one of four outcomes. Type 8 or a "toSvip" redirect opens the
 * subscription dialog. Type 7 opens a chat with the account whose id is in extraData. A blank or
 * missing redirect does nothing. Any other banner opens a web fragment on redirectAddr. Every
 * opening path assumes the pager's context is a SupportActivity.
 */
package app.listeners

import android.app.Activity
import android.app.Dialog
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.zhpan.bannerview.BannerViewPager
import me.yokeyword.fragmentation.SupportActivity
import app.analytics.EventTracker2
import app.chat.ChatFragmentFactory
import android.view.View
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator

/**
 * One instance serves several callbacks, and each override casts target to the type it needs. A
 * target of any other type throws ClassCastException. (Its ExoPlayer listener event, run only
 * inside ExoPlayer, which is not on the class path, is left out.)
 */
class BannerClickHandler(private val target: Any) : SwipeMenuCreator, BannerViewPager.OnPageClickListener {

    override fun onCreateMenu(
        selectedItem: SwipeMenu?,
        selectedItem1: SwipeMenu?,
        position: Int
    ) {
        val fragment = target as ConversationsFragment
        fragment.buildSwipeMenu(selectedItem, selectedItem1)
    }

    override fun onPageClick(clickedView: View, position: Int) {
        val viewPager = target as BannerViewPager<*>
        // position indexes the pager's data list directly, so it must be within its bounds and the
        // item must be a BannerData.
        val bannerData = viewPager.data[position] as BannerData
        val name = bannerData.name
        EventTracker2.logParam("recharge", name ?: "")
        // This check runs first, so a type 7 banner whose redirect is "toSvip" still opens the
        // subscription dialog.
        if (bannerData.type == 8 || bannerData.redirectAddr == "toSvip") {
            val context = viewPager.context
            context as SupportActivity
            // The dialog is created through its (Activity, int) constructor
            val dialog = SVipSubscriptionDialog::class.java
                .getConstructor(Activity::class.java, Int::class.javaPrimitiveType)
                .newInstance(context, 1) as Dialog
            dialog.show()
        } else {
            if (bannerData.type == 7) {
                val context = viewPager.context
                context as SupportActivity
                val anchorData = PP_PersonData()
                val extraData = bannerData.extraData
                // extraData must hold a decimal integer: null throws NullPointerException and
                // non-numeric text throws NumberFormatException, while "123" gives account id 123.
                extraData!!
                val anchorId = extraData.toInt()
                anchorData.accountId = anchorId
                context.startRootFragment(
                    ChatFragmentFactory.newChatFragment(
                        anchorData
                    )
                )
            } else {
                val redirectAddr = bannerData.redirectAddr
                if (redirectAddr == null || redirectAddr.isBlank()) {
                    return
                }
                val context = viewPager.context
                context as SupportActivity
                val fragmentArguments = ChatFragmentFactory.newWebFragment(
                    bannerData.getNameWithLanguage(),
                    12,
                    bannerData.redirectAddr,
                    false
                )
                context.startRootFragment(fragmentArguments)
            }
        }
    }
}
