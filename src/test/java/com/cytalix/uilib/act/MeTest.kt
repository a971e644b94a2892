/*
 * Exercises the Me tab and the screens it opens: profile editing, the large-user reminder, avatar
 * and cover upload, and notification switches. Each test signs in through signedInMeTab, reaches
 * screens by tapping views and finding them with screen<T>, and then checks both the UI and what
 * TestServer received or now returns. Replies arrive asynchronously, so checks follow waitFor.
 * passClickGuard runs before each test and closeScreens after it. The saved helper reads the
 * profile through the app's own API client, so server state can be compared with what is shown.
 * The test that changes the large-user config restores it in a finally block.
 */
package com.cytalix.uilib.act

import android.Manifest
import android.view.View
import com.cytalix.uilib.dialog.CloseLargeUserRemindDialog
import org.robolectric.shadows.ShadowDialog
import app.actions.UserSession
import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.databinding.ItemEditPicBinding
import org.junit.Assert.assertArrayEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.databinding.FragmentSetBinding
import com.cytalix.uilib.frag.EditFragment
import com.cytalix.uilib.frag.WebFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uilib.frag.SetFragment
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.runBlocking
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    /**
     * Runs passClickGuard before each test, ahead of any tap the test makes.
     */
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
        // The finish button is checked only after both fields hold text.
        assertTrue(finish.isEnabled)
        tap(finish)
        waitFor { !edit.isAdded }
        // single() requires exactly one edit-profile request; none or several fail the test.
        val sent = TestServer.server.received(NetProperty.URL_EDIT_PROFILE).single()
        assertEquals("Lou Reed", sent["nickName"])
        assertEquals("Hello there", sent["mood"])
        // The Me tab shows the new name only after the edit screen has closed and the reply is
        // handled, hence the wait.
        waitFor { meView.tvName.text.toString() == "Lou Reed" }
        assertEquals("Lou Reed", meView.tvName.text.toString())
    }

    @Test
    fun theLargeUserReminderStaysAsTheMeTabReloadsOpensTheInviteAndConfirmedClosedIsClosedOnTheServer() {
        // Sets a config that turns the reminder on and gives it an invite link; the finally block
        // resets it to an empty object so later tests see no reminder.
        TestServer.server.setLargeUserConfig("""{"showUserCenterDialog":true,"richUserGroupInviteLink":"https://invite.example/rich"}""")
        try {
            val me = signedInMeTab("large1@mail.test", "secret7")
            val meView = me.viewBinding as FragmentMeBinding
            waitFor { meView.layoutLargeUserRemind.visibility == View.VISIBLE }
            // going Home and back to Me reloads the user (twice, so the tab shows a reloaded user); the reminder stays
            repeat(2) {
                val before = UserSession.personData
                EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_HOME))
                EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_ME))
                waitFor { UserSession.personData !== before }
            }
            assertEquals(View.VISIBLE, meView.layoutLargeUserRemind.visibility)
            // a tap opens the invite
            tap(meView.layoutLargeUserRemind)
            // The web screen must open with the invite link from the config as its "openUrl"
            // argument.
            assertEquals("https://invite.example/rich", screen<WebFragment>(me.requireActivity())!!.requireArguments().getString("openUrl"))
            tap(meView.ivLargeRemindClose)
            // Closing asks for confirmation in a CloseLargeUserRemindDialog; only its confirm
            // button sends the close request.
            tap((ShadowDialog.getLatestDialog() as CloseLargeUserRemindDialog).viewBinding.tvConfirm)
            waitFor { meView.layoutLargeUserRemind.visibility == View.GONE }
            assertEquals(View.GONE, meView.layoutLargeUserRemind.visibility)
            // Exactly one close request is expected, carrying dialogType "2" as a string.
            assertEquals("2", TestServer.server.received(NetProperty.CLOSE_LARGE_USER_DIALOG_REMIND).single()["dialogType"])
        } finally {
            TestServer.server.setLargeUserConfig("{}")
        }
    }

    /** The user's profile as the server keeps it. */
    private fun saved() = runBlocking { PP_NetManager.getApi().hqUserInfo(userId = 0) }.data!!

    @Test
    fun aNewAvatarAndCoverAreUploadedToThePictureStorage() {
        // Grants READ_MEDIA_IMAGES on the Robolectric application before the avatar tap opens the
        // picture flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val me = signedInMeTab("pic1@mail.test", "secret7")
        val meView = me.viewBinding as FragmentMeBinding
        tap(meView.ivHead)
        pickAPicture(me)
        // the storage keeps the compressed picture at the address it answered, now the avatar here and on the server
        waitFor { UserSession.avatarUrl()?.startsWith(NetProperty.UPLOAD_IMG_BASE) == true }
        val avatar = UserSession.avatarUrl()!!
        assertEquals(avatar, saved().avatar)
        // Picks the newest "_compress.jpg" file in the fragment's file directory and compares it
        // byte for byte with what the stored URL returns.
        val compressed = File(me.fileHelper.dirPath).listFiles { f -> f.name.endsWith("_compress.jpg") }!!.maxBy { it.lastModified() }
        assertArrayEquals(compressed.readBytes(), URL(avatar).readBytes())
        // the me tab shows it: its image loader asks the storage for a thumbnail ("-small" or "-medium") and draws what it answers
        val thumbnails = listOf("-small", "-medium").map { avatar.substringAfter("name=").replace(".jpg", "$it.jpg") }
        waitFor { meView.ivHead.drawable != null }
        // At least one of the server's "image" requests must ask for one of those thumbnail names.
        assertTrue(TestServer.server.received("image").any { it["name"] in thumbnails })
        assertNotNull(meView.ivHead.drawable)

        // a photo added on the edit page becomes the cover, a second one is added after it
        tap(meView.ivEdit)
        val edit = screen<EditFragment>(me.requireActivity())!!
        // The first picture cell is the add cell; it is tapped again for the second picture.
        tap(ItemEditPicBinding.bind(row(edit.binding.rcPic, 0).itemView).layout)
        pickAPicture(edit)
        waitFor { edit.pictures.size == 1 }
        tap(ItemEditPicBinding.bind(row(edit.binding.rcPic, 0).itemView).layout)
        pickAPicture(edit)
        waitFor { edit.pictures.size == 2 }
        // The order of pictures decides the roles: the first becomes the cover, the second is kept
        // in the picture list.
        val (cover, second) = edit.pictures.toList()
        tap(edit.viewBinding.tvFinish)
        // Polls saved() until the server has both a cover and a non-empty picture list.
        waitFor { saved().corver != null && saved().pictures?.picture.orEmpty().isNotEmpty() }
        assertEquals(cover, saved().corver)
        // The cover must be a new upload, not the avatar URL reused.
        assertTrue(saved().corver!!.startsWith(NetProperty.UPLOAD_IMG_BASE) && saved().corver != avatar)
        assertEquals(listOf(second), saved().pictures!!.picture)
        assertTrue(second.startsWith(NetProperty.UPLOAD_IMG_BASE) && second != cover)
    }

    @Test
    fun aNotificationSwitchIsSavedOnTheServer() {
        val me = signedInMeTab("note1@mail.test", "secret7")
        tap((me.viewBinding as FragmentMeBinding).ivSetting)
        tap(screen<SetFragment>(me.requireActivity())!!.getViewBinding<FragmentSetBinding>().layNotification)
        val view = screen<NotificationSettingFragment>(me.requireActivity())!!.binding as FragmentNotificationSetttingBinding
        // The starting state is read, so the test works whichever way the switch starts.
        val wasOn = view.switchPushMessage.isChecked

        // The tap goes to the overlay view over the switch, not to the switch.
        tap(view.viewPushMessage)
        waitFor { view.switchPushMessage.isChecked != wasOn }
        assertEquals(!wasOn, view.switchPushMessage.isChecked)
        // the server keeps it: the profile it sends back has the new status (1 on, 2 off)
        val saved = runBlocking { PP_NetManager.getApi().hqUserInfo(userId = 0) }.data!!.personalSettings!!
        // Starting on, the tap turns it off and 2 is expected; starting off, 1 is expected.
        assertEquals(if (wasOn) 2 else 1, saved.noticePrivateChatMessageStatus)

        // the followed users' online switch shows as set when the screen is opened again
        val onlineWasOn = view.switchPushOnline.isChecked
        tap(view.viewPushOnline)
        waitFor { view.switchPushOnline.isChecked != onlineWasOn }
        tap(view.ivBack)
        // Waits until the fragment tagged with the class name is gone, so the next tap opens a
        // fresh settings screen.
        waitFor { me.requireActivity().supportFragmentManager.findFragmentByTag(NotificationSettingFragment::class.java.name) == null }
        tap(screen<SetFragment>(me.requireActivity())!!.getViewBinding<FragmentSetBinding>().layNotification)
        val reopened = screen<NotificationSettingFragment>(me.requireActivity())!!.binding as FragmentNotificationSetttingBinding
        // The reopened screen must show the flipped online switch, read back rather than kept from
        // the closed view.
        assertEquals(!onlineWasOn, reopened.switchPushOnline.isChecked)
    }
}
