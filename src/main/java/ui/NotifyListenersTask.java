/*
 * Calls every ChatMessageRenderer listener with true and then clears the renderer's notifying
 * flag, unless CrashShield has already recorded the renderer class. The flag is cleared even when
 * a listener throws. That throwable then goes to CrashShield instead of leaving run.
 */
package ui;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crash2.CrashShield;

public final class NotifyListenersTask implements Runnable {
    @Override
    public final void run() {
        AtomicBoolean atomicBoolean = ChatMessageRenderer.notifying;
        // When the class is already recorded, no listener is called and the flag keeps its value.
        if (!CrashShield.isReported(ChatMessageRenderer.class)) {
            try {
                try {
                    Iterator it = ChatMessageRenderer.listeners.iterator();
                    while (it.hasNext()) {
                        ((ChatMessageRenderer.Listener) it.next()).onUpdate(true);
                    }
                    atomicBoolean.set(false);
                } catch (Throwable th) {
                    atomicBoolean.set(false);
                    throw th;
                }
            } catch (Throwable throwable) {
                CrashShield.handleThrowable(ChatMessageRenderer.class, throwable);
            }
        }
    }
}
