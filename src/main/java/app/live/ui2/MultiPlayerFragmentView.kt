/*
 * Defines a screen that shows and updates multi-player data, pages through a horizontal scroll
 * list and exposes the activity hosting it.
 */
package app.live.ui2

import com.quadaria.lime_lib.widget.mock.MockHorizontalScrollRecyclerView
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import me.yokeyword.fragmentation.SupportActivity

interface MultiPlayerFragmentView : BaseLiveView {
    fun showPlayer(data: LiMeMultiPlayerData)

    val scrollView: MockHorizontalScrollRecyclerView

    /**
     * The fragmentation library's activity that hosts this view.
     */
    val supportActivity: SupportActivity

    fun updatePlayer(data: LiMeMultiPlayerData)

    fun setPage( page: Int)

    fun onPlayerReady()

    fun hide2()
}
