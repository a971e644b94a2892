// Stand-in for the Fragmentation library's SupportHelper (me.yokeyword.fragmentation), which no
// registry serves: finds the active (resumed, shown) fragment, deepest child first.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportHelper {

    public static ISupportFragment getActiveFragment(FragmentManager fragmentManager) {
        return getActiveFragment(fragmentManager, null);
    }

    private static ISupportFragment getActiveFragment(FragmentManager fragmentManager, ISupportFragment parent) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Fragmentation's own SupportHelper also requires getUserVisibleHint() here; this stub
            // treats any resumed, shown ISupportFragment as active.
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()) {
                return getActiveFragment(fragment.getChildFragmentManager(), (ISupportFragment) fragment);
            }
        }
        return parent;
    }

    /** The last added fragment of the manager that is an ISupportFragment. */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isRemoving()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && fragmentClass.isInstance(byTag)) return (T) byTag;
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            // isInstance also accepts subclasses, whereas Fragmentation's stack search matches the
            // exact class name.
            if (fragmentClass.isInstance(fragments.get(i))) return (T) fragments.get(i);
        }
        return null;
    }
}
