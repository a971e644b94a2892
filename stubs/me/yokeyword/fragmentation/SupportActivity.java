// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation) as the app
// built it (startRootFragment, getMainContainerId), which no registry serves: an AppCompatActivity
// whose fragment stack is real FragmentManager transactions, each start one back-stack entry.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.scope.SingleTask;

public class SupportActivity extends AppCompatActivity {
    public final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    /** The container fragments are started into; 0 means that of the top fragment. */
    public int getMainContainerId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    /** Called when no fragment consumed the back press: pop, or finish at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Adds the first fragment into the container as the root entry of the stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, to, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Starts the fragment over the top one, which is hidden. */
    public void startRootFragment(ISupportFragment toFragment) {
        start(toFragment, true);
    }

    /** Starts the fragment over the top one, which stays shown beneath it. */
    public void startRootFragmentWithoutHide(ISupportFragment toFragment) {
        start(toFragment, false);
    }

    private void start(ISupportFragment toFragment, boolean hideTop) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        if (to.getClass().isAnnotationPresent(SingleTask.class)) {
            Fragment existing = fm.findFragmentByTag(tag);
            if (existing instanceof ISupportFragment && existing.isAdded()) {
                popTo(to.getClass(), false);
                Bundle args = to.getArguments();
                ((ISupportFragment) existing).onNewBundle(args);
                return;
            }
        }
        Fragment top = (Fragment) getTopFragment();
        int containerId = getMainContainerId();
        if (containerId == 0) containerId = top != null ? top.getId() : android.R.id.content;
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag);
        if (hideTop && top != null) ft.hide(top);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Pops the top fragment; the one beneath is shown again. */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
    }

    /** Pops every fragment above the newest of that class, and that one too with includeTarget. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = targetFragmentClass.getName();
        if (fm.findFragmentByTag(tag) == null) return;
        int flags = includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        if (fm.isStateSaved()) {
            fm.popBackStack(tag, flags);
        } else {
            fm.popBackStackImmediate(tag, flags);
        }
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
