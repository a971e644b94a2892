/*
 * Checks paging on the home screen's "New" list: the first load shows twenty hosts, newest first,
 * loading more appends the rest, and refreshing returns to the first twenty. Hosts are seeded on
 * the test server, and each step waits because pages arrive asynchronously. Hosts from other tests
 * in this JVM can also appear after the first page, so mine keeps only names starting with "Page
 * ".
 */
package com.cytalix.uilib.act

import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uilib.frag.HomeFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.view.MainBottomMenu
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class PagingTest {
    @After
    fun tearDown() = closeScreens()


    /**
     * Signs in, posts the bus event that switches the bottom menu to home, and then finds the home
     * fragment by its main_home tag.
     */
    private fun homeTab(email: String): HomeFragment {
        val main = signedInMeTab(email, "secret5").requireActivity()
        EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", MainBottomMenu.TAB_HOME))
        val tabs = screen<QFMainFragment>(main)!!.childFragmentManager
        return tabs.findFragmentByTag("main_home") as HomeFragment
    }

    /**
     * Names can be null, so the prefix check is compared with true.
     */
    private fun mine(list: ClubInFragment) = names(list).filter { it?.startsWith("Page ") == true }

    @Test
    fun theNewListPagesByTwentyAndRefreshesToTheFirstPage() {
        // Added from Page 1 to Page 25, so newest first runs from Page 25 down to Page 1.
        val hosts = (1..25).map { "Page $it" }
        hosts.forEach { TestServer.server.addHost(it) }
        val home = homeTab("pam@mail.test")

        // the "New" tab's first page: the 20 newest hosts
        home.binding.vp.currentItem = 2
        // Index 2 of the home pager is the "New" list.
        val new = home.tabFragments[2] as ClubInFragment
        waitFor { names(new).size == 20 }
        // The first page must be exactly Page 25 down to Page 6.
        assertEquals(hosts.asReversed().take(20), names(new))

        // loading more appends the rest after them
        val sml = (new.requireBinding() as FragmentClubInBinding).sml
        new.onLoadMore(sml)
        // Only the Page names are counted: all 25 must be there, even if other hosts follow them.
        waitFor { mine(new).size == 25 }
        assertEquals(hosts.asReversed(), mine(new))
        // The first twenty rows stay where the first page put them.
        assertEquals(hosts.asReversed().take(20), names(new).take(20))

        // pulling to refresh gives the first page again
        new.onRefresh(sml)
        waitFor { names(new).size == 20 }
        assertEquals(hosts.asReversed().take(20), names(new))
    }
}
