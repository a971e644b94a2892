/*
 * Shows one intimacy ranking list inside a pull-to-refresh layout, for the time value given in
 * PHB_TIME. onFinishRefresh starts an automatic refresh, and onRefresh asks the PhbFragmentFollow
 * view model to run the ranking request for that time. observeViewModel passes intimateRankResult
 * to a HonorOrIntimateObserver. Tapping a row opens a page built by ChatFragmentFactory for the
 * row's anchor, and tapping its follow control opens one for the row's user.
 */
package com.cytalix.uilib.frag

import app.adapter.IntimateRankAdapter
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.HonorOrIntimateObserver
import app.live.MultiResultHandler
import app.live.ResultHandler
import app.base.model.BaseViewModel
import app.ui.setHeight
import app.viewmodel3.PhbFragmentFollow
import app.viewmodel3.RankIntimateListSuspend
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentPhbIntimateBinding
import com.cytalix.uselib.bianjava.IntimateRankInfo
import com.cytalix.uselib.bianjava.PP_PersonData
import app.chat.ChatFragmentFactory
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import listener.CallRecordClickListener
import recharge.RechargeViewModel

class PHB_IntimateFragment : TopVMFragment<BaseViewModel, FragmentPhbIntimateBinding>(), OnRefreshListener, CallRecordClickListener {
    /**
     * Ranking time value sent with every request. initView sets it from PHB_TIME and uses 3 when
     * the arguments or the key are absent.
     */
    var time: Int = 0

    /**
     * Created in initView and null before that, so both click handlers do nothing until the view
     * is built.
     */
    var adapter: IntimateRankAdapter? = null

    override fun onFollowClick(p: Int) {
        // A position with no item is ignored; otherwise the user side of the row is opened with
        // mode 1.
        adapter?.getItem(p)?.let {
            startPersonFragment(it, 1)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The cast holds because createViewModel always returns a PhbFragmentFollow. The request
        // result reaches the list through intimateRankResult, which observeViewModel watches.
        val viewModel = mViewModel as PhbFragmentFollow
        viewModel.launchRequest(
            { RankIntimateListSuspend(time)() },
            MultiResultHandler(viewModel, 1),
            ResultHandler(viewModel, 1),
            true
        )
    }

    override fun onItemClick(p: Int) {
        adapter?.getItem(p)?.let {
            startPersonFragment(it, 0)
        }
    }


    /**
     * A null outline provider leaves the app bar with no outline, so it casts no elevation shadow,
     * while the toolbar's outline follows its bounds. The app bar height is looked up in memory
     * first, then in the "PHB" preferences, and applied only when positive.
     */
    override fun initView() {
        (binding as FragmentPhbIntimateBinding).appBar.setOutlineProvider(null)
        (binding as FragmentPhbIntimateBinding).toolBar.setOutlineProvider(ViewOutlineProvider.BOUNDS)

        var h = RechargeViewModel.appBarHeight
        if (h == 0) {
            h = SPUtils.getInstance("PHB").getInt("appBarHeight", 0)
        }
        if (h > 0) {
            (binding as FragmentPhbIntimateBinding).appBar.setHeight(h)
        }

        time = if (getArguments() != null) this.requireArguments().getInt("PHB_TIME", 3) else 3

        (binding as FragmentPhbIntimateBinding).refreshLayout.setOnRefreshListener(this)
        (binding as FragmentPhbIntimateBinding).refreshLayout.setPrimaryColorsId(R.color.t, R.color.white)

        (binding as FragmentPhbIntimateBinding).rcPhb.setLayoutManager(LinearLayoutManager(this._mActivity))
        adapter = IntimateRankAdapter(this._mActivity, this)
        (binding as FragmentPhbIntimateBinding).rcPhb.setAdapter(adapter)
    }

    override fun onFinishRefresh() {
        // The automatic refresh calls onRefresh, which runs the first ranking request for this
        // page.
        super.onFinishRefresh()
        (binding as FragmentPhbIntimateBinding).refreshLayout.autoRefresh()
    }


    override fun applyBottomInset(inset: Int) {
        val rcPhb = (binding as FragmentPhbIntimateBinding).rcPhb
        // Only the bottom padding is replaced by the inset; the other sides keep their current
        // values.
        rcPhb.setPadding(
            rcPhb.getPaddingLeft(),
            rcPhb.getPaddingTop(),
            rcPhb.getPaddingRight(),
            inset
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val fv = mViewModel as PhbFragmentFollow
        fv.intimateRankResult.observe(this, HonorOrIntimateObserver(this, 1))
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PhbFragmentFollow::class.java)
    }


    //<editor-fold desc="---------------------------------行为---------------------------------">
    /**
     * @param i
     * 0 播主数据
     * 1 粉丝数据
     */
    fun startPersonFragment(mIntimateInfo: IntimateRankInfo, i: Int) {
        val d: PP_PersonData
        // Mode 0 copies the anchor fields, including commentUp. Any other value copies the user
        // fields, including the SVIP flag. The same mode value is passed on to
        // ChatFragmentFactory.create with the source "rank".
        if (i == 0) {
            d = PP_PersonData()
            d.accountId = mIntimateInfo.anchorId
            d.nickName = mIntimateInfo.anchorName
            d.age = mIntimateInfo.anchorAge
            d.commentUp = mIntimateInfo.anchorCommentUp
            d.avatar = mIntimateInfo.anchorAvatar
        } else {
            d = PP_PersonData()
            d.accountId = mIntimateInfo.userId
            d.nickName = mIntimateInfo.userName
            d.age = mIntimateInfo.userAge
            d.avatar = mIntimateInfo.userAvatar
            d.isSVip = mIntimateInfo.isSvip
        }
        startActRootFragment(
            ChatFragmentFactory.create(
                d,
                i,
                from = "rank"
            )
        )
    }
    //</editor-fold>
}
