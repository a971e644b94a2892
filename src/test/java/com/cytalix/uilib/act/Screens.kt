package com.cytalix.uilib.act

import android.app.Activity
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uilib.frag.HomeFragment
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uilib.frag.MeFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import server.TestServer
import app.core.AppRestartGuard
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import com.cytalix.uilib.databinding.ItemSignInPagePwdBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Runs the main looper (and the server stand-in's answers) until done() or ten seconds. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

private var clickGuardMark = 0L

/**
 * Moves the clock a day past the last time this was called. The screens' click guards drop a click within
 * 500 ms of the last one on SystemClock, which restarts near 0 in each test while the guards keep the last
 * click of earlier tests.
 */
fun passClickGuard() {
    val behind = maxOf(0L, clickGuardMark - SystemClock.elapsedRealtime())
    ShadowSystemClock.advanceBy(Duration.ofMillis(behind).plus(Duration.ofDays(1)))
    clickGuardMark = SystemClock.elapsedRealtime()
}

/** Taps a view that TopActivity's click guard watches. */
fun tap(view: View) {
    passClickGuard()
    view.performClick()
}

/** The next screen the activity starts, waiting for it. */
fun nextStarted(activity: Activity): Intent? {
    var next: Intent? = null
    waitFor { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
    return next
}

private val openScreens = ArrayList<ActivityController<*>>()

/** Opens a screen directly: AppRestartGuard would restart the app when it is not the launcher. */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
    AppRestartGuard.excludedActivities.add(type.name)
    val screen = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
    openScreens.add(screen)
    return screen.setup().get()
}

/**
 * Destroys the screens the test opened, as leaving the app would. Left open, they keep their event
 * listeners into later tests, and show dialogs there on windows of an environment that is gone.
 */
fun closeScreens() {
    openScreens.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    openScreens.clear()
}

/**
 * Opens the main screen on the intent a sign-in started. WorkManager, which the libraries' manifests start
 * through androidx.startup on a device, is started here as Robolectric runs no content provider.
 */
fun openMainScreen(intent: Intent?): QFMainActivity {
    if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
    return open(QFMainActivity::class.java, intent)
}

/** Signs in with a new account holding [coins] and opens the main screen on its me tab. */
fun signedInMeTab(email: String, password: String, coins: Int = 0): MeFragment {
    TestServer.server.setCoins(TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString(password)), coins)
    val main = openMainScreen(nextStarted(signIn(email, password)))
    EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_ME))
    waitFor { screen<QFMainFragment>(main)?.childFragmentManager?.findFragmentByTag("main_me") != null }
    return screen<QFMainFragment>(main)!!.childFragmentManager.findFragmentByTag("main_me") as MeFragment
}

/** A screen started on the main screen's stack (tagged by its class), once it is there. */
inline fun <reified T : Fragment> screen(activity: FragmentActivity): T? {
    waitFor { activity.supportFragmentManager.findFragmentByTag(T::class.java.name) != null }
    return activity.supportFragmentManager.findFragmentByTag(T::class.java.name) as T?
}

/** Types the e-mail, goes on to the password page, types the password and taps sign in. */
fun signIn(email: String, password: String): DLActivity {
    val activity = open(DLActivity::class.java)
    val emailPage = ItemSignInPageEmailBinding.bind(activity.signInPages[0])
    val passwordPage = ItemSignInPagePwdBinding.bind(activity.signInPages[1])
    emailPage.etEmail.setText(email)
    emailPage.tvContinue.performClick()
    passwordPage.etPwd.setText(password)
    passwordPage.tvSignIn.performClick()
    return activity
}

/**
 * Starts the app from its launcher with no one signed in, which fetches the global config (the server answers [json],
 * PP_GlobalConfigData fields) and hands on to sign-in. The user an earlier test signed in is still held in memory:
 * the launcher would sign them in again while the test signs in its own user, and its hand-on to the main screen
 * would be taken for the sign-in's.
 */
fun startWithGlobalConfig(json: String) {
    app.actions.UserSession.globalConfig = null
    app.actions.UserSession.clear()
    TestServer.server.setGlobalConfig(json)
    val launcher = Robolectric.buildActivity(QidongActivity::class.java).setup().get()
    waitFor { app.actions.UserSession.getGlobalConfig() != null }
    nextStarted(launcher)
}

/** A global config whose chat gifts are one gift, [giftId] "Rose" for [price] coins, also the say-hi gift. */
fun chatGiftConfig(giftId: Int, price: Int) = """{"sayHiGiftId":$giftId,"messageGiftConfigs":{"recoreds":[{"title":"Gifts",
    "gifts":[{"giftId":$giftId,"giftName":"Rose","giftPrice":$price}]}],"sendBatch":"1,10"}}"""

/** The names of the hosts a home list shows. */
fun names(list: ClubInFragment) = list.getCurrentAdapter()?.items.orEmpty().map { it.nickName }

/** The row at [position] as the list shows it, or bound by the list's adapter when the list is not laid out. */
fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    @Suppress("UNCHECKED_CAST")
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return list.findViewHolderForAdapterPosition(position)
        ?: adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
}

/** Taps the host's row in the home tab's "Hot" list and returns the profile it opens. */
fun openProfile(home: HomeFragment, name: String): AnchorDetailsFragment {
    home.binding.vp.currentItem = 1
    val hot = home.tabFragments[1] as ClubInFragment
    waitFor { name in names(hot) }
    tap(row((hot.requireBinding() as FragmentClubInBinding).rc, names(hot).indexOf(name)).itemView)
    return screen<AnchorDetailsFragment>(home.requireActivity())!!
}

/** Chooses the gallery in the photo dialog [screen] opened and picks a new picture there. */
fun pickAPicture(screen: Fragment) {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.cytalix.uselib.dialog.CZDialog
    tap(com.cytalix.uselib.databinding.ItemCzClickBinding.bind(row(dialog.binding.recyclerview, 0).itemView).tvTitlie)
    val gallery = nextStarted(screen.requireActivity())!!
    org.junit.Assert.assertEquals(Intent.ACTION_PICK, gallery.action)
    val picked = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "picked${System.nanoTime()}.jpg")
    picked.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    shadowOf(screen.requireActivity()).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
}
