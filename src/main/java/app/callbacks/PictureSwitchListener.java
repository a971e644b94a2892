/*
 * Saves each checked-state change of the switch under app_show_picture in the default SPUtils
 * store.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

public final class PictureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SPUtils.getInstance().put("app_show_picture", z);
    }
}
