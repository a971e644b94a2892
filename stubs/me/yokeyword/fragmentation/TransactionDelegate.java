// Stand-in for the Fragmentation library's TransactionDelegate (me.yokeyword.fragmentation), which
// no registry serves: the action queue and the back-press dispatch through the fragment tree.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.queue.ActionQueue;

public class TransactionDelegate {
    public final ActionQueue mActionQueue = new ActionQueue(new Handler(Looper.getMainLooper()));

    /** Offers the press to the active fragment, then to each parent; true when one consumed it. */
    public boolean dispatchBackPressedEvent(ISupportFragment activeFragment) {
        if (activeFragment == null) return false;
        if (activeFragment.onBackPressedSupport()) return true;
        Fragment parent = ((Fragment) activeFragment).getParentFragment();
        return parent instanceof ISupportFragment && dispatchBackPressedEvent((ISupportFragment) parent);
    }
}
