package com.cytalix.uilib.act

import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun aForgottenPasswordIsResetByTheMailedCode() {
        TestServer.server.addAccount("eve@mail.test", EncryptUtils.encryptMD5ToString("oldpass1"))

        // "forgot password" on the sign-in screen's e-mail page
        val signInScreen = open(DLActivity::class.java)
        ItemSignInPageEmailBinding.bind(signInScreen.signInPages[0]).tvForget.performClick()
        val forgot = open(ForgotPwdActivity::class.java, nextStarted(signInScreen))
        val codePage = ViewForgotCodeBinding.bind(forgot.pageViews[0])
        val passwordPage = ViewForgotPwdBinding.bind(forgot.pageViews[1])

        codePage.vfcEtEmail.setText("eve@mail.test")
        codePage.vfcTvSend.performClick()
        waitFor { TestServer.server.lastMailedCode("eve@mail.test") != null }
        val code = TestServer.server.lastMailedCode("eve@mail.test")!!

        // a wrong code shows the code page's error and stays there
        codePage.vfcEtCode.setText(if (code == "000000") "111111" else "000000")
        codePage.vfcTvDone.performClick()
        waitFor { codePage.vfcGroupError.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, codePage.vfcGroupError.visibility)
        assertEquals(0, forgot.viewBinding.afpVp.currentItem)

        codePage.vfcEtCode.setText(code)
        codePage.vfcTvDone.performClick()
        waitFor { forgot.viewBinding.afpVp.currentItem == 1 }
        passwordPage.vfpEtOld.setText("newpass2")
        passwordPage.vfpEtNew.setText("newpass2")
        passwordPage.vfpTvDone.performClick()
        waitFor { forgot.isFinishing }
        assertTrue(forgot.isFinishing)

        // the old password is refused now, the new one signs in
        val refused = signIn("eve@mail.test", "oldpass1")
        waitFor { refused.viewModel.loginResult.value != null }
        assertFalse(refused.viewModel.loginResult.value!!.success)
        assertEquals(QFMainActivity::class.java.name, nextStarted(signIn("eve@mail.test", "newpass2"))!!.component!!.className)
    }
}
