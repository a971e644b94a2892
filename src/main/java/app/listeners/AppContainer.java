/*
 * Builds swipe menus for a list in a StrangersConversationFragment. Each onCreateMenu call passes
 * the fragment and both menus to the companion's createDeleteMenu. The position argument is not
 * passed on.
 */
package app.listeners;

import com.cytalix.imlib.frag.StrangersConversationFragment;

public final class AppContainer implements com.yanzhenjie.recyclerview.SwipeMenuCreator {
    public final StrangersConversationFragment fragment;

    @Override
    public final void onCreateMenu(com.yanzhenjie.recyclerview.SwipeMenu m, com.yanzhenjie.recyclerview.SwipeMenu m2, int i) {
        StrangersConversationFragment.Companion.createDeleteMenu(this.fragment, m, m2);
    }

    public AppContainer(StrangersConversationFragment strangersConversationFragment) {
        this.fragment = strangersConversationFragment;
    }
}
