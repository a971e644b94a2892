/*
 * Runs a search screen that either searches by typed keyword or by tag, depending on the shared
 * `searchType` flag in the companion object. Typing toggles the clear icon and hides results when
 * the field empties. Searches, refresh and load-more all funnel into `requestSearch`, which asks
 * `SearchViewModel` for data. Results, recommendations and saved search records come back through
 * LiveData handled by separate observer classes. After each non-empty keyword search, the keyword
 * is saved as a record: it is updated if the records list already holds it, and added otherwise.
 */
package com.cytalix.uilib.frag

import app.adapter.CommentListAdapter
import app.adapter.FriendsAdapter
import app.adapter.PaymentListController
import adapter.TagAdapter

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import callback.ClearRecordClickListener
import callback.RecentClickCallback
import callback.RecommendResultObserver
import callback.RecordClickCallback
import app.callbacks.SearchEditorActionListener
import callback.SearchRecordObserver
import app.callbacks.SearchResultObserver
import callback.TagClickCallback

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentSearchBinding
import com.cytalix.uselib.bianjava.PP_CommentTagData
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import app.lime.JsonEventSender
import app.conversation.SearchRecord
import listener.CallRecordClickListener
import jm.Tips
import app.ui.setGone
import app.ui.setVisible
import app.download.ToastUtil
import app.viewmodel3.SearchViewModel

class SearchFragment : TopVMFragment<SearchViewModel, FragmentSearchBinding>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * `searchType` lives in the companion, so it is shared by every `SearchFragment` instance.
     * While it stays at -1, `requestSearch` takes the tag branch.
     */
    companion object {
        // search type: 1 keyword search, any other value tag search
        var searchType = -1

        /** Cancel: leaves the search page. */
        fun popBack(fragment: SearchFragment) {
            fragment._mActivity.pop()
        }

    }

    /**
     * Assigning `layoutParams` back, rather than only mutating the height, makes the spacer lay
     * out again. The cast fails with `ClassCastException` if the parent supplies a non-margin
     * params type.
     */
    override fun setBottomSpaceHeight(height: Int) {
        binding.spaceResultBottom.let {
            it.layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.height = height
            }
        }

    }

    /**
     * `requestSearch` reads this adapter's items to decide whether a keyword is already recorded.
     */
    var recordAdapter: PaymentListController? = null

    /**
     * While the clear icon shows (text is non-empty), back only clears the text, which hides the
     * results through the text watcher. A second back then leaves the screen.
     */
    override fun onBackPressedSupport(): Boolean {
        if (binding.ivSearchClose.visibility == View.VISIBLE) {
            binding.ivSearchClose.performClick()
            return true
        }
        return super.onBackPressedSupport()
    }

    var searchResultAdapter: FriendsAdapter? = null
    var pageIndex = 0
    /**
     * Set by `onLoadMore` and `onRefresh`; the tag branch of `requestSearch` reads it to choose
     * the request offset.
     */
    var isLoadMore = false
    var recentAdapter: CommentListAdapter? = null

    /**
     * Both refresh and load-more pass `false`, so the difference between them reaches
     * `requestSearch` only through `isLoadMore`.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        isLoadMore = true
        requestSearch(false)
    }

    override fun onRefresh(layout: RefreshLayout) {
        isLoadMore = false
        requestSearch(false)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        KeyboardUtils.hideSoftInput(binding.edSearch)
    }

    /**
     * Records are re-requested every time the page becomes visible, so the list reflects changes
     * made while away.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        viewModel.sendSearchRecords()
    }

    override fun initView() {
        binding.apply {
            searchResultLay.setOnRefreshListener(this@SearchFragment)
            searchResultLay.setOnLoadMoreListener(this@SearchFragment)
            edSearch.inputType = InputType.TYPE_CLASS_TEXT
            edSearch.isSingleLine = true
            edSearch.setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Empty text restores `clShow` and hides the clear icon and the result list.
                // Non-empty text only reveals the clear icon; the result list stays as it is.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.toString().isNullOrEmpty()) {
                        clShow.setVisible()
                        ivSearchClose.setGone()
                        searchResultLay.setGone()
                    } else {
                        ivSearchClose.setVisible()
                    }
                }
            })
            // The adapter is also stored in `searchResultAdapter`. The click callbacks read that
            // field at click time to turn a position into an item, so a click before the
            // assignment would do nothing.
            rcSearchResult.adapter = FriendsAdapter(_mActivity, object : CallRecordClickListener {
                override fun onCallClick(position: Int) {
                    searchResultAdapter?.getItem(position)?.let {
                        // The tapped item goes to `RequestCallFragment` under "PP_PersonData",
                        // with "From" set to "search".
                        startActRootFragmentWithoutHide(RequestCallFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("PP_PersonData", it)
                                putString("From", "search")
                            }
                        })
                    }
                }

                override fun onItemClick(position: Int) {
                    searchResultAdapter?.getItem(position)?.let {
                        val bundle = Bundle().apply {
                            putSerializable("anchorInfo", it)
                            putBoolean("isFromLive", false)
                            putString("from", "search")
                        }
                        // Opens `AnchorDetailsFragment` with the item under "anchorInfo", marked
                        // as not coming from live and sourced from "search".
                        startActRootFragment(AnchorDetailsFragment().apply {
                            arguments = bundle
                        })
                    }
                }
            }).also { searchResultAdapter = it }
            rcSearchResult.layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false)
            ivSearchClose.setOnClickListener {
                edSearch.text.clear()
            }
            tvCancle.setOnClickListener {
                _mActivity.pop()
            }
        }
        // Seven fixed tag entries, in this order, are shown through a `TagAdapter`. The
        // `FlexboxLayoutManager` lets the tags wrap across rows.
        val list = ArrayList<PP_CommentTagData>()
        list.add(PP_CommentTagData(6, 0, true))
        list.add(PP_CommentTagData(7, 0, true))
        list.add(PP_CommentTagData(8, 0, true))
        list.add(PP_CommentTagData(5, 0, true))
        list.add(PP_CommentTagData(4, 0, true))
        list.add(PP_CommentTagData(3, 0, true))
        list.add(PP_CommentTagData(2, 0, true))

        val adapter = TagAdapter(requireContext(), TagClickCallback(this@SearchFragment, 0))
        binding.rcTag.adapter = adapter
        binding.rcTag.layoutManager = FlexboxLayoutManager(requireContext())
        adapter.setData(list)
        binding.rcRecent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recentAdapter = CommentListAdapter(requireContext(), RecentClickCallback(this))
        binding.rcRecent.adapter = recentAdapter

        //记录
        binding.rcRecord.layoutManager = LinearLayoutManager(context)
        // `querySearchRecord` loads stored records, which arrive through the `searchRecords`
        // observer registered in `observeViewModel`.
        recordAdapter = PaymentListController(requireContext(), RecordClickCallback(this))
        binding.rcRecord.adapter = recordAdapter
        viewModel.querySearchRecord()
        binding.tvClearRecord.setOnClickListener(ClearRecordClickListener(this, 0))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.recommendPersonResult.observe(this, RecommendResultObserver(this, 1))
        viewModel.searchPersonResult.observe(this, SearchResultObserver(this))
        viewModel.searchRecords.observe(this, SearchRecordObserver(this))

    }

    override fun createViewModel(): SearchViewModel {
        // Using the fragment's own `viewModelStore` scopes the view model to this fragment rather
        // than to the activity.
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[SearchViewModel::class.java]
    }


    /**
     * Example: `searchType` 1 with text "  abc " sends "abc", logs it, then disables load-more and
     * saves a record stamped with the current millis as a string. With blank text, only a toast is
     * shown, load-more is disabled, and the method returns before saving. The no-network toast
     * comes after the request is sent.
     */
    fun requestSearch(isRefresh: Boolean) {
        if (searchType == 1) {
            val key = binding.edSearch.text.toString().trim()
            if (key.isEmpty()) {
                ToastUtil.show(Tips.e_search_blank)
            } else {
                viewModel.sendSearchContent(key, isRefresh)
                JsonEventSender.sendJsonEvent(key, "content", "content", key, "search_content")
                if (!PP_SseDelegate.hasInterNet) {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }
            binding.searchResultLay.setEnableLoadMore(false)
            if (key.isEmpty()) return
            //保存搜索记录
            val searchRecord = SearchRecord(key, System.currentTimeMillis().toString())
            // If `recordAdapter` is null, `isContained` is null and the keyword is added as new.
            val isContained = recordAdapter?.items?.any { it.keyword == searchRecord.keyword }
            if (isContained == true) {
                viewModel.updateSearchRecord(searchRecord)
            } else {
                viewModel.addSearchRecord(searchRecord)
            }


        } else {
            // Load-more sends the current result count as the offset, so with 20 items shown it
            // sends 20. A refresh sends 0. This branch re-enables load-more, which the keyword
            // branch turns off.
            var requestNum = 0
            if (isLoadMore) {
                requestNum = searchResultAdapter?.items?.size ?: 0
            }
            viewModel.sendSearchByTag(requestNum, pageIndex, isRefresh)
            binding.searchResultLay.setEnableLoadMore(true)
            if (!PP_SseDelegate.hasInterNet) {
                ToastUtil.show(Tips.tips_no_network)
            }
        }
    }

}
