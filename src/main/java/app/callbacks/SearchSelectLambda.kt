/*
 * Callback whose behaviour is chosen by kind. Kind 0 runs a tag search on the search page. Kind 1
 * and any other kind wrap the value in a success result and push it into a view model's LiveData.
 */
package app.callbacks

import app.base.model.success
import app.lime.JsonEventSender
import app.viewmodel3.AccountViewModel
import app.viewmodel.call.RequestCallViewModel
import com.cytalix.uilib.frag.SearchFragment
import com.cytalix.uselib.bianjava.PP_CommentTagData
import com.cytalix.uselib.bianjava.PP_PersonData

class SearchSelectLambda(private val target: Any,private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { p1 as PP_CommentTagData
                // The static search type is set before requestSearch, so the search it triggers
                // uses it. A null tag name becomes an empty text and event label.
                SearchFragment.searchType = 2
                (target as SearchFragment).tagId = p1.tag
                (target as SearchFragment).binding.edSearch.setText(p1.tagName ?: "")
                (target as SearchFragment).requestSearch(true)
                // Reports the tag click as a JSON event, with the tag name in both name slots.
                JsonEventSender.sendJsonEvent(
                    p1.tagName ?: "",
                    "content",
                    "content",
                    p1.tagName ?: "",
                    "click_search_default_tag"
                )
            }
            1 -> { p1 as String
                (target as AccountViewModel).updateAvatarSuccess.setValue(success(p1))
            }
            else -> { p1 as PP_PersonData
                (target as RequestCallViewModel).personData.setValue(success(p1))
            }
        }
    }
}
