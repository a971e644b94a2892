package com.cytalix.uilib.act

import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.frag.EditFragment
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class MeTest {
    @Before
    fun nextDay() = passClickGuard()

    @Test
    fun anEditedProfileIsSavedAndShownOnTheMeTab() {
        val me = signedInMeTab("edit1@mail.test", "secret7")
        val meView = me.viewBinding as FragmentMeBinding
        tap(meView.ivEdit)
        val edit = screen<EditFragment>(me.requireActivity())!!
        val finish = edit.viewBinding.tvFinish

        // a blank nickname is no change: Finish stays off
        edit.binding.etNickName.setText("   ")
        assertFalse(finish.isEnabled)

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
}
