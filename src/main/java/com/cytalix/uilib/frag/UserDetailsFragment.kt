/*
 * Shows a user's profile: a media pager with a page indicator, a grid of medals and a menu to
 * report or block the user. Arguments are parsed in initViews and again in onNewBundle, because
 * SingleTask reuses the instance. Each parse is followed by a user-detail request and a medal-list
 * request through PersonDetailViewModel. Results come back through the observers set up in
 * observeViewModel. EventBus messages reorder the medals and keep the blocked flag current. If
 * parsing leaves accountId at 0, the fragment closes itself.
 */
package com.cytalix.uilib.frag

import androidx.core.graphics.Insets
import app.adapter.EventLabelAdapter
import app.adapter.VideoShowPagerAdapter2
import app.analytics.EventTracker2
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.AppBarOffsetListener
import app.callbacks.MedalsListObserver
import app.callbacks.UserDetailsDataObserver
import app.callbacks.UserDetailsOptionListener
import com.blankj.utilcode.util.SizeUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentUserDetailsBinding
import com.cytalix.uilib.dialog.HonorMedalDetailsDialog
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.dialog.CZDialog
import decoration.SpaceItemDecoration
import androidx.core.os.BundleCompat
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import me.yokeyword.fragmentation.scope.SingleTask
import app.medal.MedalTopEvent
import app.base.model.BaseViewModel
import org.greenrobot.eventbus.ThreadMode
import request.RequestCallback
import request.RequestFailCallback
import app.actions.UserSession
import app.viewmodel3.PersonDetailViewModel
import app.dialog.BindingDialogFragment.Companion.showAllowingStateLoss
import app.viewmodel3.UserInfoCoroutine

@SingleTask
class UserDetailsFragment : TopVMFragment<BaseViewModel, FragmentUserDetailsBinding>() {

    /**
     * Taken from the parsed person's accountId. A value of 0 means there was no usable argument,
     * and parseArguments then pops the fragment.
     */
    var accountId = 0

    /**
     * 用户详情数据
     */
    var personData: PP_PersonData? = null

    // 从哪里来, 目前来自直播间
    var isFromLive = false

    // 屏蔽状态
    var blocked = false


    /**
     * Kept so that updateMediaIndicator can read the size of videoShowList as the total page
     * count.
     */
    var mediaAdapter: VideoShowPagerAdapter2? = null

    var medalAdapter: EventLabelAdapter? = null

    companion object {

        /**
         * The keys written here must match the ones parseArguments reads back: "anchorInfo",
         * "isFromLive" and "from".
         */
        @JvmStatic
        fun newInstance(anchorInfo: PP_PersonData, isFromLive: Boolean, from: String): UserDetailsFragment {
            val args = Bundle()
            args.putSerializable("anchorInfo", anchorInfo)
            args.putBoolean("isFromLive", isFromLive)
            args.putString("from", from)
            val fragment = UserDetailsFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * These are exactly the three views that onClick tells apart.
     */
    override fun getClickableViews(): List<View> {
        return listOf(requireBinding().ivBack, requireBinding().ivMore, requireBinding().tvModalsCount)
    }

    /**
     * Arguments are parsed first, so accountId is set before the two loads at the end use it.
     */
    override fun initViews() {
        parseArguments(arguments)
        with(requireBinding()) {
            // 初始化媒体资源viewpager2
            with(vpUserMedia) {
                mediaAdapter = VideoShowPagerAdapter2(this@UserDetailsFragment)
                adapter = mediaAdapter
                // Every page change rewrites the indicator text, for example from "1/5" to "2/5".
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateMediaIndicator()
                    }
                })


                // 禁用ViewPager2内部RecyclerView的嵌套滚动
                (vpUserMedia.getChildAt(0) as? RecyclerView)?.apply {
                    // 禁止RecyclerView响应嵌套滚动事件
                    isNestedScrollingEnabled = false
                }
            }
            appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this@UserDetailsFragment))


            // 初始化榮譽勳章列表
            rvMedalsList.layoutManager = GridLayoutManager(requireContext(), 3)
            rvMedalsList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f)))
            // Passes the profile's accountId, which is null until personData is set.
            // showMedalDetailsDialog turns that null into 0.
            medalAdapter = EventLabelAdapter { eventLabel: EventLabel, position: Int ->

                // 點擊事件 - 顯示勳章詳情
                showMedalDetailsDialog(personData?.accountId, eventLabel)
            }
            rvMedalsList.adapter = medalAdapter
        }



        // 加载用户详情
        (viewModel2 as PersonDetailViewModel).let { viewModel ->
            viewModel.request(
                { UserInfoCoroutine(accountId).invokeSuspend() },
                RequestCallback(viewModel, 1),
                RequestFailCallback(viewModel, 1),
                true,
                true
            )
        }

        // 加载勳章列表
        (viewModel2 as PersonDetailViewModel).getAnchorEventLabelList(accountId)

    }


    /**
     * Delivered on the main thread. Each branch acts only when the event concerns the account
     * shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_SET_MEDAL_TOP" -> {
                (event.payload as? MedalTopEvent)?.also {
                    // Medal reordering applies only when this profile belongs to the logged-in
                    // user.
                    if (accountId == UserSession.currentAccountId()) {
                        (viewModel2 as PersonDetailViewModel).let { viewModel ->
                            viewModel.sortEventLabel(it)
                        }
                    }
                }
            }

            "RemoveAccountBlock" -> {
                val audienceId = event.payload as Int
                personData?.run {
                    // Inside run, accountId resolves to personData's own field, not the
                    // fragment's. While personData is null, nothing changes.
                    if (audienceId == accountId) {
                        blocked = false
                    }
                }
            }

            "EVENT_ACCOUNT_BLOCK" -> {
                val audienceId = event.payload as Int
                val data = personData
                if (data != null && audienceId == data.accountId) {
                    // If this profile is on top, it closes itself. Otherwise only the flag is set,
                    // so the menu offers Unblock once the user returns here.
                    if (getTopFragment() == this@UserDetailsFragment) {
                        pop()
                    } else {
                        blocked = true
                    }
                }

            }
        }
    }


    override fun onClick(v: View) {
        if (v == requireBinding().ivBack) {
            _mActivity.onBackPressed()
        } else if (v == requireBinding().ivMore) {

            // The second option's label follows blocked. UserDetailsOptionListener receives this
            // fragment to act on the chosen item.
            CZDialog(
                _mActivity,
                arrayListOf(
                    getString(R.string.cz_ReportViolation),
                    if (blocked) getString(com.cytalix.imlib.R.string.cz_UnblockUser) else getString(com.cytalix.imlib.R.string.cz_BlockUser)
                ),
                UserDetailsOptionListener(this)
            ).show()

        } else if (v == requireBinding().tvModalsCount) {
            // Does nothing until personData has been parsed. The medals page receives the data
            // under "person_data".
            personData?.let {
                val extra = Bundle()
                extra.putSerializable("person_data", it)
                val fragment = HonorMedalsFragment()
                fragment.arguments = extra
                startActRootFragment(fragment)
            }
        }
    }


    // 参数单独解析: SingleTask 下不会新建实例，而是回调 onNewBundle 更新参数
    fun parseArguments(bundle: Bundle?) {
        // isFromLive can only be raised here. Once it is true, a later bundle carrying false does
        // not clear it.
        bundle?.run {
            // BundleCompat.getSerializable returns null when the key is missing or holds another
            // class. accountId then becomes 0.
            personData = BundleCompat.getSerializable(this, "anchorInfo", PP_PersonData::class.java)
            accountId = personData?.accountId ?: 0
            val from = getString("from")
            if (!isFromLive) {
                isFromLive = getBoolean("isFromLive")
            }
        }

        // Also runs when bundle is null. In that case accountId keeps its earlier value, so a
        // reused instance stays open, while a fresh one with no id closes.
        if (accountId == 0) {
            pop()
        }
    }


    /**
     * 显示荣誉勋章详情对话框
     */
    private fun showMedalDetailsDialog(anchorId: Int?, eventLabel: EventLabel) {
        // A null anchorId is sent to the dialog as 0. It also never equals the current account, so
        // tracking reports "other_profile_page".
        val dialog = HonorMedalDetailsDialog()
        val args = Bundle()
        args.putInt("accountId", anchorId ?: 0)
        args.putSerializable("medalInfo", eventLabel)
        dialog.arguments = args
        dialog.showAllowingStateLoss(childFragmentManager)

        // 弹窗统计
        EventTracker2.trackEventWithFrom(
            "view_title_wall_detail",
            if (anchorId == UserSession.currentAccountId()) "personal_profile_page" else "other_profile_page"
        )

    }


    /**
     * 更新媒体指示器
     */
    fun updateMediaIndicator() {
        // Skips the update when no binding exists. For example, on the first of 5 items
        // currentItem is 0 and the text is "1/5". With no adapter list the text is "1/0".
        if (isBindingInitialized()) {
            with(requireBinding()) {
                val currentItem = vpUserMedia.currentItem + 1
                val totalCount = mediaAdapter?.videoShowList?.size ?: 0

                tvMediaIndicator.text = "${currentItem}/${totalCount}"
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressedSupport(): Boolean {
        // Back is consumed only when the page was opened from a live room and the live view is
        // minimized, which restores that view. All other cases fall through to the default
        // handling.
        if (isFromLive) {
            if (LiMeDelegate.isMinimize) {
                LiMeDelegate.onResumeMinimize()
                return true
            }
        }
        return super.onBackPressedSupport()
    }

    /**
     * Re-reads the new arguments, then issues the same two loads as initViews for the new
     * accountId.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        parseArguments(args)

        // 主动拉取
        (viewModel2 as PersonDetailViewModel).let { viewModel ->
            viewModel.request(
                { UserInfoCoroutine(accountId).invokeSuspend() },
                RequestCallback(viewModel, 1),
                RequestFailCallback(viewModel, 1),
                true,
                true
            )
        }

        // 加载勳章列表
        (viewModel2 as PersonDetailViewModel).getAnchorEventLabelList(accountId)

    }

    /**
     * The detail and medal observers are tied to the view lifecycle. followStatusLiveData is
     * observed with the fragment itself as owner, and its value is copied straight into blocked.
     */
    override fun observeViewModel() {
        super.observeViewModel()


        (viewModel2 as PersonDetailViewModel).personDetailLiveData.observe(viewLifecycleOwner, UserDetailsDataObserver(this))

        // 获取勳章列表
        (viewModel2 as PersonDetailViewModel).eventLabelListData.observe(
            viewLifecycleOwner,
            MedalsListObserver(this)
        )

        // 屏蔽状态
        (viewModel2 as PersonDetailViewModel).followStatusLiveData.observe(this) {
            blocked = it
        }


    }


    /**
     * Scoped to this fragment. The viewModel2 casts throughout expect a PersonDetailViewModel.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[PersonDetailViewModel::class.java]
    }


    /**
     * Both spacer views get the top inset as their top margin. For example, a top inset of 72 px
     * gives each spacer a 72 px top margin.
     */
    override fun applyWindowInsets(insets: Insets) {
        super.applyWindowInsets(insets)
        // 设置内容顶部间距
        with(requireBinding()) {
            spaceTopBarContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }
            spaceTopBarHeight.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }
        }
    }


}
