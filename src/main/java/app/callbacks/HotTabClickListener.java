/*
 * On any click, posts EVENT_CHANGE_HOME_TAB with arguments 0 and "Hot" to the event bus; the
 * clicked view is ignored.
 */
package app.callbacks;

import android.view.View;

import event.bus.EventBusHelper;
import event.bus.EventMessage;

public final class HotTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EventBusHelper.post(new EventMessage("EVENT_CHANGE_HOME_TAB", 0, "Hot"));
    }
}
