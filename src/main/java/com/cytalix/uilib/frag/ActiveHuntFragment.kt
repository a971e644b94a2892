/*
 * Runs a random-match screen: it requests a candidate list, starts a match request, and loops an
 * animation that cycles dots, avatars and tips until a match arrives, the loop times out or the
 * user leaves. initViews kicks off the list request and startHunt, and observers in
 * observeViewModel react to the view model's LiveData by refilling the avatar pool, opening a call
 * screen on a match or exiting on a set error code. startHeadSwitch owns the single animation job,
 * and exitHunt is the shared way out, reached from the close button, back press, timeout, failure
 * and event-bus messages.
 */
package com.cytalix.uilib.frag

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.HuntAnimationStarter
import callbacks.FunctionErrorCallback
import callbacks.FunctionSuccessCallback
import callbacks.ModelSuccessCallback
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentActiveHuntBinding
import com.cytalix.uilib.dialog.HuntFailDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.HuntRandomEntity
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.viewmodel3.HuntRandomViewModel
import app.viewmodel3.leaveHuntCoroutine
import app.viewmodel3.randomCallCoroutine
import hunt.RandomCallErrorCallback
import hunt.RandomCallListCallback
import app.viewmodel3.randomCallList
import hunt.StartHuntCallback
import app.ui.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.model.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.download.ToastUtil
import app.analytics.EventTracker2

/**
 * 活跃猎艳
 */
class ActiveHuntFragment : TopPmFragment<HuntRandomViewModel, FragmentActiveHuntBinding>() {

    var headAnimator: ValueAnimator? = null
    var switchCount = 0

    var matchJob: Job? = null

    //切换任务
    var headSwitchJob: Job? = null
    /**
     * Pool of candidates whose avatars the animation picks from; it is replaced wholesale each
     * time the view model publishes a new list.
     */
    val entities = arrayListOf<HuntRandomEntity>()

    val tips = arrayListOf<String>()

    var matchingText: String = ""
    /**
     * Seven frames indexed by switchCount % 7, so the trailing dots grow from none to six and then
     * wrap.
     */
    val dotFrames = listOf("", ".", "..", "...", "....", ".....", "......")

    var firstMatch = true  //第一次进入匹配


    override fun createViewModel(): HuntRandomViewModel {
        return ViewModelProvider(this).get(HuntRandomViewModel::class.java)
    }

    override fun provideClickViews(): List<View> = listOf(viewBinding.fahViewClose)

    override fun initViews() {
        EventBusHelper.post(EventMessage("EVENT_OPEN_SECURE"))

        // The list request and the animation starter run before startHunt; tips and matchingText
        // are filled afterwards, which still works because the animation's first tick comes at
        // least 500 ms later.
        val model = viewModel
        model.launchRequest({ randomCallList() }, RandomCallListCallback(model, 0))

        viewBinding.fahViewSearch.post(HuntAnimationStarter(this))

        startHunt()

        tips.add(getString(R.string.active_hunt_tips))
        tips.add(getString(R.string.active_hunt_tips2))
        tips.add(getString(R.string.active_hunt_tips3))
        tips.add(getString(R.string.active_hunt_tips4))

        matchingText = getString(R.string.active_hunt_matching)

    }

    fun startHunt() {
        // Without permission the method stops here; onCameraAndAudioGranted calls it again once
        // access is given, and onPermissionDenied leaves the screen.
        if (!checkCameraAndAudioPermission()) {
            return
        }

        // Bumped on every hunt attempt and reset to 0 in exitHunt.
        TopApplication.designWidth++

        if (UserSession.accountId() > 0) {
            val model = viewModel
            model.launchRequest({ app.viewmodel3.startHunt() }, StartHuntCallback(model, 0))
        } else {
            // With no positive account id, waits 4 s off the main thread, then issues the
            // random-call request on the main thread with its own error callback.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(4000)
                withContext(Dispatchers.Main) {
                    val model = viewModel
                    model.launchRequest(
                        { randomCallCoroutine() },
                        ModelSuccessCallback(model, 1),
                        RandomCallErrorCallback(model)
                    )
                }
            }
        }


        EventTracker2.trackTimeEvent("match_success") //记录匹配

        // On the first call, the animation is not started here; it begins when the candidate list
        // arrives in observeViewModel. Later calls, such as after EVENT_USER_HUNT_NEXT, restart it
        // directly.
        if (firstMatch) {
            EventTracker2.trackTimeEvent("click_accept_match")
            firstMatch = false
        } else {
            startHeadSwitch()
        }

    }

    /**
     * Signed-in users leave the hunt on the server first and pop on either success or error;
     * designWidth is reset right away, not after that request finishes.
     */
    fun exitHunt() {
        if (UserSession.accountId() > 0) {
            val result: () -> Unit = { pop() }
            viewModel.launchRequest(
                { leaveHuntCoroutine() },
                FunctionSuccessCallback(result, 2),
                FunctionErrorCallback(result, 1),
                showLoading = true
            )
        } else {
            pop()
        }
        TopApplication.designWidth = 0
    }

    fun startHeadSwitch() {
        switchCount = 0

        // Cancelling first keeps a single loop running even when the list observer and startHunt
        // both call this.
        headSwitchJob?.cancel()
        headSwitchJob = lifecycleScope.launch {
            // Every tick advances the dots; every fourth tick also swaps avatar and tip
            repeat(Int.MAX_VALUE) {
                delay(500)
                ++switchCount

                withContext(Dispatchers.Main) {
                    // For example, at switchCount 9 the frame is 9 % 7 = 2, giving two dots;
                    // avatar and tip change only on ticks 4, 8, 12 and so on.
                    val text = matchingText + dotFrames.getOrNull(switchCount % 7)
                    viewBinding.fahTvMatching.text = text
                    if (switchCount % 4 == 0) {
                        if (entities.isNotEmpty()) {
                            val entity = entities.randomOrNull()
                            binding.fahIvHead.loadImage(entity?.avatar, placeholderResID = R.drawable.icon_active_head)
                        }
                        viewBinding.fahTvTips.text = tips.randomOrNull()
                    }

                    // Give up after 240 ticks of 500 ms
                    if (switchCount >= 60 * 4) {
                        // At 240 ticks, about two minutes, the user is told and the screen exits.
                        val msg = getString(R.string.active_hunt_few)
                        ToastUtil.show(msg)
                        headSwitchJob?.cancel()
                        exitHunt()
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.fahViewClose -> exitHunt()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        exitHunt()
        return true
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.randomEntityList.observe(this) { list ->
            entities.clear()
            // Each published list replaces the pool, shows one random avatar at once, and restarts
            // the tick count from zero.
            entities.addAll(list!!)
            if (entities.isNotEmpty()) {
                val entity = entities.randomOrNull()
                binding.fahIvHead.loadImage(entity?.avatar, placeholderResID = R.drawable.icon_active_head)
            }

            startHeadSwitch()
        }
        viewModel.randomEntity.observe(this) { requestResult ->
            if (requestResult.success) {
                // A successful result with data opens DLFragment with the entity under
                // "UserHuntCall" and callType 7; a successful null result does nothing.
                val random = requestResult.data as HuntRandomEntity?
                if (random != null) {
                    val fragment = DLFragment()
                    fragment.arguments = Bundle().apply {
                        putSerializable("UserHuntCall", random)
                        putInt("callType", 7)
                    }
                    this.startActRootFragment(fragment)
                }
            } else {
                // Only this error code triggers a toast and exit, after a 1 s delay; other
                // failures leave the screen running.
                if (requestResult.errorCode == -223) {
                    matchJob = lifecycleScope.launch(Dispatchers.IO) {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            ToastUtil.show(getString(R.string.active_hunt_failed))
                            exitHunt()
                        }
                    }
                }
            }
        }
        viewModel.activeCount.observe(this) {
            // Once the count reaches 5, a HuntFailDialog is shown with a callback bound to this
            // fragment.
            if (it!! >= 5) {
                val dialog = HuntFailDialog(requireContext(), HuntTabChangeCallback(this@ActiveHuntFragment))
                dialog.show()
            }
        }
    }

    override fun onDestroyView() {
        headAnimator?.cancel()
        // Stops both coroutines and clears their references so nothing touches the view after it
        // is gone; the close-secure event pairs with the open event posted in initViews.
        headSwitchJob?.cancel()
        headSwitchJob = null
        matchJob?.cancel()
        matchJob = null

        EventBusHelper.post(EventMessage("EVENT_CLOSE_SECURE"))

        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Skips messages that arrive while the fragment is not attached.
        if (!isAdded) {
            return
        }
        when (event.what) {
            "EVENT_RECEIVE_HUNT" -> {
                // A received hunt stops the avatar cycle, which also halts its timeout.
                headSwitchJob?.cancel()
                headSwitchJob = null
            }

            "EVENT_USER_HUNT_NEXT" -> {
                startHunt()
            }

            "EVENT_USER_HUNT_CLOSE" -> {
                exitHunt()
            }
        }
    }

    override fun onPermissionDenied() {
        pop()
    }

    override fun onCameraAndAudioGranted() {
        startHunt()
    }

}
