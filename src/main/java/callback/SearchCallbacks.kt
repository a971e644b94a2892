package callback

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.conversation.SearchRecord
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.SearchFragment
import com.cytalix.uilib.frag.clearSearchRecords
import com.cytalix.uselib.bianjava.PP_CommentTagData
import com.cytalix.uselib.bianjava.PP_PersonData

// The search page's callbacks (kind is the call site where a page has several; it is not read).

/** A rating tag tapped: the people search runs by that tag (searchType 2, the tag in pageIndex). */
class TagClickCallback(private val fragment: SearchFragment, private val kind: Int) {
    fun onTagClick(tag: PP_CommentTagData) {
        SearchFragment.searchType = 2
        fragment.pageIndex = tag.tag
        fragment.isLoadMore = false
        fragment.requestSearch(true)
    }
}

/** A recommended person tapped: opens the person's page, as a search result does. */
class RecentClickCallback(private val fragment: SearchFragment) {
    fun onPersonClick(person: PP_PersonData) {
        fragment.startActRootFragment(AnchorDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("anchorInfo", person)
                putBoolean("isFromLive", false)
                putString("from", "search")
            }
        })
    }
}

/** A past search tapped: its keyword goes back into the search box and is searched again. */
class RecordClickCallback(private val fragment: SearchFragment) {
    fun onRecordClick(record: SearchRecord) {
        val edit = fragment.binding.edSearch
        edit.setText(record.keyword)
        edit.setSelection(edit.text.length)
        SearchFragment.searchType = 1
        fragment.isLoadMore = false
        fragment.requestSearch(true)
    }
}

/** The "clear" of the past searches: drops them all. */
class ClearRecordClickListener(private val fragment: SearchFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.clearSearchRecords()
    }
}

/** The past searches loaded: shown in their list, with "clear" only while there are some. */
class SearchRecordObserver(private val fragment: SearchFragment) : Observer<List<SearchRecord>> {
    override fun onChanged(value: List<SearchRecord>) {
        fragment.recordAdapter?.submitList(value)
        if (value.isEmpty()) fragment.binding.tvClearRecord.setGone() else fragment.binding.tvClearRecord.setVisible()
    }
}

/** Recommended people arrived: shown in their row, whose group shows only when there are some. */
class RecommendResultObserver(private val fragment: SearchFragment, private val kind: Int) :
    Observer<RequestResult<List<PP_PersonData>>> {
    override fun onChanged(value: RequestResult<List<PP_PersonData>>) {
        val people = if (value.success) value.data else null
        fragment.recentAdapter?.submitList(people)
        if (people.isNullOrEmpty()) fragment.binding.groupRecently.setGone() else fragment.binding.groupRecently.setVisible()
    }
}
