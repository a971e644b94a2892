/*
 * Shows a ranking screen where the first three entries go into three fixed header views and the
 * rest go into a RecyclerView through RankAdapter. Arguments set by newInstance are read in
 * initView into type and time. On refresh, type picks the hot or rich list request, and time is
 * sent as the rank type. Results reach the screen through the PHBFragmentVM LiveData observers
 * registered in observeViewModel. Follow changes from FollowUserCase are applied both to the
 * header entries kept in rankList and to the adapter rows.
 */
package com.cytalix.uilib.frag

import com.cytalix.uselib.net.PP_NetManager
import app.callbacks.AvatarClickListener
import app.callbacks.FollowClickListener
import app.callbacks.FollowResultObserver
import app.callbacks.RankNewResultObserver
import app.callbacks.RankNewUpdateObserver
import app.callbacks.WorkRunnable
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewOutlineProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import recharge.RechargeViewModel
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentPhbPersonalBinding
import com.cytalix.uilib.databinding.PhbTopItemBinding
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.RankInfo
import app.viewmodel3.CancelFollowFailure
import app.viewmodel3.cancelFollow
import app.viewmodel3.CancelFollowSuccess
import app.viewmodel3.PHBFragmentVM
import app.viewmodel3.HotListFailure
import app.viewmodel3.RankListFailure
import app.viewmodel3.RankListSuccess
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.chat.ChatFragmentFactory
import app.ui.gone
import app.ui.loadImage
import app.ui.visible
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import listener.CallRecordClickListener
import app.language.LanguageUtils
import app.base.model.BaseViewModel
import app.analytics.EventTracker2
import app.usecase.block.FollowUserCase
import app.adapter.RankAdapter

class PHB_PersonalFragment : TopVMFragment<BaseViewModel, FragmentPhbPersonalBinding>(), CallRecordClickListener,
    OnRefreshListener {

    /**
     * When the tapped row is already followed, this starts a cancelFollow request; otherwise it
     * calls followAnchor and logs tracking events. Both paths flip isFollowed locally right after
     * starting the request, without waiting for a result. For example, adapter position 2 is sent
     * as rank position 6.
     */
    override fun onFollowClick(position: Int) {
        if (adapter != null) {
            val rankInfo = adapter?.getItem(position) as RankInfo?
            if (rankInfo != null) {
                // list rows come after the top three, so their rank is position + 4
                if (rankInfo.isFollowed) {
                    // This cast, and every other cast of viewModel, holds because createViewModel
                    // always returns a PHBFragmentVM.
                    val followViewModel = mViewModel as PHBFragmentVM
                    val accountId = rankInfo.accountId
                    val rankPosition = position + 4
                    followViewModel.launchRequest(
                        { cancelFollow(accountId) },
                        CancelFollowSuccess(followViewModel, rankPosition, accountId),
                        CancelFollowFailure(followViewModel, rankPosition, accountId),
                        true
                    )
                } else {
                    (mViewModel as PHBFragmentVM).followAnchor(
                        rankInfo.accountId,
                        position + 4
                    )
                    EventTracker2.trackEvent(
                        "click_follow_from_leaderboard",
                        null
                    )
                    EventTracker2.trackFollowSuccess("rank", null)
                }
                rankInfo.isFollowed = !rankInfo.isFollowed
            }
        }
    }

    /**
     * Both stay 0 until initView reads the arguments. type 1 requests the hot list and any other
     * value the rich list. type 2 also hides follow buttons and shows the level view in the
     * header.
     */
    var type = 0
    var time = 0
    var adapter: RankAdapter? = null
    /**
     * Holds the whole list last passed to setRankData, top three included, so the follow-change
     * collector can index the header entries 0 to 2.
     */
    var rankList: List<RankInfo>? = null
    /**
     * Keyed by each entry's rank field. bindTopItem overwrites entries, and nothing here removes
     * them.
     */
    val rankBindings = SparseArray<PhbTopItemBinding>()

    companion object Factory {
        // The keys here must match the ones initView reads; absent arguments fall back to type 1
        // and time 3 there.
        fun newInstance(type: Int, time: Int): PHB_PersonalFragment {
            val fragment = PHB_PersonalFragment()
            val args = Bundle()
            args.putInt("PHB_TYPE", type)
            args.putInt("PHB_TIME", time)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each refresh issues one request chosen by type, with a success handler and a failure handler
     * built around the fragment's view model.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val followViewModel = mViewModel as PHBFragmentVM
        // Only the hot branch passes 1 to RankListSuccess and uses HotListFailure; the other
        // branch passes 0 and uses RankListFailure.
        if (type == 1) {
            followViewModel.launchRequest(
                { PP_NetManager.getApi().getRankHotUserList(rankType = time) },
                RankListSuccess(followViewModel, 1),
                HotListFailure(followViewModel, 0),
                true
            )
        } else {
            followViewModel.launchRequest(
                { PP_NetManager.getApi().getRankRichUserList(rankType = time) },
                RankListSuccess(followViewModel, 0),
                RankListFailure(followViewModel, 0),
                true
            )
        }
    }

    /**
     * position is an adapter index, so it covers only the entries after the top three.
     */
    override fun onItemClick(position: Int) {
        val rankInfo = adapter?.getItem(position) as RankInfo?
        if (rankInfo != null) {
            openDetail(rankInfo)
        }
    }

    override fun initView() {
        (binding as FragmentPhbPersonalBinding).appBar.outlineProvider = null
        (binding as FragmentPhbPersonalBinding).toolBar.outlineProvider = ViewOutlineProvider.BOUNDS
        // the stored value is only read when no margin is cached yet
        val cachedMargin = RechargeViewModel.dayWeekLayTopMargin
        // The in-memory value wins; the "DayWeekLayTopMargin" preference in the "PHB" store is
        // read only as a fallback, defaulting to 0.
        val mar = if (cachedMargin == 0) {
            SPUtils.getInstance("PHB").getInt("DayWeekLayTopMargin", 0)
        } else {
            cachedMargin
        }
        // When neither source has a margin, WorkRunnable is posted to the app bar's message queue,
        // so it runs later on the main thread rather than inside initView.
        if (mar == 0) {
            (binding as FragmentPhbPersonalBinding).appBar.post(WorkRunnable(this, 1))
        }
        // These must be read before the adapter is built below, since RankAdapter receives type at
        // construction.
        type = arguments?.getInt("PHB_TYPE", 1) ?: 1
        time = arguments?.getInt("PHB_TIME", 3) ?: 3

        (binding as FragmentPhbPersonalBinding).refreshLayout.setOnRefreshListener(this)
        (binding as FragmentPhbPersonalBinding).refreshLayout.setPrimaryColorsId(
            R.color.t,
            R.color.white
        )
        (binding as FragmentPhbPersonalBinding).rcPhb.layoutManager = LinearLayoutManager(_mActivity)
        adapter = RankAdapter(_mActivity, type, this)

        (binding as FragmentPhbPersonalBinding).rcPhb.adapter = adapter
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (mViewModel as PHBFragmentVM).rankNewResult.observe(this, RankNewResultObserver(this, 0))
        (mViewModel as PHBFragmentVM).rankNewUpdateResult.observe(this, RankNewUpdateObserver(this, 1))
        (mViewModel as PHBFragmentVM).followResult.observe(this, FollowResultObserver(this, 0))

        // Collected with the view lifecycle owner. Every change is checked against the three
        // header entries and then against every adapter row with a matching accountId.
        FollowUserCase.collectFollowChange(
            viewLifecycleOwner
        ) { followChange: FollowChange ->
            rankList?.getOrNull(0)?.let {
                refreshFollowState(
                    it,
                    (binding as FragmentPhbPersonalBinding).level1,
                    followChange
                )
            }
            rankList?.getOrNull(1)?.let {
                refreshFollowState(
                    it,
                    (binding as FragmentPhbPersonalBinding).level2,
                    followChange
                )
            }
            rankList?.getOrNull(2)?.let {
                refreshFollowState(
                    it,
                    (binding as FragmentPhbPersonalBinding).level3,
                    followChange
                )
            }
            adapter?.apply {
                items.forEachIndexed { index, any ->
                    val info = any as RankInfo
                    if (info.accountId == followChange.accountId) {
                        info.isFollowed = followChange.isFollowed
                        // The payload 1 lets the adapter rebind the row partially instead of
                        // fully.
                        notifyItemChanged(index, 1)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the entry's accountId matches the change. When type is 2, the follow
     * button stays hidden whatever the follow state, matching the rule in bindTopItem.
     */
    fun refreshFollowState(
        emoji: RankInfo,
        binding: PhbTopItemBinding,
        followChange: FollowChange
    ) {
        if (emoji.accountId == followChange.accountId) {
            emoji.isFollowed = followChange.isFollowed
            if (type == 2 || emoji.isFollowed) {
                binding.ivFollow.gone()
            } else {
                binding.ivFollow.visible()
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to this fragment, so each instance gets its own PHBFragmentVM.
        return ViewModelProvider(this)[PHBFragmentVM::class.java]
    }

    /**
     * A null list leaves the screen and rankList unchanged. For a list of five, entries 0 to 2
     * fill level1 to level3 and the adapter gets entries 3 and 4. For a list of two, level3 is
     * hidden and the adapter gets an empty list.
     */
    fun setRankData(list: ArrayList<RankInfo>?) {
        if (list == null) {
            return
        }
        rankList = list
        if (list.isNotEmpty()) {
            bindTopItem(list[0], (binding as FragmentPhbPersonalBinding).level1)
        } else {
            (binding as FragmentPhbPersonalBinding).level1.root.gone()
        }
        if (list.size > 1) {
            bindTopItem(list[1], (binding as FragmentPhbPersonalBinding).level2)
        } else {
            (binding as FragmentPhbPersonalBinding).level2.root.gone()
        }
        if (list.size > 2) {
            bindTopItem(list[2], (binding as FragmentPhbPersonalBinding).level3)
        } else {
            (binding as FragmentPhbPersonalBinding).level3.root.gone()
        }
        // The adapter gets the entries after the first three, which is empty for three or fewer.
        val result = list.subList(minOf(3, list.size), list.size)
        adapter?.updateData(result)
    }

    fun bindTopItem(rankInfo: RankInfo, binding: PhbTopItemBinding) {
        // The key is the entry's own rank, not its index in the list, so two entries with the same
        // rank share one slot.
        rankBindings.put(rankInfo.rank, binding)
        binding.root.visible()
        binding.ivFollow.isVisible = type != 2 && !rankInfo.isFollowed
        // The rank is used as the drawable level, which selects the badge image for that rank.
        binding.ivLevel.setImageLevel(rankInfo.rank)
        binding.ivAvatar.loadImage(rankInfo.avatar, 70, 70)
        binding.ivAvatarFrame.loadFrame(rankInfo.avatarFrameStaticUrl)
        binding.tvName.text = rankInfo.name ?: ""
        if (type == 2) {
            binding.ptiUlv.postLevel(rankInfo.level)
        } else {
            binding.ptiUlv.gone()
        }
        if (rankInfo.isSVip) {
            binding.ivSvip.visible()
        } else {
            binding.ivSvip.gone()
        }
        val point = rankInfo.point
        // resolve the app language once and cache it
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var language = SPUtils.getInstance("").getString("customLanguage")
            if (language == "auto") {
                val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                language = if (systemLanguage == LanguageUtils.supportedLanguages[1]) {
                    LanguageUtils.supportedLanguages[1]
                } else if (systemLanguage == LanguageUtils.supportedLanguages[2]) {
                    LanguageUtils.supportedLanguages[2]
                } else {
                    LanguageUtils.supportedLanguages[0]
                }
            }
            LanguageUtils.cachedLanguage = language
        }
        val currentLanguage = LanguageUtils.cachedLanguage
        // Any language other than entries 1 and 2 of supportedLanguages gets the "Points:" label.
        binding.ptiTvPoints.text = if (currentLanguage == LanguageUtils.supportedLanguages[1]) {
            "\u0646\u0642\u0627\u0637:$point"
        } else if (currentLanguage == LanguageUtils.supportedLanguages[2]) {
            "Puanlar:$point"
        } else {
            "Points:$point"
        }
        // Each header view gets new listeners that hold this entry, so a rebind replaces the
        // previous entry's handlers.
        binding.ivAvatar.setOnClickListener(AvatarClickListener(0, this, rankInfo))
        binding.ivFollow.setOnClickListener(FollowClickListener(0, binding, rankInfo, this))
    }

    /**
     * Only the fields copied here reach the detail screen. isSVip is copied only for type 1. The
     * second factory argument is 0 for type 1 and 1 otherwise, and the tracking event is also
     * logged only for type 1.
     */
    fun openDetail(item: RankInfo) {
        val userinfo = PP_PersonData()
        userinfo.accountId = item.accountId
        userinfo.nickName = item.name
        userinfo.age = item.age
        userinfo.avatar = item.avatar
        if (type == 1) {
            userinfo.isSVip = item.isSVip
        }
        startActRootFragment(
            ChatFragmentFactory.create(
                userinfo,
                if (type == 1) 0 else 1,
                from = "rank"
            )
        )
        if (type == 1) {
            EventTracker2.trackEvent(
                "enter_detail_from_hottest",
                null
            )
        }
    }

    /**
     * After the base handling, autoRefresh starts the refresh layout again, which reaches
     * onRefresh through the listener set in initView.
     */
    override fun onFinishRefresh() {
        super.onFinishRefresh()
        (binding as FragmentPhbPersonalBinding).refreshLayout.autoRefresh()
    }
}
