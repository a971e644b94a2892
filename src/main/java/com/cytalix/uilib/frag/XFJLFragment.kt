/*
 * Shows a pull-to-refresh list of cost records. initView sets up the RecyclerView, registers this
 * fragment as the refresh listener, then calls autoRefresh, which leads into onRefresh. onRefresh
 * asks CostRecordViewModel to run getCostList. Results are handled by ListUpdateLambda, and
 * failures are written into costRecords. observeViewModel pushes whatever costRecords holds into
 * the adapter and ends the refresh animation.
 */
package com.cytalix.uilib.frag

import app.adapter.CostRecordAdapter
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.model.BaseViewModel
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentXfjlBinding
import app.live.ListUpdateLambda
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.viewmodel3.getCostList
import app.viewmodel3.CostRecordViewModel

class XFJLFragment : TopVMFragment<BaseViewModel, FragmentXfjlBinding>(), OnRefreshListener {
    private var adapter: CostRecordAdapter? = null
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val currentViewModel2 = viewModel2 as CostRecordViewModel
        // Arguments: the fetch call, the success handler, a failure handler that stores
        // failure(errorCode) in costRecords, and a final true flag.
        currentViewModel2.request(
            { getCostList() },
            ListUpdateLambda(currentViewModel2, 1),
            { currentViewModel2.costRecords.setValue(currentViewModel2.failure(it.errorCode)) },
            true
        )
    }

    override fun initView() {
        val currentBinding = binding as FragmentXfjlBinding
        // Registered before autoRefresh below so the automatic refresh reaches onRefresh.
        currentBinding.refreshLayout.setOnRefreshListener(this)
        currentBinding.rcXfjl.layoutManager = LinearLayoutManager(_mActivity)
        adapter = CostRecordAdapter(_mActivity)
        currentBinding.rcXfjl.adapter = adapter
        currentBinding.refreshLayout.autoRefresh()
        currentBinding.ivBack.setOnClickListener {
            _mActivity.pop()
        }
    }

    /**
     * The bottom inset becomes the height of a spacer view, not padding.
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
            // Runs for both success and failure values of costRecords, so the refresh spinner is
            // finished in either case.
            adapter?.submitList(it.data)
            adapter?.notifyDataSetChanged()
            (binding as FragmentXfjlBinding).refreshLayout.finishRefresh()
        }
    }

    /**
     * CostRecordViewModel is returned as BaseViewModel and cast back as viewModel2 in onRefresh
     * and observeViewModel.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(CostRecordViewModel::class.java)
    }
}
