/*
 * Observes request results for one of three fragments, chosen by kind together with the fragment
 * cast. Kind 0 fills DLHuntEndFragment with the returned PP_PersonData, kind 1 reacts to a follow
 * result on SPX2Fragment, and any other kind handles a report result on LiMeVideoOpFragment. Each
 * branch expects a RequestResult, and a fragment that does not match its kind fails the cast.
 */
package app.callbacks

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.agoralib.databinding.FragmentHuntEndBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentSpx2Binding
import com.cytalix.uilib.frag.DLHuntEndFragment
import com.cytalix.uilib.frag.SPX2Fragment
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_PersonData
import app.ui.loadImage
import app.base.model.RequestResult
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.download.GifLoadListener
import app.download.ToastUtil

class TopDataObserver(
    val fragment: TopVMFragment<*, *>,
    val kind: Int,
) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(v: Any?) {
        when (kind) {
        0 -> {
            val fragment = (fragment) as DLHuntEndFragment
            val it = (v) as RequestResult<*>
            if (!it.success) return
            // Null data, like a failed result, leaves the stored personData and the views
            // unchanged.
            val data = (it.data as PP_PersonData?) ?: return
            fragment.personData = data
            val binding = fragment.requireBinding() as FragmentHuntEndBinding

            with(binding) {
                // The follow button shows only while the person is not followed.
                fmcTvFollow.visibility = if (fragment.personData.isFollowed) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                with(fragment.personData) {
                    tvName.text = "$nickName"
                    tvAge.text = "$age"
                    ivAvatar.loadImage(fragment.personData.avatar, 120, 120)
                }
            }
        }
        1 -> {
            val fragment = (fragment) as SPX2Fragment
            val it = (v) as RequestResult<*>
            if (!it.success) return
            val activity = fragment.activity
            val b = fragment.requireBinding() as FragmentSpx2Binding
            val imageView = b.followView
            val listener = SPX2Fragment.FollowViewShower(fragment)
            // The follow animation plays only when the binding has a followView. GifLoadListener
            // passes Glide's load events to SPX2Fragment.FollowViewShower.
            if (imageView != null) {
                Glide.with(activity!! as Context)
                    .asGif()
                    .load(com.cytalix.uilib.R.drawable.gif_follow as Any)
                    .listener(GifLoadListener(imageView, listener))
                    .into(imageView)
            }
            // The result data is the new follow state, and null counts as not followed.
            fragment.currentVideo?.setFollowed((it.data as Boolean?) ?: false)
            // The event carries the anchor id and the state just set on currentVideo. It is
            // skipped when there is no current video.
            fragment.currentVideo?.let { video ->
                EventBusHelper.post(
                    EventMessage(
                        "EVENT_Follow_CHANGE",
                        FollowChange(video.anchorAccountId, video.isFollowed),
                    )
                )
            }
        }
        else -> {
            val fragment = (fragment) as LiMeVideoOpFragment
            val it = (v) as RequestResult<*>
            // Only a successful report shows the toast and dismisses reportDialog, and a failure
            // leaves the dialog open.
            if (it.success) {
                ToastUtil.show(fragment.getString(R.string.f_room_multi_report))
                LiMeDelegate.dialogManager.dismissDialog(fragment.reportDialog)
            }
        }
        }
    }
}
