/*
 * Each run posts an EVENT_RECHARGE_HIDE message with a null payload to the event bus.
 */
package app.callbacks;

import event.bus.EventBusHelper;
import event.bus.EventMessage;

public final class HideRechargeEventTask implements Runnable {
    @Override
    public final void run() {
        EventBusHelper.post(new EventMessage("EVENT_RECHARGE_HIDE", null));
    }
}
