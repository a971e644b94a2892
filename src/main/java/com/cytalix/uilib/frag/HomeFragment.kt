/*
 * Builds a home screen that has a strip of tab labels over a pager of list fragments. The tab set
 * and order come from the global home list config, and four fixed tabs are used when that config
 * has no titles. initTabs fills three lists that share indices (titles, types, fragments) and
 * records the Following and default tab positions on the way. It then hands those lists to the
 * label strip and the pager adapter. When the user is logged in, hunt entry views are shown and a
 * random-list request is launched, whose result drives the avatar scroller set up in
 * observeViewModel. EventBus messages arrive on the main thread and switch tabs, show the
 * Following badge or refresh the hunt views.
 */
package com.cytalix.uilib.frag

import com.cytalix.uilib.databinding.FragmentHomeBinding
import app.adapter.FragmentListPagerAdapter
import app.analytics.EventTracker2
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.model.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import app.callbacks.HomePageChangeListener
import app.callbacks.PagerSyncLambda
import app.callbacks.TabBadgeConfigurator
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeListFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.toplib.view.MyTextView
import com.cytalix.uilib.R
import com.cytalix.uselib.net.push.PP_SseDelegate
import app.ui.dialog.DialogCallback
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.viewmodel3.HuntRandomVM
import app.viewmodel3.RandomCallListRequest
import app.viewmodel3.ResultDispatchLambda
import jm.Tips
import app.language.LanguageUtils
import org.greenrobot.eventbus.ThreadMode
import app.util.ViewPagerTouchSlop
import app.actions.UserSession
import app.download.ToastUtil

class HomeFragment : TopVMFragment<BaseViewModel, FragmentHomeBinding>()  {

    /**
     * Pager position selected once the pager is set up; it stays 0 unless a configured type equals
     * the config's defaultTitle.
     */
    var defaultTabIndex = 0

    /**
     * Read by refreshHuntVisibility, where 0 together with an active hunt hides both hunt views.
     */
    var huntPageIndex = 0

    /**
     * -1 means there is no Following tab, and the badge handler checks for that before using it;
     * the fallback tabs set it to 3.
     */
    var followingTabIndex = -1

    /**
     * Pager page saved when the fragment becomes invisible; onSupportVisible acts on it only when
     * it is above 0.
     */
    var lastPageIndex = -1


    /**
     * tabTitles, tabTypes and tabFragments are appended together, so index i in each describes the
     * same tab; the fixed type strings are used for lookups because the titles are localized.
     */
    val tabTitles = mutableListOf<String>()

    private val tabTypes = mutableListOf<String>()

    val tabFragments = mutableListOf<Fragment>()

    /**
     * Hands the hunt button and the bottom close icon to the base class.
     */
    override fun getHuntViews(): List<View> {
        return listOf(
            binding.fhClHunt,
            binding.fhIvHuntBottom,
        )
    }


    override fun initTabs() {
        // hlc serves only the emptiness check; the loop reads the config again through
        // UserSession.
        val hlc = UserSession.getGlobalConfig()?.homeListConfig
        var ci: Fragment
        var lp: Bundle

        // Config entries are appended in config order, unknown types add nothing, and a repeated
        // type adds a second tab, so the tab count can differ from the config list length.
        if (!hlc?.titles.isNullOrEmpty()) {
            UserSession.getGlobalConfig()?.homeListConfig?.titles?.forEachIndexed { index, type ->
                when (type) {
                    "Live" -> {
                        tabTitles.add(getString(R.string.a_home_live))
                        tabTypes.add("Live")
                        tabFragments.add(LiMeListFragment())
                    }


                    "Hot" -> {
                        tabTitles.add(getString(R.string.a_home_hot))
                        tabTypes.add("Hot")
                        // The ClubInFragment tabs differ only by the typeString argument they are
                        // given.
                        ci = ClubInFragment()
                        lp = Bundle()
                        lp.putString("typeString", "hotAnchorList")
                        ci.arguments = lp
                        tabFragments.add(ci)
                    }

                    "New" -> {
                        tabTitles.add(getString(R.string.a_home_new))
                        tabTypes.add("New")
                        ci = ClubInFragment()
                        lp = Bundle()
                        lp.putString("typeString", "newAnchorList")
                        ci.arguments = lp
                        tabFragments.add(ci)
                    }

                    "Following" -> {
                        tabTitles.add(getString(R.string.a_home_following))
                        tabTypes.add("Following")
                        // Read after the type is added, so it equals the new tab's index; for
                        // example, config [Live, Following] gives 1.
                        followingTabIndex = tabTypes.size - 1
                        ci = ClubInFragment()
                        lp = Bundle()
                        lp.putString("typeString", "followAnchorList")
                        ci.arguments = lp
                        tabFragments.add(ci)
                    }

                    "Potential" -> {
                        tabTitles.add(getString(R.string.a_home_potential))
                        tabTypes.add("Potential")
                        ci = ClubInFragment()
                        lp = Bundle()
                        lp.putString("typeString", "potentialAnchorList")
                        ci.arguments = lp
                        tabFragments.add(ci)
                    }

                    else -> {}
                }

                // lastIndexOf finds the tab just added; for a skipped unknown type it returns -1,
                // which coerceAtLeast turns into 0, so config [Hot, Foo] with defaultTitle Foo
                // selects tab 0.
                if (type == UserSession.getGlobalConfig()?.homeListConfig?.defaultTitle ?: "") {
                    defaultTabIndex = tabTypes.lastIndexOf(type).coerceAtLeast(0)
                }
            }
        } else {
            // The fallback titles and types must stay in the same order as the fragments added
            // below (Live, Hot, New, Following), because followingTabIndex is fixed at 3 to match
            // that order.
            tabTitles.add(getString(R.string.a_home_live))
            tabTypes.add("Live")
            tabTitles.add(getString(R.string.a_home_hot))
            tabTypes.add("Hot")
            tabTitles.add(getString(R.string.a_home_new))
            tabTypes.add("New")
            tabTitles.add(getString(R.string.a_home_following))
            tabTypes.add("Following")

            followingTabIndex = 3

            tabFragments.add(LiMeListFragment())
            ci = ClubInFragment()
            lp = Bundle()
            lp.putString("typeString", "hotAnchorList")
            ci.arguments = lp
            tabFragments.add(ci)
            ci = ClubInFragment()
            lp = Bundle()
            lp.putString("typeString", "newAnchorList")
            ci.arguments = lp
            tabFragments.add(ci)
            ci = ClubInFragment()
            lp = Bundle()
            lp.putString("typeString", "followAnchorList")
            ci.arguments = lp
            tabFragments.add(ci)
        }


        var index0 = 0
        val iterator0 = tabTitles.iterator()
        while (iterator0.hasNext()) {
            val next0 = iterator0.next()
            if (next0 == getString(R.string.a_home_potential)) {
                break
            }
            index0++
        }

        binding.ivSearch1.setOnClickListener {
            startFragment(SearchFragment())
        }


        // One label per title, added in list order, so child i of fhTl lines up with pager page i.
        for (i in tabTitles) {
            binding.fhTl.addView(MyTextView(requireContext()).apply {
                text = i
                gravity = Gravity.CENTER
                setSize(2)
                setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
            })
        }

        binding.vp.run {
            // A limit equal to the tab count keeps every page alive; coerceAtLeast(1) matters when
            // no tab was built, since ViewPager2 rejects a limit of 0.
            offscreenPageLimit = tabFragments.size.coerceAtLeast(1)
            ViewPagerTouchSlop.enlargeTouchSlop(this)
            adapter = FragmentListPagerAdapter(tabFragments, this@HomeFragment)
            val callback = HomePageChangeListener(this@HomeFragment)
            registerOnPageChangeCallback(callback)
        }

        // React to tab selection changes
        binding.fhTl.observeIndexChange(action = PagerSyncLambda(binding))

        //设置选中某一页
        binding.vp.setCurrentItem(defaultTabIndex)

        //通过TextPaint设置Shader来绘制水平渐变效果
        binding.tvQuickMatch.paint.shader = LinearGradient(
            0f,// x0 渐变的起始点x坐标
            0f,// y0 渐变的起始点y坐标
            binding.tvQuickMatch.paint.measureText(getString(R.string.quick_match_string) ?: ""),// x1 渐变结束点x坐标
            0f,// y1 渐变结束点y坐标
            intArrayOf(Color.WHITE, Color.parseColor("#FFFBBF")),// 渐变色数组
            floatArrayOf(0f, 1.0f),// 位置数组
            Shader.TileMode.CLAMP// 平铺方式
        )


        // The logged-in path shows the hunt entry and its free-count text and launches the
        // random-list request; the bottom group stays hidden once huntBottomHidden has been set by
        // tapping fhIvHuntBottom.
        if (UserSession.isLoggedIn()) {
            //遮罩
            binding.fhGroupHuntBottom.visibility = if (UserSession.huntBottomHidden) View.GONE else View.VISIBLE
            binding.fhClHunt.visibility = View.VISIBLE
            binding.fhTvHunt.text = getString(R.string.free_hunt_num) + " *" + UserSession.freeHuntCount()
            binding.fhTvHunt.visibility =
                if (UserSession.freeHuntCount() > 0) View.VISIBLE else View.GONE
            // The cast assumes viewModel2 holds the HuntRandomVM that createViewModel builds.
            val huntRandomVM = viewModel2 as HuntRandomVM
            launchRequest(huntRandomVM, RandomCallListRequest(2, null), ResultDispatchLambda(huntRandomVM, 0))
        } else {
            //遮罩
            binding.fhGroupHuntBottom.visibility = View.GONE
            binding.fhClHunt.visibility = View.GONE
        }
    }

    /**
     * After the base refresh, broadcasts a request for any subscriber that shows Following data to
     * reload.
     */
    override fun refreshFollowing() {
        super.refreshFollowing()
        EventBusHelper.post(EventMessage("EVENT_REFRESH_HOME_FOLLOWING_DATA"))
    }

    var firstVisible = true

    override fun onViewClick(view: View) {
        when (view) {
            binding.fhClHunt -> {
                // With no network only a tip is shown; otherwise EVENT_CLOSE_LIME is posted before
                // the hunt screen opens, and the start is tracked with huntSource and whether free
                // hunts remain.
                if (PP_SseDelegate.hasInterNet) {
                    EventBusHelper.post(EventMessage("EVENT_CLOSE_LIME"))
                    startActRootFragment(ActiveHuntFragment())
                    EventTracker2.trackStartMatch("match_button", huntSource, UserSession.freeHuntCount() > 0)
                } else {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }

            binding.fhIvHuntBottom -> {
                // Storing the flag in UserSession keeps the bottom group hidden in later initTabs
                // and refreshHuntVisibility calls.
                UserSession.huntBottomHidden = true
                binding.fhGroupHuntBottom.visibility = View.GONE
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the avatar loop that observeViewModel starts once.
        binding.fhLsa.stopLoop()
    }

    /**
     * Delivered on the main thread because every branch touches views or the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_USER_HUNT_DIALOG" -> {
                startActRootFragment(ActiveHuntFragment())
            }

            "EVENT_SHOW_HOME_FOLLOWING_BADGE" -> {
                // The badge is shown only when a Following tab exists and the user is not already
                // on it.
                if (binding.vp.currentItem != followingTabIndex && followingTabIndex != -1) {
                    //显示Following标题红点
                    binding.fhTl.updateTabBadge(followingTabIndex, TabBadgeConfigurator)
                }
            }

            "EVENT_HOME_PAGE_SCROLL_TO_TOP" -> {
                // Only the current page is notified, and only if it implements DialogCallback.
                val f = tabFragments[binding.vp.currentItem]
                (f as? DialogCallback)?.onDismissed()
            }

            "EVENT_CHANGE_HOME_TAB" -> {
                // Switches only when the payload is the Int 0; extra must be a tab type such as
                // "Hot", not a localized title, unknown types are ignored, and indexOf picks the
                // first matching tab.
                if ((event.payload as? Int) != null && event.payload == 0) {
                    if (tabTypes.contains(event.extra)) {
                        binding.vp.setCurrentItem(tabTypes.indexOf(event.extra))
                    }
                }
            }

            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                refreshHuntVisibility()
            }

            // 免费剩余狩猎次数有变化
            "EVENT_ACTIVE_HUNTING_FREE" -> {
                refreshHuntText()
            }
        }

    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        lastPageIndex = binding.vp.currentItem
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshHuntText()
        // On return, when the saved page is past the first, the language is Arabic and a live
        // session is running, the pager jumps to page 0 and then back to the saved page, each jump
        // posted separately so the second runs in a later message.
        if (lastPageIndex > 0 && LanguageUtils.isArabic() && LiMeDelegate.isLiving()) {
            binding.vp.post {
                binding.vp.setCurrentItem(0, false)
                binding.vp.post {
                    binding.vp.setCurrentItem(lastPageIndex, false)
                }
            }
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel2 as HuntRandomVM).huntList.observe(this) {
            // res is cleared and refilled on each emission; an empty list is replaced by three
            // placeholder drawables, otherwise the avatars are used.
            binding.fhLsa.res.clear()
            val resultList = if (it.isEmpty()) {
                listOf(
                    R.drawable.icon_active_head,
                    R.drawable.icon_active_head,
                    R.drawable.icon_active_head
                )
            } else {
                it.map { it.avatar }
            }
            binding.fhLsa.res.addAll(resultList)
            //真实头像群滚动
            val fhLsa = binding.fhLsa
            // The started flag makes later emissions only replace res, without adding avatars
            // again or restarting the loop.
            if (!fhLsa.started) {
                fhLsa.addAvatar(11)
                fhLsa.addAvatar(9)
                fhLsa.started = true
                fhLsa.startLoop()
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The ViewModel is scoped to this fragment, so it lasts as long as the fragment instance
        // does.
        return ViewModelProvider(this).get(HuntRandomVM::class.java)
    }

    fun refreshHuntVisibility() {
        if (UserSession.isLoggedIn()) {
            // && binds tighter than ||, so for the bottom group huntPageIndex 0 with an active
            // hunt hides it, and huntBottomHidden hides it on its own.
            binding.fhClHunt.visibility = if (huntPageIndex == 0 && UserSession.isHuntActive()) View.GONE else View.VISIBLE
            binding.fhGroupHuntBottom.visibility =
                if (huntPageIndex == 0 && UserSession.isHuntActive() || UserSession.huntBottomHidden) View.GONE else View.VISIBLE
        } else {
            binding.fhClHunt.visibility = View.GONE
            binding.fhGroupHuntBottom.visibility = View.GONE
        }

    }

    fun refreshHuntText() {
        // Does nothing when logged out; a count above 0 shows the count label with bottom text 1,
        // and 0 hides it and switches to bottom text 2.
        if (UserSession.isLoggedIn()) {
            binding.fhTvHunt.text = getString(R.string.free_hunt_num) + " *" + UserSession.freeHuntCount()
            if (UserSession.freeHuntCount() > 0) {
                binding.fhTvHunt.visibility = View.VISIBLE
                binding.fhTvHuntBottom.text = getString(R.string.active_hunt_bottom_1)
            } else {
                binding.fhTvHunt.visibility = View.GONE
                binding.fhTvHuntBottom.text = getString(R.string.active_hunt_bottom_2)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and sent with trackStartMatch when the hunt button is tapped.
         */
        var huntSource = ""
    }
}
