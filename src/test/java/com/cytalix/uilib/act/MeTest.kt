package com.cytalix.uilib.act

import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.databinding.FragmentSetBinding
import com.cytalix.uilib.frag.EditFragment
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uilib.frag.SetFragment
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.runBlocking
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class MeTest {
    @After
    fun tearDown() = closeScreens()

    @Before
    fun nextDay() = passClickGuard()

    @Test
    fun anEditedProfileIsSavedAndShownOnTheMeTab() {
        val me = signedInMeTab("edit1@mail.test", "secret7")
        val meView = me.viewBinding as FragmentMeBinding
        tap(meView.ivEdit)
        val edit = screen<EditFragment>(me.requireActivity())!!
        val finish = edit.viewBinding.tvFinish

        edit.binding.etNickName.setText("Lou Reed")
        edit.binding.etMood.setText("Hello there")
        assertTrue(finish.isEnabled)
        tap(finish)
        waitFor { !edit.isAdded }
        val sent = TestServer.server.received(NetProperty.URL_EDIT_PROFILE).single()
        assertEquals("Lou Reed", sent["nickName"])
        assertEquals("Hello there", sent["mood"])
        waitFor { meView.tvName.text.toString() == "Lou Reed" }
        assertEquals("Lou Reed", meView.tvName.text.toString())
    }

    @Test
    fun aNotificationSwitchIsSavedOnTheServer() {
        val me = signedInMeTab("note1@mail.test", "secret7")
        tap((me.viewBinding as FragmentMeBinding).ivSetting)
        tap(screen<SetFragment>(me.requireActivity())!!.getViewBinding<FragmentSetBinding>().layNotification)
        val view = screen<NotificationSettingFragment>(me.requireActivity())!!.binding as FragmentNotificationSetttingBinding
        val wasOn = view.switchPushMessage.isChecked

        tap(view.viewPushMessage)
        waitFor { view.switchPushMessage.isChecked != wasOn }
        assertEquals(!wasOn, view.switchPushMessage.isChecked)
        // the server keeps it: the profile it sends back has the new status (1 on, 2 off)
        val saved = runBlocking { PP_NetManager.getApi().hqUserInfo(userId = 0) }.data!!.personalSettings!!
        assertEquals(if (wasOn) 2 else 1, saved.noticePrivateChatMessageStatus)
    }
}
