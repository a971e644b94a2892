/*
 * Settings screen with four push switches for online status, private messages, live starts and
 * posts, plus a switch and prompt that mirror the system notification permission. initView seeds
 * the four switches from the user's stored personal settings, where a status of 1 means on. It
 * hands each row's click to a listener that is given this fragment and the binding. Results come
 * back through four LiveData streams on IntEventViewModel, each of which updates one switch or
 * toasts the error message. The permission switch is refreshed during setup and each time the
 * screen becomes visible again.
 */
package com.cytalix.uilib.frag

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.callbacks.NotificationSwitchListener
import callbacks.PostSwitchClickListener
import app.callbacks.PushSwitchClickListener
import callbacks.PushSwitchListener
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.PersonalSettings
import app.base.model.BaseViewModel
import app.actions.UserSession
import app.ui.setDebouncedClickListener
import app.download.ToastUtil
import app.viewmodel3.IntEventViewModel

class NotificationSettingFragment : TopPmFragment<BaseViewModel, FragmentNotificationSetttingBinding>() {

    /**
     * The switch mirrors the system permission, and the enable prompt is hidden once the
     * permission is granted.
     */
    fun updatePushPermissionState() {
        val granted = NotificationManagerCompat.from(_mActivity).areNotificationsEnabled()
        (binding as FragmentNotificationSetttingBinding).switchEnablePush.isChecked = granted
        (binding as FragmentNotificationSetttingBinding).layoutEnablePush.visibility =
            if (granted) View.GONE else View.VISIBLE
    }

    /**
     * Tries the per-app notification settings screen, passing the package under two extra keys
     * along with the uid. If starting it throws, it falls back to the app details screen for the
     * same package.
     */
    fun openNotificationSettings() {
        val appInfo = _mActivity.getApplicationInfo()
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", appInfo.packageName)
            intent.putExtra("android.provider.extra.APP_PACKAGE", appInfo.packageName)
            intent.putExtra("app_uid", appInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.setData(Uri.fromParts("package", appInfo.packageName, null))
            startActivity(intent)
        }

    }

    override fun initView() {
        val user = UserSession.getPersonData()
        // When getPersonData returns null or has no personal settings, a default PersonalSettings
        // is used, so the switches take whatever its status fields start as.
        val setting = user?.personalSettings ?: PersonalSettings()

        (binding as FragmentNotificationSetttingBinding).let {
            // 初始化本地系统通知权限开关
            updatePushPermissionState()

            it.switchPushOnline.isChecked = setting.noticeFollowingOnlineStatus == 1
            // 私聊消息开关
            it.switchPushMessage.isChecked = setting.noticePrivateChatMessageStatus == 1
            it.switchPushLive.isChecked = setting.noticeFollowingLiveStartStatus == 1
            it.switchPushPost.isChecked = setting.noticeFollowingPostStatus == 1

            // 在线通知
            it.viewPushOnline.setDebouncedClickListener(NotificationSwitchListener(this, it))
            // 消息通知
            it.viewPushMessage.setDebouncedClickListener(PushSwitchListener(this, it))
            // 直播通知
            it.viewPushLive.setDebouncedClickListener(PushSwitchClickListener(this, it))
            // 贴文通知
            it.viewPushPost.setDebouncedClickListener(PostSwitchClickListener(this, it))


            // 系统通知权限提示
            it.layoutEnablePush.setDebouncedClickListener { openNotificationSettings() }
            it.viewPushEnable.setDebouncedClickListener { openNotificationSettings() }
            it.ivBack.setDebouncedClickListener { _mActivity.pop() }
        }
    }

    /**
     * Re-reads the permission so the switch reflects changes made in system settings while the
     * user was away.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        updatePushPermissionState()
    }

    /**
     * Maps each stream to a switch: pendingCountEvents to online, retryCountEvents to message,
     * errorCodeEvents to live, and successCountEvents to post. A failed result leaves the switch
     * unchanged and toasts the message if one is present.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (mViewModel as IntEventViewModel).pendingCountEvents.observe(viewLifecycleOwner
        ) {
            if (it.success) {
                (binding as FragmentNotificationSetttingBinding).switchPushOnline.isChecked = it.data == 1
            } else {
                it.message?.let {
                    ToastUtil.show(it)
                }
            }

        }
        (mViewModel as IntEventViewModel).retryCountEvents.observe(viewLifecycleOwner
        ) {
            if (it.success) {
                (binding as FragmentNotificationSetttingBinding).switchPushMessage.isChecked = it.data == 1
            } else {
                it.message?.let {
                    ToastUtil.show(it)
                }
            }

        }
        (mViewModel as IntEventViewModel).errorCodeEvents.observe(viewLifecycleOwner
        ) {
            if (it.success) {
                (binding as FragmentNotificationSetttingBinding).switchPushLive.isChecked = it.data == 1
            } else {
                it.message?.let {
                    ToastUtil.show(it)
                }
            }

        }
        (mViewModel as IntEventViewModel).successCountEvents.observe(viewLifecycleOwner
        ) {
            if (it.success) {
                (binding as FragmentNotificationSetttingBinding).switchPushPost.isChecked = it.data == 1
            } else {
                it.message?.let {
                    ToastUtil.show(it)
                }
            }
        }
    }


    /**
     * observeViewModel casts mViewModel to IntEventViewModel, so this must keep returning that
     * type.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[IntEventViewModel::class.java]
    }
}
