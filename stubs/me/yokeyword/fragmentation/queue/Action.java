// Stand-in for the Fragmentation library's queue.Action (me.yokeyword.fragmentation.queue), which
// no registry serves: a unit of work run in order by ActionQueue.
package me.yokeyword.fragmentation.queue;

public abstract class Action {
    public static final int ACTION_NORMAL = 0;
    public static final int ACTION_POP = 1;
    public static final int ACTION_POP_MOCK = 2;
    public static final int ACTION_BACK = 3;
    public static final int ACTION_LOAD = 4;

    public int action = ACTION_NORMAL;

    public Action() {
    }

    public Action(int action) {
        this.action = action;
    }

    public abstract void run();
}
