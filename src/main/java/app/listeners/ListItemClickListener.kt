/*
 * Handles three list clicks chosen by type: deleting conversations, opening a home banner, or
 * reporting a gift tab position. Both target and data are untyped, and each branch casts them to
 * what it needs. The argument roles differ per case: for banners, data is the adapter and target
 * is the banner.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker2
import app.conversation.RoomConversation
import app.chat.DeleteConversationsJob
import app.chat.EntranceViewModel
import app.gift.BannerImageAdapter
import app.gift2.GiftTabAdapter
import app.chat.ChatFragmentFactory
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportActivity

class ListItemClickListener(
    private val type: Int,
    private val target: Any?,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            ACTION_DELETE_CONVERSATIONS -> {
                val fragment = target as ConversationsFragment
                val conversations = data as List<RoomConversation>

                val viewModel = fragment.mViewModel as EntranceViewModel

                // The delete job runs in the view model's scope, so it is cancelled with the view
                // model and not with the clicked view.
                viewModel.viewModelScope.launch { DeleteConversationsJob(viewModel, conversations).run() }
            }

            ACTION_HANDLE_BANNER -> {
                val adapter = data as BannerImageAdapter
                // target may be null here; a null banner is tracked with an empty name, passes the
                // type check below, and then skips navigation because its redirect address is
                // null.
                val bannerData = target as BannerData?

                EventTracker2.trackBannerClick("home_page", bannerData?.name ?: "")

                // type 0 banners have no click action
                if (bannerData?.type != 0) {
                    // Type 7 opens a profile, with extraData read as a decimal account id; a null
                    // or non-numeric value throws.
                    if (bannerData?.type == 7) {
                        val activity = adapter.context as SupportActivity
                        val person = PP_PersonData()
                        person.accountId = bannerData.extraData!!.toInt()
                        activity.startRootFragment(
                            ChatFragmentFactory.newProfileFragment(person)
                        )
                    } else {
                        val url = bannerData?.redirectAddr

                        // Other non-zero types open a web fragment only when redirectAddr is
                        // non-empty.
                        if (!url.isNullOrEmpty()) {
                            val activity = adapter.context as SupportActivity
                            activity.startRootFragment(
                                ChatFragmentFactory.newWebFragment(
                                    bannerData!!.getNameWithLanguage(),
                                    12,
                                    url,
                                    false
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                val adapter = target as GiftTabAdapter
                val holder = data as RecyclerView.ViewHolder

                // The position is read at click time; if the holder is no longer bound,
                // RecyclerView.NO_POSITION (-1) is passed on unchanged.
                adapter.onItemClick.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        const val ACTION_DELETE_CONVERSATIONS = 0
        const val ACTION_HANDLE_BANNER = 1
    }
}
