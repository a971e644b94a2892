/*
 * Handles clicks from the moment list on an XQFragment. onMomentAction looks up the moment at the
 * clicked position and stores it as MomentHelper's current moment. It then dispatches on the
 * clicked view id to open the details, toggle a like, or show the report or delete dialog.
 * onMomentClick toggles following of the moment's author.
 */
package app.callbacks

import android.os.Bundle
import app.usecase.block.FollowUserCase
import app.actions.UserSession
import app.moment.ui.MomentListAdapter
import app.ui2.MomentHelper
import app.viewmodel3.EmptyResultCallback
import app.viewmodel3.LikeEventCallback
import app.viewmodel3.LikeMomentCoroutine
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.frag.MomentDetailsFrag

/** 圈子列表点击事件 */
class MomentListenerAdapter(private val fragment: XQFragment) : MomentListAdapter.MomentClickListener {
    override fun onMomentAction(position: Int, actionType: Int) {
        // With no moments loaded, the click is ignored before getMomentAt is called.
        if (fragment.getMomentAdapter().getMoments().isEmpty()) {
            return
        }

        val momentEntity = fragment.getMomentAdapter().getMomentAt(position)
        // This is set before the branch, so the current moment is replaced, possibly with null,
        // even when the id matches no branch.
        MomentHelper.currentMoment = momentEntity
        when (actionType) {
            R.id.layout, R.id.tv_content -> {
                // The detail page gets the moment as a serializable argument under
                // params_moment_entity and is started from the root without hiding this fragment.
                val momentEntity = fragment.getMomentAdapter()
                    .getMomentAt(position) ?: return
                val hashMap = Bundle()
                hashMap.putSerializable("params_moment_entity", momentEntity)
                val fragment2 = MomentDetailsFrag()
                fragment2.arguments = hashMap
                fragment.startActRootFragmentWithoutHide(fragment2)
            }
            R.id.lv_like -> {
                if (momentEntity == null) return
                val viewModel = fragment.viewModel2
                val momentId = momentEntity.momentId
                // The request asks for the opposite of the current state: a liked moment sends
                // false and an unliked one sends true. LikeEventCallback gets the same value and
                // id.
                val liked = !momentEntity.isLiked
                viewModel.launchRequest(
                    LikeMomentCoroutine(momentId, null, liked),
                    LikeEventCallback(liked, momentId),
                    EmptyResultCallback,
                    true
                )
            }
            R.id.iv_operate -> {
                if (momentEntity == null) return
                // Dialog mode 10 is used for other users' moments and mode 1 for the user's own.
                fragment.reportOrDeleteDialog.show(
                    if (UserSession.accountId() != momentEntity.accountId) 10 else 1
                )
            }
        }
    }
    override fun onMomentClick(momentEntity: MomentEntity) {
        // Sends the inverse of isFollowed, tagged with XQFragment as its source.
        FollowUserCase.followAction(FollowChange(momentEntity.accountId,!momentEntity.isFollowed,"XQFragment") , true, true)
    }
}
