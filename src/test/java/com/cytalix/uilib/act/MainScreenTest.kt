/*
 * Drives the main screen under Robolectric against the in-process TestServer. Each test seeds
 * hosts, follows, live rooms or gifts on the server, signs a user in through homeTab or
 * signedInMeTab, and then reads the shown fragments and the requests the server recorded. The Home
 * tests move HomeFragment's view pager and read its ClubInFragment lists. The search tests go
 * through SearchFragment's two adapters, and the rank test reaches nested PHB fragments by tag.
 * Replies arrive asynchronously, so each assertion follows a waitFor on the same condition, and
 * closeScreens runs after every test.
 */
package com.cytalix.uilib.act

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.cytalix.uilib.R
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.uilib.databinding.ItemFriendsBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uilib.databinding.FragmentPhbPersonalBinding
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uilib.frag.PHBFragment
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.frag.SearchFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.NetProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServer
import server.recordGift
import server.addLiveRoom
import server.liveMembers
import com.quadaria.lime_lib.LiMeDelegate

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Runs after each test whatever its outcome, so screens one test opened are closed before the
     * next starts.
     */
    @After
    fun tearDown() = closeScreens()


    /**
     * Signs in with the given email and a fixed password, then switches the main screen to Home by
     * posting the same tab-change event the bottom menu posts. The cast is non-null, so it throws
     * if QFMainFragment holds no fragment tagged "main_home" at that point.
     */
    private fun homeTab(email: String): HomeFragment {
        val main = signedInMeTab(email, "secret5").requireActivity()
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_HOME))
        val tabs = screen<QFMainFragment>(main)!!.childFragmentManager
        return tabs.findFragmentByTag("main_home") as HomeFragment
    }

    @Test
    fun theHomeListsShowTheHostsTheServerHolds() {
        TestServer.server.addHost("Ann Lee", age = 24)
        val bea = TestServer.server.addHost("Bea Moss", age = 26)
        // Status 2 is the value later expected as the drawable level of the line-state icon in
        // this host's row.
        TestServer.server.setLineStatus(bea, 2)
        val home = homeTab("fay@mail.test")

        // the "New" tab asks the server for its hosts, newest first
        home.binding.vp.currentItem = 2
        // The same index used for the pager picks the list fragment from tabFragments.
        val hot = home.tabFragments[2] as ClubInFragment
        // waitFor only gives the load time to arrive; the assert repeats the condition so the test
        // fails here if it never held.
        waitFor { names(hot).containsAll(listOf("Ann Lee", "Bea Moss")) }
        assertTrue(names(hot).containsAll(listOf("Ann Lee", "Bea Moss")))
        // each row shows its host's line status: Bea is busy
        val rows = (hot.requireBinding() as FragmentClubInBinding).rc
        // RecyclerView creates view holders only in a layout pass, so the list is measured
        // unbounded and laid out in a tall box. Otherwise findViewHolderForAdapterPosition below
        // would return null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        // The index in names(hot) is used as the adapter position of the row.
        val row = rows.findViewHolderForAdapterPosition(names(hot).indexOf("Bea Moss"))!!.itemView
        assertEquals(2, row.findViewById<ImageView>(R.id.ivLineState).drawable.level)

        // nobody followed yet: "Following" shows its empty state
        home.binding.vp.currentItem = 3
        val following = home.tabFragments[3] as ClubInFragment
        // The new user follows nobody, so once this list has loaded it should show its blank view
        // instead of rows.
        val blank = (following.requireBinding() as FragmentClubInBinding).blankspace
        waitFor { blank.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blank.visibility)
    }

    @Test
    fun searchFindsAHostKeepsTheHistoryAndClearsIt() {
        TestServer.server.addHost("Cleo Park")
        val home = homeTab("gil@mail.test")
        home.binding.ivSearch1.performClick()
        val search = screen<SearchFragment>(home.requireActivity())!!

        // an empty query sends nothing
        val searches = TestServer.server.received(NetProperty.URL_SEARCH).size
        search.binding.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The condition can never become true, so nothing here ends the wait early. Any request
        // the empty query triggered would be recorded before the count is compared.
        waitFor { false }
        assertEquals(searches, TestServer.server.received(NetProperty.URL_SEARCH).size)

        search.binding.edSearch.setText("cleo")
        search.binding.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both adapters are nullable until the fragment sets them up, hence the non-null
        // assertions inside the waits.
        waitFor { search.searchResultAdapter!!.items.isNotEmpty() }
        assertEquals(listOf("Cleo Park"), search.searchResultAdapter!!.items.map { it?.nickName })
        // The history adapter updates separately from the results, so it gets its own wait,
        // matched on the keyword typed.
        waitFor { search.recordAdapter!!.items.any { it.keyword == "cleo" } }
        assertTrue(search.recordAdapter!!.items.any { it.keyword == "cleo" })

        // Clearing empties the history adapter only; the results list is not checked here.
        search.binding.tvClearRecord.performClick()
        waitFor { search.recordAdapter!!.items.isEmpty() }
        assertTrue(search.recordAdapter!!.items.isEmpty())
    }

    @Test
    fun aSearchResultOpensTheHostAndItsCallIconCallsThem() {
        val host = TestServer.server.addHost("Dorrit Quell")
        val home = homeTab("search31@mail.test")
        home.binding.ivSearch1.performClick()
        val search = screen<SearchFragment>(home.requireActivity())!!
        search.binding.edSearch.setText("dorrit")
        search.binding.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { search.searchResultAdapter!!.items.isNotEmpty() }
        val rows = search.binding.rcSearchResult
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        // Binds the first laid-out result row to ItemFriendsBinding, so its profile area and call
        // icon can be tapped by id.
        val result = ItemFriendsBinding.bind(row(rows, 0).itemView)

        // the row opens the host's profile
        tap(result.layout2)
        val profile = screen<AnchorDetailsFragment>(home.requireActivity())!!
        assertEquals(host, profile.accountId)
        // The profile is popped and its detachment awaited so that the call-icon tap below acts on
        // the search screen again.
        profile.pop()
        waitFor { !profile.isAdded }

        // its call icon calls the host
        tap(result.ivCall)
        // The call screen's person must be the host found by the search; person is nullable, so a
        // missing person fails the equality.
        assertEquals(host, screen<RequestCallFragment>(home.requireActivity())!!.person?.accountId)
    }

    @Test
    fun aFollowedHostOpensItsProfileOrTheRoomItIsLiveInFromTheFollowingTab() {
        val host = TestServer.server.addHost("Eve Nash")
        val fay = TestServer.server.addHost("Fay Lund")
        val roomId = TestServer.server.addLiveRoom(fay, "Fay's room")
        // The global config is set before sign-in, so the main screen starts with the voice chat
        // room flag on.
        startWithGlobalConfig("""{"isVoiceChatRoomOn":true}""")
        val home = homeTab("following31@mail.test")
        val me = TestServer.server.accountIdByEmail("following31@mail.test")!!
        TestServer.server.follow(me, host)
        TestServer.server.follow(me, fay)
        home.binding.vp.currentItem = 3
        val following = home.tabFragments[3] as ClubInFragment
        // The follows were recorded after the tab opened, so the list is refreshed through its
        // refresh layout before its names are awaited.
        val rows = (following.requireBinding() as FragmentClubInBinding).rc
        (following.requireBinding() as FragmentClubInBinding).sml.autoRefresh()
        // Compared as sets, since the test does not depend on the order of the two followed hosts.
        waitFor { names(following).toSet() == setOf("Eve Nash", "Fay Lund") }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 20000)
        // Baseline count of room join-check requests, used to show the first tap sends none.
        val checks = TestServer.server.received(NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE).size

        // tapping Eve, in no room, opens its profile; no room is asked about
        tap(rows.findViewHolderForAdapterPosition(names(following).indexOf("Eve Nash"))!!.itemView)
        val profile = screen<XQFragment>(home.requireActivity())!!
        // XQFragment carries the host as a serialized PP_PersonData under the "AnchorId" argument.
        assertEquals(host, (profile.requireArguments().getSerializable("AnchorId") as PP_PersonData).accountId)
        assertEquals(checks, TestServer.server.received(NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE).size)

        // tapping Fay, live in her room, opens that room: the user joins it
        tap(rows.findViewHolderForAdapterPosition(names(following).indexOf("Fay Lund"))!!.itemView)
        waitFor { me in TestServer.server.liveMembers(roomId) }
        // The join check's roomId is recorded as a string, so the numeric id is converted before
        // comparing it with the last such request.
        assertEquals(roomId.toString(), TestServer.server.received(NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE).last()["roomId"])
        assertTrue(me in TestServer.server.liveMembers(roomId))
        // Leaves the room the tap joined and releases LiMeDelegate within the test.
        LiMeDelegate.closeRoomFragment(false)
        LiMeDelegate.release()
    }

    @Test
    fun theRanksShowWhoReceivedTheMostGifts() {
        val host = TestServer.server.addHost("Rank Star")
        // A second account exists only to be the sender of the recorded gift.
        val giver = TestServer.server.addAccount("giver@mail.test", "-")
        // With a single gift of 900 recorded, this host is expected at the top of the board.
        TestServer.server.recordGift(giver, host, 900)
        val me = signedInMeTab("rio@mail.test", "secret5")
        me.viewBinding.layLeaderBoard.performClick()

        // the popular board's first page: today's
        val ranks = screen<PHBFragment>(me.requireActivity())!!
        // ViewPager2 fragment adapters tag their pages "f" plus the item id, so "f0" inside "f0"
        // is the first page of the first page. It may still be missing while loading, so it is
        // looked up again on every poll.
        var today: PHB_PersonalFragment? = null
        waitFor {
            today = ranks.childFragmentManager.findFragmentByTag("f0")?.childFragmentManager?.findFragmentByTag("f0") as PHB_PersonalFragment?
            today?.rankList?.isNotEmpty() == true
        }
        assertEquals(host, today!!.rankList!![0].accountId)
        // The first place is shown in the level1 block, whose name text must match the host.
        assertEquals("Rank Star", (today!!.binding as FragmentPhbPersonalBinding).level1.tvName.text.toString())
    }
}
