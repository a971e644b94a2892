// Stand-in for the Fragmentation library's queue.ActionQueue (me.yokeyword.fragmentation.queue),
// which no registry serves: runs actions one after another on the main thread; a back action with
// nothing queued runs at once.
package me.yokeyword.fragmentation.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public class ActionQueue {
    private final ArrayDeque<Action> queue = new ArrayDeque<>();
    private final Handler handler;

    public ActionQueue(Handler handler) {
        this.handler = handler;
    }

    public void enqueue(final Action action) {
        if (action.action == Action.ACTION_BACK && queue.isEmpty()
                && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.run();
            return;
        }
        handler.post(() -> {
            queue.add(action);
            if (queue.size() == 1) runNext();
        });
    }

    private void runNext() {
        while (!queue.isEmpty()) {
            Action next = queue.peek();
            next.run();
            queue.poll();
        }
    }
}
