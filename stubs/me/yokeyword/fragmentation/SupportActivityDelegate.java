// Stand-in for the Fragmentation library's SupportActivityDelegate (me.yokeyword.fragmentation),
// which no registry serves: back presses go to the active fragment first, then to the activity.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.queue.Action;

public class SupportActivityDelegate {
    public final TransactionDelegate mTransactionDelegate = new TransactionDelegate();
    private final SupportActivity activity;

    public SupportActivityDelegate(SupportActivity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        mTransactionDelegate.mActionQueue.enqueue(new Action(Action.ACTION_BACK) {
            @Override
            public void run() {
                ISupportFragment active = SupportHelper.getActiveFragment(activity.getSupportFragmentManager());
                if (mTransactionDelegate.dispatchBackPressedEvent(active)) return;
                activity.onBackPressedSupport();
            }
        });
    }
}
