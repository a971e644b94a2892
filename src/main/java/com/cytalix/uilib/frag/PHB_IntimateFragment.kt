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
import com.blankj.utilcode.util.r_2
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentPhbIntimateBinding
import com.cytalix.uselib.bianjava.IntimateRankInfo
import com.cytalix.uselib.bianjava.PP_PersonData
import factory.ChatFragmentFactory
import hd.e_2
import jd.f_2
import listener.CallRecordClickListener
import recharge.RechargeViewModel
import request.doit

/**
 * One page of the ranking pager. PHB_TIME picks which list is requested.
 */
class PHB_IntimateFragment : TopVMFragment(), f_2, CallRecordClickListener {
    var time: Int = 0

    var adapter: IntimateRankAdapter? = null

    /**
     * Follow clicks open the user side (1), while item clicks open the anchor side (0).
     */
    override fun onFollowClick(p: Int) {
        adapter?.getItem(p)?.let {
            startPersonFragment(it, 1)
        }
    }

    /**
     * The cast holds because createViewModel always returns PhbFragmentFollow. The 1 given to both
     * handlers matches the one given to HonorOrIntimateObserver.
     */
    override fun R(refreshLayout: e_2) {
        val viewModel = getViewModel2() as PhbFragmentFollow
        viewModel.doit(
            RankIntimateListSuspend(time, null),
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


    override fun initView() {
        (binding as FragmentPhbIntimateBinding).appBar.setOutlineProvider(null)
        (binding as FragmentPhbIntimateBinding).toolBar.setOutlineProvider(ViewOutlineProvider.BOUNDS)

        // This uses the same lookup as the day/week margin: memory first, then the "PHB" store. A
        // value of 0 or less leaves the layout height unchanged.
        var h = RechargeViewModel.appBarHeight
        if (h == 0) {
            h = r_2.c("PHB").a.getInt("appBarHeight", 0)
        }
        if (h > 0) {
            setHeight(h, (binding as FragmentPhbIntimateBinding).appBar)
        }

        // Without arguments the page uses PHB_TIME 3, the same value the first inner page gets.
        time = if (getArguments() != null) this.requireArguments().getInt("PHB_TIME", 3) else 3

        (binding as FragmentPhbIntimateBinding).refreshLayout.i0 = this
        (binding as FragmentPhbIntimateBinding).refreshLayout.w(R.color.t, R.color.white)

        (binding as FragmentPhbIntimateBinding).rcPhb.setLayoutManager(LinearLayoutManager(this._mActivity))
        // The adapter is created here, so clicks arriving earlier find it null and do nothing.
        adapter = IntimateRankAdapter(this._mActivity, this)
        (binding as FragmentPhbIntimateBinding).rcPhb.setAdapter(adapter)
    }

    override fun onFinishRefresh() {
        super.onFinishRefresh()
        (binding as FragmentPhbIntimateBinding).refreshLayout.h()
    }


    /**
     * Only the bottom padding changes; the other three keep their current values.
     */
    override fun applyBottomInset(inset: Int) {
        val rcPhb = (binding as FragmentPhbIntimateBinding).rcPhb
        rcPhb.setPadding(
            rcPhb.getPaddingLeft(),
            rcPhb.getPaddingTop(),
            rcPhb.getPaddingRight(),
            inset
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val fv = getViewModel2() as PhbFragmentFollow
        fv.intimateRankResult.observe(this, HonorOrIntimateObserver(this, 1))
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to this fragment, so each page holds its own view model and result.
        return ViewModelProvider(this).get(PhbFragmentFollow::class.java)
    }


    //<editor-fold desc="---------------------------------行为---------------------------------">
    /**
     * @param i
     * 0 播主数据
     * 1 粉丝数据
     */
    fun startPersonFragment(mIntimateInfo: IntimateRankInfo, i: Int) {
        // i selects which side of the pair is opened and is also passed to the factory. Comment-up
        // is copied only for the anchor, and the SVIP flag only for the user.
        val d: PP_PersonData
        if (i == 0) {
            d = PP_PersonData()
            d.setAccountId(mIntimateInfo.getAnchorId())
            d.setNickName(mIntimateInfo.getAnchorName())
            d.setAge(mIntimateInfo.getAnchorAge())
            d.setCommentUp(mIntimateInfo.getAnchorCommentUp())
            d.setAvatar(mIntimateInfo.getAnchorAvatar())
        } else {
            d = PP_PersonData()
            d.setAccountId(mIntimateInfo.getUserId())
            d.setNickName(mIntimateInfo.getUserName())
            d.setAge(mIntimateInfo.getUserAge())
            d.setAvatar(mIntimateInfo.getUserAvatar())
            d.setSVip(mIntimateInfo.isSvip())
        }
        startActRootFragment(
            ChatFragmentFactory.create(
                d,
                i,
                fromId = "rank"
            )
        )
    }
    //</editor-fold>
}
