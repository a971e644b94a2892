/*
 * Counts down once per second while the fragment is at least STARTED, and when the count runs out
 * it builds a PP_CallBean from the fragment's profile data and opens DummyHuntingFragment with it,
 * at most once per start() call. The countdown lives in fragment.unusedCounter and pauses while
 * fragment.skipResume is set. The caller-owned counter is incremented and saved under a key made
 * of the account and the day. start() stays suspended until the lifecycle is destroyed, because
 * repeatOnLifecycle only returns then.
 */
package com.cytalix.uilib.frag

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.PP_CallBean
import com.cytalix.uselib.bianjava.PP_VideoShowData
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.NetProperty
import app.actions.UserSession
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * counter is a shared Ref.IntRef, so the caller sees each increment made here.
 */
class DummyHuntingStarter(
    private val fragment: XQFragment,
    private val counter: Ref.IntRef
) {
    suspend fun start() {
        var shown = false

        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // repeatOnLifecycle reruns this block each time the fragment comes back to STARTED, so
            // this flag, held outside the block, stops a second display.
            if (shown) return@repeatOnLifecycle

            // Each STARTED round restarts the count, with 5 as the default when the config value
            // is null. From 5, ticks one to five step it down to 0 and the sixth tick shows the
            // screen.
            fragment.unusedCounter = UserSession.appConfig?.anchor_page_fake_hunting_delay ?: 5
            // Ticks once per second; the countdown only advances while not skipped.
            flow<Void?> {
                while (true) {
                    delay(1000)
                    emit(null)
                }
            }.onStart {
            }.collect {
                val remaining = fragment.unusedCounter

                // Skipped ticks neither count down nor show.
                if (fragment.skipResume) return@collect

                if (remaining <= 0) {
                    val find =
                        fragment.findFragment(com.cytalix.agoralib.frag.DLFragment::class.java)

                    if (find != null) {
                        // The collect lambda has no receiver, so this cancels the
                        // repeatOnLifecycle scope. shown stays false, so the countdown starts
                        // again at the next STARTED.
                        this.cancel()
                        return@collect
                    }

                    if (NetProperty.isSh() || UserSession.isRestricted()) {

                        cancel()
                        return@collect
                    }

                    // A missing value reads as "Organic", which ends the round without showing.
                    val af_status =
                        SPUtils.getInstance("").getString(
                            "af_status",
                            "Organic"
                        )
                    if (af_status == "Organic") {
                        cancel()
                        return@collect
                    }


                    // Media order is stored videos, then the cover, then each picture.
                    val list = ArrayList<PP_VideoShowData>()
                    fragment.videoList?.let { list.addAll(it) }
                    fragment.personData?.corver?.let {
                        list.add(
                            PP_VideoShowData(it)
                        )
                    }

                    fragment.personData?.pictures?.picture?.forEach {
                        list.add(
                            PP_VideoShowData(it)
                        )
                    }

                    val bean = PP_CallBean().also {
                        it.anchorId = fragment.personData?.accountId ?: 0
                        it.roomId = 0
                        it.anchorName = fragment.personData?.nickName ?: ""
                        it.from = "dummyHunting"
                        it.avatar = fragment.personData?.avatar ?: ""
                        it.age = fragment.personData?.age ?: 0
                        it.showList = list
                        it.anchor = fragment.personData
                    }

                    // The key joins the account id, today's yyyyMMdd date and a suffix, so the
                    // saved count is kept per account per day.
                    counter.element++
                    SPUtils.getInstance("").let {
                        it.put(
                            UserSession.accountId().toString()  + SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis())) + "DummyHuntingNumber",
                            counter.element
                        )
                    }

                    // Both are set before navigating, so any rerun of the block returns at once.
                    fragment.unusedCounter = 0
                    shown = true

                    EventBusHelper.post(EventMessage("EVENT_CLOSE_LIME"))
                    fragment.startActRootFragment(DummyHuntingFragment.newInstance(bean))
                    this.cancel()

                } else {
                    fragment.unusedCounter -= 1
                }
            }
        }
    }


}
