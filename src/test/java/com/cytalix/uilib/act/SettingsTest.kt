/*
 * Robolectric tests that drive the app's screens against the single in-process TestServer and
 * check what the user would see: update dialogs, the URLs and JavaScript bridges of in-app web
 * pages, and the stored language. Each test first sets the server's answers, signs in an account
 * and navigates by taps, event-bus posts or fragment lookups. Answers arrive off the main thread,
 * so the tests poll with waitFor and idle the main looper before asserting. The server,
 * UserSession's static config, SPUtils stores and LanguageUtils' cache all outlive a test, so the
 * @After hook puts each back to a neutral value.
 */
package com.cytalix.uilib.act

import android.content.ComponentName
import android.os.Looper
import android.view.View
import org.robolectric.util.ReflectionHelpers
import com.cytalix.uilib.frag.BackpackFragment
import com.cytalix.uilib.dialog.RechargeDialog
import app.backpack.BackpackJSBridge
import app.backpack.BackpackJSBridgeV2
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import android.webkit.WebView
import app.actions.UserSession
import app.callbacks.GameCenterJsBridge
import app.callbacks.WebJsBridge
import app.language.LanguageUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.databinding.FragmentSetBinding
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.frag.MessageFragment
import com.cytalix.uilib.dialog.AppUpdateDialog
import com.cytalix.uilib.frag.GameCenterFragment
import com.cytalix.uilib.frag.LanFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.frag.SetFragment
import com.cytalix.uilib.frag.WebFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.NetProperty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun nextDay() = passClickGuard()

    @After
    fun leaveNoUpdateGameCenterNorLanguage() {
        // Screens are closed before the server answers are reset, so nothing still open reads the
        // neutral answers into the session.
        closeScreens()
        TestServer.server.setUpdateInfo("{}")
        TestServer.server.setGameEntrance(null)
        TestServer.server.setAppStatus("{}")
        // With the app config cleared, the next start of QidongActivity takes its config from the
        // status again, as the game-center and store tests need.
        UserSession.appConfig = null
        // SPUtils keeps its stores across the tests of this JVM
        SPUtils.getInstance("").remove("customLanguage")
        SPUtils.getInstance("Utils").remove("KEY_LOCALE")
        // Clearing the cache matters as much as the stored key: LanguageUtils keeps answering from
        // its cache until it is cleared.
        LanguageUtils.cachedLanguage = ""
    }

    /** What get/app/version answers: the newest version as AppVersionData JSON text. */
    private fun newest(version: String) =
        """{"appVersion":"{\"appVerStr\":\"$version\",\"appDesc\":[\"Faster\"],\"appAddr\":\"market://details\"}"}"""

    /**
     * ShadowDialog keeps every dialog shown during the test, dismissed ones too, so only those
     * still showing count.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AppUpdateDialog>().filter { it.isShowing }

    @Test
    fun theMainScreenOffersAnUpdateOnlyForANewerVersion() {
        // Three rounds with the installed version V as "V", "V.0" and "V.1" (for V = 1.0: 1.0,
        // 1.0.0, 1.0.1); only the last is newer and shows the dialog.
        TestServer.server.addAccount("update1@mail.test", EncryptUtils.encryptMD5ToString("secret7"))
        val signedIn = nextStarted(signIn("update1@mail.test", "secret7"))
        // The server's request list grows over the whole run, so each round counts from the size
        // it had before that round.
        val asked = TestServer.server.received(NetProperty.URL_GET_APP_VERSION).size

        TestServer.server.setUpdateInfo(newest(AppUtils.getAppVersionName()))
        openMainScreen(signedIn)
        // Waiting for one more request proves this opening asked; a dialog that never shows gives
        // nothing to wait for.
        waitFor { TestServer.server.received(NetProperty.URL_GET_APP_VERSION).size > asked }
        // Forty rounds of 50 ms looper time and 20 ms real sleep give a late dialog about two
        // looper-seconds to show before absence is asserted.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(updateDialogs().isEmpty())
        // versions compare by number: "1.0.0" is no newer than "1.0"
        val askedAgain = TestServer.server.received(NetProperty.URL_GET_APP_VERSION).size
        TestServer.server.setUpdateInfo(newest(AppUtils.getAppVersionName() + ".0"))
        openMainScreen(signedIn)
        waitFor { TestServer.server.received(NetProperty.URL_GET_APP_VERSION).size > askedAgain }
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(updateDialogs().isEmpty())

        TestServer.server.setUpdateInfo(newest(AppUtils.getAppVersionName() + ".1"))
        openMainScreen(signedIn)
        waitFor { updateDialogs().isNotEmpty() }
        // single() also fails if more than one update dialog is showing.
        assertEquals(AppUtils.getAppVersionName() + ".1", updateDialogs().single().viewBinding.tvNewVersion.text.toString())
    }

    @Test
    fun theLevelPageOpensInTheAppsWebViewWithItsJsBridge() {
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":""}""")
        TestServer.server.setGlobalConfig("""{"userLevelInfoUrlForUserCenter":"https://level.example/me"}""")
        // Clearing the session's global config makes the start below fetch it again with the level
        // URL just set.
        UserSession.globalConfig = null
        open(QidongActivity::class.java) // the start fetches the global config
        waitFor { UserSession.getGlobalConfig() != null }
        val me = signedInMeTab("web1@mail.test", "secret7")

        tap((me.viewBinding as FragmentMeBinding).layMyLevel)
        val page = shadowOf(screen<WebFragment>(me.requireActivity())!!.binding.webView)
        waitFor { page.lastLoadedUrl != null }
        // The message argument puts the loaded URL in the failure report; the URL must begin with
        // the configured address, then "?1&session=" and the current session.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith("https://level.example/me?1&session=${UserSession.session}"))
        assertTrue(page.getJavascriptInterface("appSdk") is WebJsBridge)
    }

    @Test
    fun aSavedLanguageIsStoredAndAppliedBeforeTheRelaunch() {
        val me = signedInMeTab("lan1@mail.test", "secret7")
        tap((me.viewBinding as FragmentMeBinding).ivSetting)
        // Me tab, then the settings gear, then the language row.
        tap(screen<SetFragment>(me.requireActivity())!!.getViewBinding<FragmentSetBinding>().layLanguage)
        val lan = screen<LanFragment>(me.requireActivity())!!
        // Save ends with AppUtils.relaunchApp(true), which ends the process once it has started the launcher:
        // with no launcher to start it only logs, and what save did before it stays to be seen.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName(app, QidongActivity::class.java))

        lan.binding.layAr.performClick()
        tap(lan.binding.tvSave)
        // The choice lands under the same "customLanguage" key that the @After hook removes.
        assertEquals("ar", SPUtils.getInstance("").getString("customLanguage"))
        assertTrue(LanguageUtils.isArabic())
        // The assert after the wait is what fails the test if the locale never becomes Arabic.
        waitFor { app.resources.configuration.locales[0].language == "ar" }
        assertEquals("ar", app.resources.configuration.locales[0].language)
    }

    @Test
    fun theGameCenterOpensFromTheConversationsInTheAppsWebViewWithItsJsBridge() {
        TestServer.server.setAppStatus("""{"versionStatus":1,"downloadAddr":"","appConfigEntity":{"gameCenterUrl":"https://games.example/center"}}""")
        TestServer.server.setGameEntrance("""{"desc":"Play now","memberCount":12}""")
        UserSession.appConfig = null
        // the start takes the app's config from its status and hands on (signed in again, when it was, before the next sign-in)
        nextStarted(open(QidongActivity::class.java))
        val main = signedInMeTab("game1@mail.test", "secret7").requireActivity()
        // The message tab is chosen through the event bus, as the bottom menu would, rather than
        // by a tap.
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_MESSAGE))
        val tabs = screen<QFMainFragment>(main)!!.childFragmentManager
        // The message fragment and its pager adapter appear only after the tab switch has run on
        // the main looper.
        waitFor { (tabs.findFragmentByTag("main_message") as MessageFragment?)?.pagerAdapter != null }
        val conversations = (tabs.findFragmentByTag("main_message") as MessageFragment).pagerAdapter!!.fragments[0] as ConversationsFragment
        // Reading the header binding can throw until the header is built; runCatching counts that
        // as not yet visible.
        waitFor { runCatching { conversations.mHeaderBinding.layoutGameCenter.root.visibility == View.VISIBLE }.getOrDefault(false) }

        tap(conversations.mHeaderBinding.layoutGameCenter.root)
        val page = shadowOf(screen<GameCenterFragment>(main)!!.binding.webView)
        // The whole URL is fixed: the configured game-center address with session, from=android,
        // env=pro and the two-letter language appended in that order.
        assertEquals("https://games.example/center?session=${UserSession.session}&from=android&env=pro&lang=${LanguageUtils.getLanguage2()}", page.lastLoadedUrl)
        assertTrue(page.getJavascriptInterface("appSdk") is GameCenterJsBridge)
    }

    @Test
    fun theStoreOpensTheMallPageWhoseBridgesReachTheApp() {
        TestServer.server.setAppStatus("""{"versionStatus":1,"downloadAddr":"","appConfigEntity":{"mallConfig":{"address":"https://mall.example/store"}}}""")
        UserSession.appConfig = null
        // the start takes the app's config from its status and hands on (signed in again, when it was, before the next sign-in)
        nextStarted(open(QidongActivity::class.java))
        val me = signedInMeTab("mall1@mail.test", "secret7")
        tap((me.viewBinding as FragmentMeBinding).layStore)

        val store = screen<BackpackFragment>(me.requireActivity())!!
        // The fragment's WebView is read from its private field "webView" through
        // ReflectionHelpers.
        val page = shadowOf(ReflectionHelpers.getField<WebView>(store, "webView"))
        // Only the start and the end of the URL are checked; what lies between may change freely.
        assertTrue(page.lastLoadedUrl.startsWith("https://mall.example/store?session=${UserSession.session}&channel=149"))
        assertTrue(page.lastLoadedUrl.endsWith("&type=0"))
        // the page asks the app for recharge through its bridge
        (page.getJavascriptInterface("appSdk") as BackpackJSBridge).showRecharge("{}")
        waitFor { ShadowDialog.getLatestDialog() is RechargeDialog }
        assertTrue(ShadowDialog.getLatestDialog() is RechargeDialog)
        // its second bridge hands the page's new balance to the app and opens the membership's half page
        val v2 = page.getJavascriptInterface("appSdkV2") as BackpackJSBridgeV2
        // The balance comes in as JSON text; {"coins":77} must end as a session balance of 77.
        v2.updateCoins("""{"coins":77}""")
        waitFor { UserSession.coinBalance() == 77 }
        assertEquals(77, UserSession.coinBalance())
        // The "showHalf" type is the one expected to open the subscription dialog.
        v2.svip("""{"page":"mall","from":"store","type":"showHalf"}""")
        waitFor { ShadowDialog.getLatestDialog() is SVipSubscriptionDialog }
        assertTrue(ShadowDialog.getLatestDialog() is SVipSubscriptionDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
