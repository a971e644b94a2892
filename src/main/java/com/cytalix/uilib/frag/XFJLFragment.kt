package com.cytalix.uilib.frag

import app.adapter.CostRecordAdapter
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.model.BaseViewModel
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentXfjlBinding
import launcher.launchWithLoading
import app.live.ListUpdateLambda
import app.live.ReportDialogLambda
import refresh.RefreshLayout
import refreshlistener.RefreshListener2
import app.viewmodel3.CostListContinuation
import app.viewmodel3.CostRecordViewModel

/**
 * Cost record list with pull-to-refresh. It loads once by itself when the view is set up.
 */
class XFJLFragment : TopVMFragment(), RefreshListener2 {
    private var adapter: CostRecordAdapter? = null
    /**
     * Every refresh reloads the whole list. Results come back through costRecords, which
     * observeViewModel watches.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val currentViewModel2 = viewModel2 as CostRecordViewModel
        currentViewModel2.launchWithLoading(
            CostListContinuation(2, null),
            ListUpdateLambda(currentViewModel2, 1),
            ReportDialogLambda(currentViewModel2, 1),
            true
        )
    }

    override fun initView() {
        val currentBinding = binding as FragmentXfjlBinding
        currentBinding.refreshLayout.setOnRefreshListener(this)
        currentBinding.rcXfjl.layoutManager = LinearLayoutManager(_mActivity)
        adapter = CostRecordAdapter(_mActivity)
        currentBinding.rcXfjl.adapter = adapter
        // Called after the listener and adapter are set, so the first load goes through onRefresh
        // and has an adapter ready for its results.
        currentBinding.refreshLayout.autoRefresh()
        currentBinding.ivBack.setOnClickListener {
            _mActivity.pop()
        }
    }

    /**
     * The bottom inset is applied as the height of a spacer view, not as padding.
     */
    override fun setBottom(height: Int) {
        val currentBinding = binding as FragmentXfjlBinding
        val layoutParams = currentBinding.viewBottom.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = height
        currentBinding.viewBottom.layoutParams = layoutParams
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val currentViewModel2 = viewModel2 as CostRecordViewModel
        currentViewModel2.costRecords.observe(
            this
        ) {
            // Each update replaces the whole list and redraws every row.
            adapter?.mDatas = it
            adapter?.notifyDataSetChanged()
        }
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(CostRecordViewModel::class.java)
    }
}
