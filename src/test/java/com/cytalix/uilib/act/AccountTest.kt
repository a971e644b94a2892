/*
 * Drives account flows end to end on Robolectric against TestServer: a visitor signs up with a
 * mailed code, a visitor is offered sign-up, an account is deleted, a user signs out, and a
 * password is changed or reset. Each test taps and types into real screens, then checks the next
 * started activity and what TestServer now holds. The helpers open, tap, nextStarted, waitFor,
 * screen, signIn and signedInMeTab come from this package. closeScreens after each test keeps one
 * test's screens out of the next.
 */
package com.cytalix.uilib.act

import android.view.KeyEvent
import android.view.View
import app.actions.UserSession
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import com.cytalix.uilib.databinding.ItemSignUpPageEmailBinding
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cytalix.uilib.databinding.FragmentSetBinding
import com.cytalix.uilib.databinding.ViewChangePwdBinding
import com.cytalix.uilib.frag.AccountFragment
import com.cytalix.uilib.frag.ChangePasswordFragment
import com.cytalix.uilib.frag.SetFragment
import com.cytalix.uilib.frag.ZCFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import android.widget.TextView
import com.cytalix.uilib.dialog.BindEmailAlertDialog
import com.cytalix.uilib.dialog.SCAccountDialog
import com.cytalix.uilib.frag.MeFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @After
    fun tearDown() = closeScreens()


    @Test
    fun aVisitorSignsUpWithTheMailedCode() {
        // "try it" signs in as a visitor
        val start = open(DengluZhuceActivity::class.java)
        tap(start.viewBinding.btnTry)
        // Robolectric does not launch started activities, so each test follows navigation by
        // reading the class name of the intent a screen started.
        assertEquals(QFMainActivity::class.java.name, nextStarted(start)!!.component!!.className)

        val screen = open(ZCActivity::class.java)
        val signUp = screen.supportFragmentManager.findFragmentById(R.id.container) as ZCFragment
        // bind wraps the already inflated first page of the sign-up pager instead of inflating a
        // new one.
        val emailPage = ItemSignUpPageEmailBinding.bind(signUp.pageViews[0])
        emailPage.etEmail.setText("gus@mail.test")
        emailPage.etPwd.setText("secret3")
        emailPage.tvContinueEmail.performClick()
        // the first time, a dialog asks before the code is sent: one button sends it, the other goes back to the e-mail
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Send", ask.findViewById<TextView>(R.id.tvConfirm).text.toString())
        assertEquals("Edit e-mail", ask.findViewById<TextView>(R.id.tvEditEmail).text.toString())
        ask.findViewById<View>(R.id.tvConfirm).performClick()
        // The code reaches TestServer first, and then the pager moves to page 1; waiting for both
        // keeps the next lines from racing the request.
        waitFor { TestServer.server.lastMailedCode("gus@mail.test") != null }
        waitFor { signUp.binding.vpSignUp.currentItem == 1 }

        val codeView = signUp.verificationBinding!!.page2Pwd
        val code = TestServer.server.lastMailedCode("gus@mail.test")!!
        // a wrong code shows the page's error line
        for (digit in if (code == "000000") "111111" else "000000") {
            // Digits go in as key presses: KEYCODE_0 + (digit - '0'), so '7' becomes KEYCODE_7.
            codeView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (digit - '0')))
        }
        signUp.verificationBinding!!.tvContinuePwd.performClick()
        val error = signUp.verificationBinding!!.page2Verification6
        waitFor { error.visibility == View.VISIBLE }
        assertEquals("Wrong verification code.", error.text.toString())
        // Six deletes clear the six wrong digits before the mailed code is typed.
        repeat(6) { codeView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        for (digit in code) {
            codeView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (digit - '0')))
        }
        signUp.verificationBinding!!.tvContinuePwd.performClick()
        // signed up, it signs in with the new e-mail and opens the main screen
        assertEquals(QFMainActivity::class.java.name, nextStarted(screen)!!.component!!.className)
        // The session now holds the new account, so its e-mail is the one just signed up.
        assertEquals("gus@mail.test", UserSession.currentUser()!!.email)
        // A fresh sign-in with the same e-mail and password shows that the server stored that
        // password.
        assertEquals(QFMainActivity::class.java.name, nextStarted(signIn("gus@mail.test", "secret3"))!!.component!!.className)
    }

    @Test
    fun aVisitorIsOfferedSignUpOnTheMeTabAndTheAccountScreen() {
        val first = open(DengluZhuceActivity::class.java)
        tap(first.viewBinding.btnTry)
        nextStarted(first)
        // Kept to show that a second "try it" on this device returns the same account.
        val visitor = UserSession.accountId()
        // "try it" again on this device signs in as the same visitor
        val start = open(DengluZhuceActivity::class.java)
        tap(start.viewBinding.btnTry)
        val main = openMainScreen(nextStarted(start))
        assertEquals(visitor, UserSession.accountId())
        // Switches the main screen to the me tab through the event bus instead of a tap on the
        // bottom menu.
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_ME))
        waitFor { screen<QFMainFragment>(main)?.childFragmentManager?.findFragmentByTag("main_me") != null }
        val me = screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_me") as MeFragment
        // the me tab tells that the visitor's e-mail is not bound
        assertEquals("Bind e-mail", me.viewBinding.tvNotEmailTips.text.toString())
        assertTrue(me.viewBinding.tvNotEmailTips.isShown)
        // named by the server after the visitor's account
        waitFor { me.viewBinding.tvName.text.isNotEmpty() }
        // The visitor's name is "Visitor" followed by the account id, so id 42 gives Visitor42.
        assertEquals("Visitor$visitor", me.viewBinding.tvName.text.toString())

        // the me tab asks the visitor to bind an e-mail: its button opens sign-up
        waitFor { ShadowDialog.getLatestDialog() is BindEmailAlertDialog }
        // The dialog appears by itself once the tab opens, so the test waits for it rather than
        // opening it.
        tap((ShadowDialog.getLatestDialog() as BindEmailAlertDialog).viewBinding.tvBind)
        assertEquals(ZCActivity::class.java.name, nextStarted(main)!!.component!!.className)
        // and so does the account screen's e-mail row
        tap(me.viewBinding.laySignLogin)
        tap(screen<AccountFragment>(main)!!.binding.layEmail)
        assertEquals(ZCActivity::class.java.name, nextStarted(main)!!.component!!.className)
        // and so do the settings
        tap(me.viewBinding.ivSetting)
        val tip = screen<SetFragment>(main)!!.getViewBinding<FragmentSetBinding>().tvNotEmailTips
        assertEquals("Bind e-mail", tip.text.toString())
        assertEquals(View.VISIBLE, tip.visibility)
    }

    @Test
    fun deletingTheAccountRemovesItFromTheServer() {
        val me = signedInMeTab("jo@mail.test", "secret5")
        val main = me.requireActivity()
        me.viewBinding.laySignLogin.performClick()
        tap(screen<AccountFragment>(main)!!.binding.layDeleteAccount)
        val confirm = ShadowDialog.getLatestDialog() as SCAccountDialog
        // Ticks the dialog's check box, then confirms the deletion.
        confirm.viewBinding.ivCheck.performClick()
        confirm.viewBinding.btnDelete.performClick()

        assertEquals(DengluZhuceActivity::class.java.name, nextStarted(main)!!.component!!.className)
        // A null id shows that the account is gone from the server, not just signed out on the
        // device.
        assertNull(TestServer.server.accountIdByEmail("jo@mail.test"))
        val refused = signIn("jo@mail.test", "secret5")
        // Sign-in is asynchronous: loginResult stays null until the server answers, and then it
        // holds the refusal.
        waitFor { refused.viewModel.loginResult.value != null }
        assertFalse(refused.viewModel.loginResult.value!!.success)
    }

    @Test
    fun signingOutInTheSettingsEndsTheSession() {
        val me = signedInMeTab("hal@mail.test", "secret4")
        val main = me.requireActivity()
        // Kept so that, after sign-out, the test can show the server no longer maps this session
        // to an account.
        val session = UserSession.session
        me.viewBinding.ivSetting.performClick()
        val settings = screen<SetFragment>(main)!!
        settings.getViewBinding<FragmentSetBinding>().layLogOut.performClick()
        // The confirm button of the sign-out dialog; the sign-out goes ahead only after this tap.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSignOut).performClick()

        assertEquals(DengluZhuceActivity::class.java.name, nextStarted(main)!!.component!!.className)
        assertNull(UserSession.currentUser())
        assertNull(TestServer.server.accountIdOf(session))
        // signing in again with the same password opens the main screen
        assertEquals(QFMainActivity::class.java.name, nextStarted(signIn("hal@mail.test", "secret4"))!!.component!!.className)
    }

    @Test
    fun thePasswordIsChangedFromTheAccountScreen() {
        val me = signedInMeTab("ida@mail.test", "secret6")
        val main = me.requireActivity()
        me.viewBinding.laySignLogin.performClick()
        screen<AccountFragment>(main)!!.binding.layChangeAccount.performClick()
        val change = screen<ChangePasswordFragment>(main)!!
        assertEquals("Change password", change.binding.fcpTitle.text.toString())
        // pages[0] is the fragment's change-password page, bound without inflating it again.
        val page = ViewChangePwdBinding.bind(change.pages[0])

        // a wrong old password is refused and the screen stays
        page.vcpEtOld.setText("secret0")
        page.vcpEtNew.setText("secret8")
        page.vcpTvDone.performClick()
        waitFor { change.mViewModel.changePwdResult.value != null }
        assertFalse(change.mViewModel.changePwdResult.value!!.success)
        // Reads the latest toast's text from its message view; this gives null while no toast has
        // been shown.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        waitFor { toast() == "The old password is incorrect." }
        assertEquals("The old password is incorrect.", toast())

        page.vcpEtOld.setText("secret6")
        page.vcpTvDone.performClick()
        // After a successful change the fragment is removed, so isAdded turning false marks the
        // change as done.
        waitFor { !change.isAdded }
        assertFalse(change.isAdded)
        // the next start signs in with the new password it saved
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":""}""")
        val start = Robolectric.buildActivity(QidongActivity::class.java).setup().get()
        assertEquals(QFMainActivity::class.java.name, nextStarted(start)!!.component!!.className)
        assertEquals(QFMainActivity::class.java.name, nextStarted(signIn("ida@mail.test", "secret8"))!!.component!!.className)
    }

    @Test
    fun aForgottenPasswordIsResetByTheMailedCode() {
        // TestServer holds the MD5 hex string of the password, so the account is added in that
        // form.
        TestServer.server.addAccount("eve@mail.test", EncryptUtils.encryptMD5ToString("oldpass1"))

        // "forgot password" on the sign-in screen's e-mail page
        val signInScreen = open(DLActivity::class.java)
        ItemSignInPageEmailBinding.bind(signInScreen.signInPages[0]).tvForget.performClick()
        // The forgot-password screen is built from the intent the sign-in screen started.
        val forgot = open(ForgotPwdActivity::class.java, nextStarted(signInScreen))
        val codePage = ViewForgotCodeBinding.bind(forgot.pageViews[0])
        val passwordPage = ViewForgotPwdBinding.bind(forgot.pageViews[1])
        assertEquals("Forgot password", forgot.viewBinding.afpTitle.text.toString())

        codePage.vfcEtEmail.setText("eve@mail.test")
        codePage.vfcTvSend.performClick()
        waitFor { TestServer.server.lastMailedCode("eve@mail.test") != null }
        val code = TestServer.server.lastMailedCode("eve@mail.test")!!

        // a wrong code shows the code page's error and stays there
        codePage.vfcEtCode.setText(if (code == "000000") "111111" else "000000")
        codePage.vfcTvDone.performClick()
        waitFor { codePage.vfcGroupError.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, codePage.vfcGroupError.visibility)
        // Item 0 is the code page, so the pager has not moved on.
        assertEquals(0, forgot.viewBinding.afpVp.currentItem)

        codePage.vfcEtCode.setText(code)
        codePage.vfcTvDone.performClick()
        waitFor { forgot.viewBinding.afpVp.currentItem == 1 }
        // Both fields get the same new password.
        passwordPage.vfpEtOld.setText("newpass2")
        passwordPage.vfpEtNew.setText("newpass2")
        passwordPage.vfpTvDone.performClick()
        // The reset ends with the activity calling finish, which sets isFinishing.
        waitFor { forgot.isFinishing }
        assertTrue(forgot.isFinishing)

        // the old password is refused now, the new one signs in
        val refused = signIn("eve@mail.test", "oldpass1")
        waitFor { refused.viewModel.loginResult.value != null }
        assertFalse(refused.viewModel.loginResult.value!!.success)
        assertEquals(QFMainActivity::class.java.name, nextStarted(signIn("eve@mail.test", "newpass2"))!!.component!!.className)
    }
}
