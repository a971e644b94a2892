package multiop

import app.actions.UserSession
import app.base.model.RequestResult
import app.base.model.success
import app.live.AudienceViewModel
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * Kind 0: the user's event labels arrived. They are kept in UserSession, and the room screen is
 * asked to open the medal list (booleanLiveData, which the screen reads as showMetalList).
 */
class EventLabelResultLambda(private val viewModel: AudienceViewModel, private val kind: Int) : (List<EventLabel>?) -> Unit {
    override fun invoke(labels: List<EventLabel>?) {
        when (kind) {
            0 -> {
                UserSession.eventLabels = labels
                viewModel.booleanLiveData.setValue(true)
            }
        }
    }
}

/** Kind 0: a user's card arrived; it goes to the same live data as an anchor's card. */
class UserInfoActionLambda(private val viewModel: AudienceViewModel, private val kind: Int) : (LiMeAudiencePersonData?) -> Unit {
    override fun invoke(data: LiMeAudiencePersonData?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.audienceLiveData.setValue(success(data) as RequestResult<LiMeAudiencePersonData>)
            }
        }
    }
}

/** Kind 0: the user's card could not be had; the failure is posted with its code. */
class UserInfoFailLambda(private val viewModel: AudienceViewModel, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        when (kind) {
            0 -> viewModel.audienceLiveData.setValue(viewModel.failure(error.errorCode))
        }
    }
}

/**
 * Kind 3: a tap on the member at position in the room screen's member row opens that member's
 * card: a user's (role 1) as user info, anyone else's as anchor info.
 */
class MemberAdapterListener(private val fragment: LiMeMultiOpFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            3 -> {
                val member = fragment.memberAdapter?.getItem(position) ?: return
                val type = if (member.roleType == 1) 1 else 0
                fragment.showUserInfo(fragment.multiData.roomId, type, member.accountId)
            }
        }
    }
}
