package lime

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.setDebouncedClickListener
import com.blankj.utilcode.util.KeyboardUtils
import app.live.ui2.MultiPlayerFragmentView
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.quadaria.lime_lib.widget.mock.MockHorizontalScrollRecyclerView
import me.yokeyword.fragmentation.SupportActivity

/**
 * The live-room screen as LiMeDelegate drives it. It is the delegate's MultiPlayerFragmentView:
 * the delegate's calls are answered by the screen's own members below (showPlayer switches room,
 * updatePlayer sets the room's status, release restores from the small window, refresh shrinks to
 * it ...).
 */
interface LiMeRoomView : MultiPlayerFragmentView {

    /** The room's views are built and its first frame is shown. */
    fun onInitUiSuccess()

    /** Re-reads the views the room scroller must not steal touches from. */
    fun refreshScroll()

    /** The room on screen changed its state (data from the server or a message). */
    fun setRoomStatus(liMeData: LiMeMultiPlayerData)

    /** Back from the small window to full size. */
    fun onResumeMinimize()

    /** Shrinks to the small window. */
    fun onMinimize()

    /** The vertical pager of rooms. */
    fun scrollView(): MockHorizontalScrollRecyclerView

    fun onRoomCountChanged(count: Int)

    fun hostActivity(): SupportActivity

    fun onKeyboardHeightChanged(height: Int)

    /** The views whose clicks go to onViewClick. */
    fun clickViews(): List<View>

    fun rootViewId(): Int

    /** The scope the room's work runs in; cancelled with the screen's view. */
    fun roomScope(): LifecycleCoroutineScope

    /** Shows another room. */
    fun switchRoom(liMeData: LiMeMultiPlayerData)

    fun onViewClick(view: View?)

    /**
     * Wires the screen's views as the room is built: clicks on clickViews() go to onViewClick
     * (debounced), and the soft keyboard's height to onKeyboardHeightChanged.
     */
    fun bindRoomViews() {
        setDebouncedClickListener({ view: View -> onViewClick(view) }, *clickViews().toTypedArray())
        KeyboardUtils.registerSoftInputChangedListener(hostActivity().window) { height ->
            onKeyboardHeightChanged(height)
        }
    }

    /** Stops the keyboard reports bindRoomViews started (the room screen is going away). */
    fun unbindRoomViews() {
        // A screen already gone from its activity has nothing left to stop.
        runCatching { KeyboardUtils.unregisterSoftInputChangedListener(hostActivity().window) }
    }

    override val scrollView: MockHorizontalScrollRecyclerView
        get() = scrollView()

    override val supportActivity: SupportActivity
        get() = hostActivity()

    override fun showPlayer(data: LiMeMultiPlayerData) = switchRoom(data)

    override fun updatePlayer(data: LiMeMultiPlayerData) = setRoomStatus(data)

    override fun setPage(page: Int) {
        scrollView().scrollToPosition(page)
    }

    override fun onPlayerReady() = onInitUiSuccess()

    override fun hide2() = refreshScroll()

    override fun release() = onResumeMinimize()

    override fun refresh() = onMinimize()
}
