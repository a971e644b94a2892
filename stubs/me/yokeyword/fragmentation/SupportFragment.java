// Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), which no
// registry serves: a Fragment that knows its SupportActivity, reports when it becomes visible to
// the user (resumed, not hidden, parent visible) and pops itself off the activity's stack.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
    public SupportActivity _mActivity;
    private boolean supportVisible = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        } else if (getActivity() instanceof SupportActivity) {
            _mActivity = (SupportActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) return;
        dispatchVisible(!hidden && parentVisible());
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return parent == null || (!parent.isHidden() && parent.isResumed());
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) onSupportVisible(); else onSupportInvisible();
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                ((SupportFragment) child).dispatchVisible(visible);
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** Pops this fragment's stack: the activity's for a top-level fragment, else the parent's. */
    public void pop() {
        if (getParentFragment() == null && _mActivity != null) {
            _mActivity.pop();
        } else if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /** The top fragment of the stack this fragment is in; null while it is not added. */
    public ISupportFragment getTopFragment() {
        return isAdded() ? SupportHelper.getTopFragment(getParentFragmentManager()) : null;
    }

    /** The fragment of that class in the same stack as this one; null when there is none. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return isAdded() ? SupportHelper.findFragment(getParentFragmentManager(), fragmentClass) : null;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(getParentFragmentManager());
    }
}
