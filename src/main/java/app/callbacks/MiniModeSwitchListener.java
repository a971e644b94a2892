/*
 * Saves the switch's checked state under app_show_mini, and when the switch turns off it also
 * posts EVENT_SETTING_CLOSE_MINI to the event bus.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

public final class MiniModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SPUtils.getInstance("").put("app_show_mini", z);
        if (!z) {
            event.bus.EventBusHelper.post(new event.bus.EventMessage("EVENT_SETTING_CLOSE_MINI"));
        }
    }
}
