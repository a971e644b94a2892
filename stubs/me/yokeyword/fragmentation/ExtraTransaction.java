// Stand-in for the Fragmentation library's ExtraTransaction (me.yokeyword.fragmentation), which no
// registry serves: only remove(fragment, showPreFragment), as the app calls it.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ExtraTransaction {
    private final FragmentManager fragmentManager;

    ExtraTransaction(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Removes the fragment; with showPreFragment the fragment below it is shown again. */
    public void remove(ISupportFragment fragment, boolean showPreFragment) {
        Fragment target = (Fragment) fragment;
        FragmentTransaction ft = fragmentManager.beginTransaction().remove(target);
        if (showPreFragment) {
            List<Fragment> fragments = fragmentManager.getFragments();
            int index = fragments.indexOf(target);
            for (int i = index - 1; i >= 0; i--) {
                Fragment pre = fragments.get(i);
                if (pre instanceof ISupportFragment && pre.getId() == target.getId()) {
                    ft.show(pre);
                    break;
                }
            }
        }
        ft.commitAllowingStateLoss();
    }
}
