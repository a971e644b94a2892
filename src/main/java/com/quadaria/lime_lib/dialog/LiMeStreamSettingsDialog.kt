/*
 * Shows a bottom dialog with two switches whose states are stored in SPUtils under "app_show_mini"
 * and "app_show_picture", and both read as true when nothing is stored. Each toggle writes its key
 * at once. show() reloads both switches so they match the stored values every time the dialog
 * opens.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.databinding.DialogLimeStreamSettingsBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.ui.setGone
import app.actions.UserSession

class LiMeStreamSettingsDialog(context: Context) : ViewBindingDialog<DialogLimeStreamSettingsBinding>(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupContent() {
        applyBottomStyle()
        with(viewBinding) {
            // 直播开关
            refreshSwitches()
            // 根据版本和配置决定显示画中画设置方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val personData = UserSession.person
                // 画中画入口显示逻辑：appConfig.isPipEnable
                val appConfig = UserSession.appConfig
                // The outside-app group stays only on Android O (API 26) and above, and only when
                // appConfig exists with isPipEnable set; a missing config hides it.
                if (appConfig == null || !appConfig.isPipEnable) {
                    groupOutSideApp.setGone()
                }
            } else {
                groupOutSideApp.setGone()
            }

            inAppSwitch.setOnCheckedChangeListener { _, isChecked ->
                SPUtils.getInstance().put("app_show_mini", isChecked)
            }

            outsideAppSwitch.setOnCheckedChangeListener { _, isChecked ->
                SPUtils.getInstance().put("app_show_picture", isChecked)
            }
        }
    }


    override fun show() {
        super.show()
        refreshSwitches()
    }

    fun refreshSwitches() {
        // Before the content is inflated there are no switch views, so calling this early does
        // nothing.
        if (contentInflated) {
            with(viewBinding) {
                // 直播开关
                inAppSwitch.isChecked = SPUtils.getInstance().getBoolean("app_show_mini", true)
                outsideAppSwitch.isChecked = SPUtils.getInstance().getBoolean("app_show_picture", true)
            }
        }
    }
}
