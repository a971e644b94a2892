package app.listeners;

import com.cytalix.imlib.frag.StrangersConversationFragment;

/**
 * Forwards selection changes to the fragment's static delete-menu builder.
 */
public final class AppContainer implements app.selection.SelectionListener {
    public final StrangersConversationFragment fragment;

    @Override
    public final void onChanged(app.selection.ConversationItem m, app.selection.ConversationItem m2, int i) {
        // The int argument is ignored; only the two items are passed on.
        StrangersConversationFragment.createDeleteMenu(this.fragment, m, m2);
    }

    public AppContainer(StrangersConversationFragment strangersConversationFragment) {
        this.fragment = strangersConversationFragment;
    }
}
