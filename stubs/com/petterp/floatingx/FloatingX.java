// Stand-in for FloatingX's FloatingX (com.petterp.floatingx): installs app-wide floating views by tag and hands out
// their controls.
package com.petterp.floatingx;

import com.petterp.floatingx.assist.helper.FxAppHelper;
import com.petterp.floatingx.impl.FxAppControlImpl;
import com.petterp.floatingx.listener.control.IFxAppControl;

import java.util.HashMap;
import java.util.Map;

public final class FloatingX {
    private static final String DEFAULT_TAG = "FX_DEFAULT_TAG";
    private static final Map<String, IFxAppControl> controls = new HashMap<>();

    private FloatingX() {
    }

    /** Installs (replacing one with the same tag) and returns its control; it shows once show() is called. */
    public static IFxAppControl install(FxAppHelper helper) {
        IFxAppControl old = controls.get(helper.tag);
        if (old != null) old.cancel();
        FxAppControlImpl control = new FxAppControlImpl(helper, () -> controls.remove(helper.tag));
        controls.put(helper.tag, control);
        return control;
    }

    public static IFxAppControl control() {
        return control(DEFAULT_TAG);
    }

    public static IFxAppControl control(String tag) {
        IFxAppControl c = controls.get(tag);
        if (c == null) throw new IllegalStateException("No floating view installed with tag " + tag);
        return c;
    }

    public static IFxAppControl controlOrNull(String tag) {
        return controls.get(tag);
    }

    public static IFxAppControl controlOrNull() {
        return controls.get(DEFAULT_TAG);
    }

    public static boolean isInstalled(String tag) {
        return controls.containsKey(tag);
    }

    public static boolean isInstalled() {
        return isInstalled(DEFAULT_TAG);
    }

    public static void uninstall(String tag) {
        IFxAppControl c = controls.get(tag);
        if (c != null) c.cancel();
    }

    public static void uninstallAll() {
        for (IFxAppControl c : controls.values().toArray(new IFxAppControl[0])) c.cancel();
    }
}
