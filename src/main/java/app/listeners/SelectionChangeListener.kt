package app.listeners

import com.cytalix.imlib.frag.StrangersConversationFragment
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator

/** Gives each stranger conversation row its swipe delete item (see createDeleteMenu). */
class SelectionChangeListener(private val fragment: StrangersConversationFragment) : SwipeMenuCreator {
    override fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        StrangersConversationFragment.createDeleteMenu(fragment, leftMenu, rightMenu)
    }
}
