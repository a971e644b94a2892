/*
 * Shows the rating screen that follows a call. The screen reads a PP_EnterPriChaData from its
 * arguments and asks a DLEndFragmentVM for the anchor's profile. The user picks like or dislike,
 * which rebuilds the tag grid. On confirm it sends the chosen tags, a comment and analytics
 * events, then closes itself. The follow button starts a follow through FollowUserCase, and the
 * matching follow-change event plays a GIF and then hides the button.
 */
package com.cytalix.agoralib.frag

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.gift2.CommentTagAdapter
import app.analytics.EventTracker2
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.usecase.block.FollowUserCase
import jm.Tips
import app.base.model.BaseViewModel
import app.lime.JsonEventSender
import app.actions.UserSession
import app.ui.setGone
import util.ActionRecorder
import app.download.GifLoadListener
import app.download.ToastUtil
import app.viewmodel.call.DLEndFragmentVM
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.FragmentDlEndBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_CommentTagData
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData
import java.util.ArrayList

class DLEndFragment : TopVMFragment<BaseViewModel, FragmentDlEndBinding>(){

    /**
     * Set in initView from the "PriChaData" argument, and read by every click branch and by the
     * follow-change collector, so it has to be set before any of them runs.
     */
    lateinit var enterPriChaData: PP_EnterPriChaData
    /**
     * Filled only when the profile load succeeds; the follow collector later updates its
     * isFollowed flag.
     */
    var personData: PP_PersonData? = null
    var tagAdapter: CommentTagAdapter? = null

    //1为不喜欢 0为喜欢
    val dislikeType = 1
    /**
     * Holds 0 for like or dislikeType for dislike; it decides the tag set, which view-model call
     * is made, the tracked event names and the comment value.
     */
    var choice = 0

    /**
     * These three views are the ones whose taps reach clickViews(v).
     */
    override fun clickViews(): List<View> = run {
            val viewList = ArrayList<View>()
            with(binding) {
                viewList.add(followView)
                viewList.add(tvConfirm)
                viewList.add(fdeViewBack)
            }
            viewList
        }

    override fun initView() {
        //取PP_PriChaData
        enterPriChaData = arguments?.getSerializable("PriChaData") as PP_EnterPriChaData
        binding.tvFeel.text = Tips.getPricha_end_feel()
        binding.tvName.text = enterPriChaData.anchorNickName ?: ""
        binding.rcTag.layoutManager = GridLayoutManager(this.context, 2)
        tagAdapter = CommentTagAdapter(requireContext())
        binding.rcTag.adapter = tagAdapter
        // Fills the grid with the like tags first, since choice starts at 0.
        updateTags()
        (viewModel as DLEndFragmentVM).loadAnchorInfo(enterPriChaData.anchorId)
        // Switching between like and dislike rebuilds the tag list for the new choice.
        binding.ivGoodTag.setOnClickListener {
            choice = 0
            updateTags()
        }
        binding.ivBadTag.setOnClickListener {
            choice = dislikeType
            updateTags()
        }
    }

    override fun clickViews(v: View) {
        when (v) {
            binding.followView -> {
                // Only sends the request; the button is hidden later by the collector in
                // observeViewModel, once the matching change arrives.
                FollowUserCase.followAction(
                    FollowChange(enterPriChaData.anchorId, true, DLEndFragment::class.java.simpleName),
                    true,
                    true,
                )
                EventTracker2.trackFollowSuccess("call_end", null)
            }

            binding.tvConfirm -> {
                // A like sends the selected tags as up tags, and a dislike sends them as down
                // tags. With no adapter, an empty list is sent.
                if (choice == 0) {
                    (viewModel as DLEndFragmentVM).addCommentUpTag(
                        enterPriChaData.anchorId,
                        tagAdapter?.selectedTags ?: emptyList(),
                    )
                    EventTracker2.track("call_end_click_like", null)
                } else {
                    (viewModel as DLEndFragmentVM).addCommentDownTag(
                        enterPriChaData.anchorId,
                        tagAdapter?.selectedTags ?: emptyList(),
                    )
                    EventTracker2.track("call_end_click_dislike", null)

                }
                // The same string is used as the event name and as the value of "type".
                val eventName = if (choice== 0) "like" else "dislike";
                JsonEventSender.sendJsonEvent(eventName,
                    "type","type",eventName, "click_call_end_submit")

                (viewModel as DLEndFragmentVM).userComment(
                    enterPriChaData.roomId,
                    enterPriChaData.anchorId,
                    if (choice == 0) 1 else 2,
                )
                // The close event is posted and the fragment popped before any home-tab switch,
                // which is posted only for logged-in users whose callType is 0 or 1.
                EventBusHelper.post(EventMessage("EVENT_USER_HUNT_CLOSE"))
                _mActivity.pop()
                if (UserSession.isLoggedIn() && enterPriChaData.callType in 0..1){
                    EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", 0, "Hot"))
                }
                if (choice == 0){
                    // Only liked calls are recorded.
                    ActionRecorder.record("call")
                }
            }

            // Listed among the click views but matched here with no action.
            binding.fdeViewBack -> {}
        }
    }

    override fun onKeyboardHeightChanged(height: Int) {
        val bh: Int
        // Heights below 30dp are raised to it. For example, a height of 0 still reserves
        // 30dp at the bottom and makes the background 426dp + 30dp tall.
        bh = if (height > SizeUtils.dp2px(30f)) {
            height
        } else {
            SizeUtils.dp2px(30f)
        }
        binding.fdeViewBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.height = SizeUtils.dp2px(426f) + bh
        }
        binding.spaceBottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.height = bh
        }
    }

    /**
     * Shows a toast and returns true, so a back press is handled without leaving; the screen
     * closes through confirm.
     */
    override fun onBackPressedSupport(): Boolean {
        ToastUtil.show(Tips.eva_finish)
        return true
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel as DLEndFragmentVM) {
            //主播信息
            personData.observe(this@DLEndFragment) {
                // A failed load leaves personData as it was.
                if (it.success) {
                    this@DLEndFragment.personData = it.data
                }
            }
        }
        // Bound to the view lifecycle, so changes stop arriving once the view is destroyed.
        FollowUserCase.collectFollowChange(viewLifecycleOwner) {
            // Ignores changes for other accounts and any unfollow.
            if (it.accountId == enterPriChaData.anchorId && it.isFollowed) {
                personData?.isFollowed = it.isFollowed
                // Play the follow animation once, then hide the follow button
                val hostContext: Context? = activity
                val gifRes: Any = R.drawable.gif_follow
                val followView: ImageView? = binding.followView
                // Passed to GifLoadListener along with the view, so the button can be hidden after
                // the animation.
                val overFun = { binding.followView.setGone() }
                if (followView != null) {
                    Glide.with(hostContext!!).asGif().load(gifRes)
                        .listener(GifLoadListener(followView, overFun))
                        .into(followView)
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The view model has to be a DLEndFragmentVM, because every cast in this class depends on
        // it.
        return ViewModelProvider(this)[DLEndFragmentVM::class.java]
    }

    /**
     * Both selector images reflect choice. Like yields tag ids 1 to 6 in order, with the third
     * field true. Dislike yields ids 1, 2, 5, 4, 3, 6 in that order, with it false.
     */
    private fun updateTags(){
        binding.ivGoodTag.isSelected = choice == 0
        binding.ivBadTag.isSelected = choice == dislikeType

        val list = mutableListOf<PP_CommentTagData>()
        if (choice == 0){
           for (i in 1..6){
               list.add(PP_CommentTagData(i,0,true))
           }
        }else{
            list.add(PP_CommentTagData(1, 0, false))
            list.add(PP_CommentTagData(2, 0, false))
            list.add(PP_CommentTagData(5, 0, false))
            list.add(PP_CommentTagData(4, 0, false))
            list.add(PP_CommentTagData(3, 0, false))
            list.add(PP_CommentTagData(6, 0, false))
        }
        tagAdapter?.submitList(list)

    }
}
