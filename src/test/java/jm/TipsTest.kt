package jm

import app.language.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TipsTest {
    /** SPUtils keeps its stores across the tests of this JVM: later tests find the language unset. */
    @After
    fun leaveNoLanguage() {
        SPUtils.getInstance("").remove("customLanguage")
        LanguageUtils.cachedLanguage = ""
    }

    private fun chooseLanguage(setting: String) {
        SPUtils.getInstance("").put("customLanguage", setting)
        LanguageUtils.cachedLanguage = ""
    }

    @Test
    fun textsFollowTheChosenLanguage() {
        chooseLanguage("tr")
        assertEquals("Hediye gönderdiğinizde Ann mesajınızı ilk olarak görecek.", Tips.charSendGiftTips("Ann"))
        chooseLanguage("en")
        assertEquals("Ann will see your message first once you send gifts.", Tips.charSendGiftTips("Ann"))
        // the choice is kept until the cache is cleared
        SPUtils.getInstance("").put("customLanguage", "tr")
        assertEquals("Ann will see your message first once you send gifts.", Tips.charSendGiftTips("Ann"))
    }

    @Test
    fun autoFollowsTheSystemLanguage() {
        // the system language here is English
        chooseLanguage("auto")
        assertEquals("Ann will see your message first once you send gifts.", Tips.charSendGiftTips("Ann"))
        chooseLanguage("ar")
        assertTrue(LanguageUtils.isArabic())
    }
}
