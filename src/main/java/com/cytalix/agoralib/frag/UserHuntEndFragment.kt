/*
 * Shows the screen after a hunt call with one anchor. initViews reads the anchor id and call time
 * from the arguments, fills in the fixed text and, if the id is not zero, asks the view model to
 * load the anchor's profile. observeViewModel stores a successful result in personData, which a
 * tap on the avatar passes on to the chat screen. It hides the follow button once the anchor is
 * followed. The other taps close the screen and post bus events named for the next hunt, closing
 * the hunt or the home tab.
 */
package com.cytalix.agoralib.frag

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker2
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.viewmodel.call.DLHuntAnchorInfoJob
import app.viewmodel.call.DLHuntEndViewModel
import chat.ChatFragmentFactory
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.FragmentUserHuntEndBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_PersonData
import chat.audio.TimeFormatter
import app.viewmodel3.ResultDispatchLambda
import app.actions.UserSession
import app.ui.gone
import app.ui.loadImage
import app.usecase.block.FollowUserCase
import kotlin.math.min

class UserHuntEndFragment:TopVMFragment<DLHuntEndViewModel, FragmentUserHuntEndBinding>() {
    /**
     * Zero means no AnchorId argument was given, and initViews then closes the screen instead of
     * loading a profile.
     */
    private var anchorId=0
    private var callTime=0L
    /**
     * Holds only the account id until the profile load succeeds, so a tap on the avatar before
     * then opens chat with just the id.
     */
    private var personData=PP_PersonData()

    override fun getClickViews(): List<View> {
        return arrayListOf<View>(
            binding().tvBack,
            binding().tvMore,
            binding().fmcTvFollow,
            binding().ivAvatar
        )
    }

    override fun initViews() {
        anchorId = arguments?.getInt("AnchorId") ?: 0
        callTime= arguments?.getLong("call_time") ?: 0L
        // The shown duration is capped at 120, so a call_time of 300 is shown as 120, in whatever
        // unit formatDuration uses.
        binding().tvEndTime.text=getString(R.string.f_message_outgoing)+" "+
                TimeFormatter.formatDuration(min(120L,callTime))
        personData.setAccountId(anchorId)
        binding().uheTvTips.text=
            if (UserSession.huntCount()>0){getString(R.string.hunt_end_num,UserSession.huntCount())}
            else {
                getString(R.string.hunt_end_not_num)
            }
        if (anchorId==0){
            _mActivity.pop()
        }else{
            val viewModel=viewModel()
            viewModel.launchRequest(DLHuntAnchorInfoJob(anchorId,null),ResultDispatchLambda(viewModel,2),showErrorToast = true)
        }
        // An empty listener makes the root view clickable, so it takes taps instead of letting
        // them fall through to the views behind it.
        binding().fuhCl.setOnClickListener { }
    }

    override fun onViewClick(view: View) {
        if (view==binding().tvMore){
            EventTracker2.logEvent("click_more_host",null)
            _mActivity.pop()
            EventBusHelper.post(EventMessage("EVENT_USER_HUNT_NEXT"))
        }else if (view==binding().fmcTvFollow){
            // The button stays visible here until the follow-change collector below reports the
            // new state and hides it.
            FollowUserCase.followAction(FollowChange(anchorId,true,"DLHuntEndFragment"),true,true)
        }else if (view==binding().tvBack){
            EventBusHelper.post(EventMessage("EVENT_USER_HUNT_CLOSE"))
            EventTracker2.logEvent("click_more_host",null)
            _mActivity.pop()//先关闭当前页
            EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB",0,"Hot"))
            EventTracker2.trackStartMatch("continue_match","",UserSession.huntCount()>0)
        }else if (view==binding().ivAvatar){
            startActRootFragment(
                ChatFragmentFactory.newInstance(personData,from = "conversation")
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel().personData.observe(this){result->
            if (result.success){
                result.data?.let {
                    personData=it
                    // The button is shown only while the anchor is not followed.
                    binding().fmcTvFollow.visibility=if (personData.isFollowed()) View.GONE else View.VISIBLE
                    binding().tvName.text=it.getNickName().toString()
                    binding().tvAge.text=it.getAge().toString()
                    binding().ivAvatar.loadImage(it.getAvatar(),120,120)
                }
            }
        }
        FollowUserCase.collectFollowChange(viewLifecycleOwner){
            // Only a follow of this anchor hides the button; an unfollow never shows it again.
            if (it.accountId==anchorId&&it.isFollowed()){
                binding().fmcTvFollow.gone()
            }
        }
    }

    override fun createViewModel(): DLHuntEndViewModel {
        return ViewModelProvider(this)[DLHuntEndViewModel::class.java]
    }
}
