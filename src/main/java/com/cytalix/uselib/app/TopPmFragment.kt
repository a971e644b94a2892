/*
 * Base fragment that gets runtime permissions for the gallery, the camera and audio, then starts
 * the picker or the camera and hands the compressed picture to subclasses. A request goes from
 * onPickerSelected to pickImage or openCamera. These either start an activity for a result or
 * request permissions, and onRequestPermissionsResult retries the action or shows a
 * PermissionAlertDialog. When the dialog opens app settings, it leaves a number in pendingAction;
 * onSupportVisible replays that action once the screen is visible again and no dialog is showing.
 * Results go from onActivityResult through fileHelper compression to onCompressFinished, which
 * calls onImageSelected and the ImageUploader callback.
 */
package com.cytalix.uselib.app

import app.actions.NoOpAction
import app.actions.OpenAppSettingsSetStateOne
import app.actions.OpenAppSettingsSetStateThree
import app.actions.PermissionDismissHandler
import app.actions.PermissionNotificationDismissHandler
import app.actions.PermissionRationaleDismissHandler
import app.actions.PermissionSettingsDismissHandler
import app.actions.SvipJumpAction
import app.actions.UserSession
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import binding.ViewBindingBase
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.R
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.dialog.PermissionAlertDialog
import androidx.core.content.ContextCompat as ColorCompat
import jm.Tips
import app.dialog.ActionListener
import logging.Logger
import androidx.core.app.ActivityCompat
import picker.PickerCallback
import util.SpUtil
import app.download.ToastUtil
import app.base.model.BaseViewModel

/**
 * @Description 动态权限申请Fragment
 */
abstract class TopPmFragment<VM : BaseViewModel, VB : ViewBindingBase> : TopVMFragment<VM, VB>(), PickerCallback, ActionListener {

    /**
     * 文件存储辅助类，延迟初始化
     */
    val fileHelper by lazy { SpUtil() }

    /**
     * CZ 弹窗，本 Fragment 作为监听
     */
    val czDialog by lazy { CZDialog(_mActivity, mysingleItemClick = this) }

    /**
     * 用于跟踪待处理的权限操作
     */
    var pendingAction = 0 // 0: 无, 1: 照片, 2: 相机, 3: 录音, 4: 相机+录音

    /**
     * 当前显示的权限对话框
     */
    var permissionDialog: PermissionAlertDialog? = null

    /**
     * 权限请求码
     */
    private val REQUEST_STORAGE_PERMISSION = 1
    /**
     * Permission request codes, matched in onRequestPermissionsResult. They may reuse small
     * numbers because activity results arrive in a different callback under their own codes.
     */
    private val REQUEST_CAMERA_PERMISSION = 2
    private val REQUEST_AUDIO_PERMISSION = 3
    private val REQUEST_CAMERA_AUDIO_PERMISSION = 4

    /**
     * 相册与相机的 Activity 请求码
     */
    private val REQUEST_SELECT_PHOTO = 1994
    /**
     * Both codes lead to the same branch of onActivityResult. Only REQUEST_SELECT_PHOTO takes the
     * content-URI copy path on Android 10 and above.
     */
    private val REQUEST_TAKE_PHOTO = 1020

    /**
     * Hooks for the combined camera and audio flow. onCameraAndAudioGranted runs after a grant, or
     * on return from settings with pendingAction 4. onPermissionDenied runs when the request is
     * refused while a rationale can still be shown, when the dialog's negative button is pressed,
     * or on return from settings without both permissions. checkCameraAndAudioPermission returning
     * true does not call either hook.
     */
    open fun onPermissionDenied() {}
    open fun onCameraAndAudioGranted() {}

    // 权限数组常量
    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * From API 33 READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE. The camera sets also
     * ask for one of these alongside CAMERA, and openCamera picks the set by SDK level.
     */
    private val mediaImagesPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    private val cameraStoragePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    private val cameraMediaPermissions =
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val cameraAudioPermissions =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)


    /**
     * CZ 中点击触发事件
     * Selects 0 点击相册 1点击相机
     */
    final override fun onPickerSelected(position: Int) {
        // Positions other than 0 and 1 are ignored.
        when (position) {
            0 -> pickImage()
            1 -> openCamera()
        }
    }

    /**
     * 检查存储权限并选择图片
     */
    fun pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+ (API 33+)
            if (ColorCompat.checkSelfPermission(
                    _mActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery()
            } else {
                // The answer comes back in onRequestPermissionsResult under code 1, which calls
                // pickImage again so the check passes and the gallery opens.
                requestPermissions(
                    mediaImagesPermissions,
                    REQUEST_STORAGE_PERMISSION
                ) // 请求权限
            }
        } else { // Android 12 及以下
            if (ColorCompat.checkSelfPermission(
                    _mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery()
            } else {
                requestPermissions(storagePermissions, REQUEST_STORAGE_PERMISSION) // 请求权限
        }
    }
    }

    /**
     * 打开系统相册并选择图片
     */
    fun pickFromGallery() {
        // If no app can handle ACTION_PICK on the external images URI, starting it throws, and the
        // user gets a not-supported toast instead.
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        try {
            startActivityForResult(intent, REQUEST_SELECT_PHOTO)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(Tips.getNot_support())
        }
    }

    /**
     * 打开相机
     */
    fun openCamera() {
        // Checked before any permission work, so a blocked camera never triggers a permission
        // prompt.
        if (UserSession.cameraBlocked) {
            ToastUtil.show(Tips.getT_cant_camera())
            return
        }

        // 检查相机权限
        if (ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 有相机权限，直接打开相机
            val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When the fragment is not attached to an activity, nothing happens.
            if (this.getActivity() != null) {
            try {
                val file = fileHelper.createCameraFile() // 获取用于相机存储的文件

                val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android 7.0+
                    FileProvider.getUriForFile(_mActivity, _mActivity.packageName + ".fileProvider", file) // 获取FileProvider的URI
                } else {
                    Uri.fromFile(file) // 对于较低版本直接使用文件的URI
                }
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoURI) // 将URI添加到意图中
                // The result arrives in onActivityResult under REQUEST_TAKE_PHOTO. An exception
                // from creating the file or starting the camera is only printed.
                startActivityForResult(it, REQUEST_TAKE_PHOTO) // 启动相机意图
            } catch (e: Exception) {
                e.printStackTrace() // 捕获并打印异常
            }
            }
        } else {
            // 请求相机权限
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                cameraMediaPermissions
            } else {
                cameraStoragePermissions
            }
            requestPermissions(permissions, REQUEST_CAMERA_PERMISSION)
        }
    }

    /**
     * 检查录音权限
     */
    fun checkAudioPermission(): Boolean {
        // True only when the permission is already held. False means a request has just started,
        // and the caller must not go on recording yet.
        return if (ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            requestPermissions(audioPermissions, REQUEST_AUDIO_PERMISSION) // 请求权限
            false
        }
    }

    /**
     * 检查相机+录音权限
     */
    fun checkCameraAndAudioPermission(): Boolean {
        // Both permissions must be held. Otherwise both are requested together; the system prompts
        // only for the ones that are missing.
        return if (ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED && ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            requestPermissions(cameraAudioPermissions, REQUEST_CAMERA_AUDIO_PERMISSION) // 请求权限
            false
        }
    }

    /**
     * 处理相册和相机返回的结果
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("-----" + resultCode + "," + requestCode)
        // Cancelled results are ignored, and no onImageSelected call follows.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_PHOTO,
                REQUEST_TAKE_PHOTO -> {
                    try {
                        // On Android 10 and above, the gallery's content URI is copied into
                        // fileHelper's directory under a timestamp name, such as 12345_copy.png.
                        // That file is then compressed from dirPath plus the same name, so the two
                        // name strings must match. Camera results, and gallery results on older
                        // versions, use resolvePath; a null path means nothing is compressed and
                        // no callback follows.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && requestCode == REQUEST_SELECT_PHOTO) {
                            val nameSub = System.currentTimeMillis() // 获取当前时间作为文件名
                            val uri = data?.data // 从意图中获取URI
                            fileHelper.copyUri(uri, "${nameSub}_copy.png") // 复制文件
                            fileHelper.compress(
                                "${fileHelper.dirPath}${nameSub}_copy.png",
                                this
                            ) // 压缩文件
                        } else {
                            fileHelper.resolvePath(requestCode, data)?.let { filePath ->
                                fileHelper.compress(filePath, this)
                            }
                        }
                    } catch (e: Exception) {
                        // Failures are only printed, so onImageSelected is not called for this
                        // result.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 系统权限回调 并再申请权限
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Unlisted request codes are ignored.
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // After a denial, a dialog appears only when shouldShowRequestPermissionRationale
                // is false, as after a denial the system will no longer prompt for. While a
                // rationale can still be shown, nothing happens and the user may simply try again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ 使用新的媒体权限
                    if (hasMediaImagesPermission()) {
                        // pickImage checks again, finds the permission held and opens the gallery.
                        pickImage()
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.READ_MEDIA_IMAGES)) {
                        // 用户拒绝权限，显示提醒
                        showPhotoPermissionDialog()
                    }
                } else {
                    // Android 12 及以下使用传统存储权限
                    if (hasStoragePermission()) {
                        pickImage()
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // 用户拒绝权限，显示提醒
                        showPhotoPermissionDialog()
                    }
                }
            }

            REQUEST_CAMERA_PERMISSION -> {
                // Only CAMERA decides here, even though a storage or media permission was
                // requested with it.
                if (hasCameraPermission()) {
                    openCamera()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.CAMERA)) {
                    // The dialog is kept in permissionDialog, so onSupportVisible waits until it
                    // is no longer showing before it replays a pending action.
                    PermissionAlertDialog(
                        _mActivity,
                        2,
                        getString(R.string.permission_title_camera),
                        getString(R.string.permission_content_camera),
                        OpenAppSettingsSetStateOne(this),
                        SvipJumpAction(this, 0)
                    ).apply {
                        setOnDismissListener(PermissionDismissHandler(this@TopPmFragment, this))
                        permissionDialog = this // 保存引用
                    }.show()
                }
            }

            REQUEST_AUDIO_PERMISSION -> {
                if (hasAudioPermission()) {
                    checkAudioPermission()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.RECORD_AUDIO)) {
                    // 用户拒绝权限，显示提醒
                    PermissionAlertDialog(
                        _mActivity,
                        1,
                        getString(R.string.permission_title_record),
                        getString(R.string.permission_content_record),
                        OpenAppSettingsSetStateThree(this),
                        NoOpAction(this)
                    ).apply {
                        setOnDismissListener(PermissionSettingsDismissHandler(
                            this@TopPmFragment,
                            this
                        ))
                        permissionDialog = this
                    }.show()
                }
            }

            // Three outcomes: both granted, a plain denial while a rationale is still possible, or
            // a blocked permission that needs settings.
            REQUEST_CAMERA_AUDIO_PERMISSION -> {
                val cameraGranted = hasCameraPermission()
                val audioGranted = hasAudioPermission()

                if (cameraGranted && audioGranted) {
                    onCameraAndAudioGranted()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        _mActivity,
                        Manifest.permission.CAMERA
                    ) || ActivityCompat.shouldShowRequestPermissionRationale(
                        _mActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // No dialog is shown while the system can still ask again; the subclass
                    // decides what to do.
                    onPermissionDenied()
                } else {
                    // A missing camera permission takes precedence. With both denied, the camera
                    // texts and type 2 are shown; with only audio denied, the record texts and
                    // type 1. The else branch returns without a dialog, and it is reached only
                    // when both are granted, which the first branch already handles.
                    val (permissionType, title, content) = when {
                        !cameraGranted -> Triple(
                            2,
                            getString(R.string.permission_title_camera),
                            getString(R.string.permission_content_camera)
                        )

                        !audioGranted -> Triple(
                            1,
                            getString(R.string.permission_title_record),
                            getString(R.string.permission_content_record)
                        )

                        else -> return
                    }
                    // The positive action opens this app's details page in settings. The negative
                    // action reports a denial through onPermissionDenied.
                    PermissionAlertDialog(
                        _mActivity,
                        permissionType,
                        title,
                        content,
                        {
                            // As for the photo dialog: the retry is pending only once settings opened.
                            try {
                                val settingsIntent = Intent().apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", _mActivity.getApplicationInfo().packageName, null)
                                }
                                startActivity(settingsIntent)
                                // Set only after startActivity succeeds, so a failed launch leaves
                                // no action to replay.
                                pendingAction = 4
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        { onPermissionDenied() }
                    ).apply {
                        setOnDismissListener(PermissionRationaleDismissHandler(
                            this@TopPmFragment,
                            this
                        ))
                        permissionDialog = this
                    }.show()
                }
            }
        }
    }

    /**
     * 打开系统设置中的应用页面解释一些权限作用
     */
    fun showPhotoPermissionDialog() {
        // The same settings flow as the camera dialog, for photos. pendingAction becomes 1, so on
        // return onSupportVisible calls pickImage if the gallery permission was granted.
        PermissionAlertDialog(
            _mActivity,
            2,
            getString(R.string.permission_title_photos),
            getString(R.string.permission_content_photo),
            {
                try {
                    val settingsIntent = Intent().apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data =
                            Uri.fromParts("package", _mActivity.getApplicationInfo().packageName, null)
                    }
                    startActivity(settingsIntent)
                    pendingAction = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { javaClass }
        ).apply {
            // Kept in permissionDialog so that a pending action is not replayed while this dialog
            // is still on screen.
            setOnDismissListener(PermissionNotificationDismissHandler(
                this@TopPmFragment,
                this
            ))
            permissionDialog = this // 保存引用
        }.show()
    }

    /**
     * 检查权限是否授予
     */
    fun hasStoragePermission() =
        ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Used after a request and again on return from settings, to decide whether to retry without
     * prompting.
     */
    fun hasMediaImagesPermission(): Boolean {
        return ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_MEDIA_IMAGES) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun hasCameraPermission() =
        ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    fun hasAudioPermission() =
        ColorCompat.checkSelfPermission(_mActivity, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Runs when the fragment becomes visible again, for example on return from app settings. The
     * pending action is replayed only when no permission dialog is showing; otherwise it is kept
     * for a later visibility.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // 当 permissionDialog 为 null 或者已经 dismissed 时，才执行 pendingAction
        if (permissionDialog == null || permissionDialog?.isShowing == false) {
            // Example: the user is asked for camera and audio, opens settings, grants only the
            // camera and returns. Action 4 then calls onPermissionDenied.
            when (pendingAction) {
                1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
                    if (hasMediaImagesPermission()) {
                        pickImage()
                    }
                } else { // Android 12 及以下
                    if (hasStoragePermission()) {
                        pickImage()
                    }
                }

                2 -> if (hasCameraPermission()) openCamera()
                3 -> if (hasAudioPermission()) checkAudioPermission()
                4 -> {
                    if (hasCameraPermission() && hasAudioPermission()) {
                        onCameraAndAudioGranted()
                    } else {
                        onPermissionDenied()
                    }
                }
            }
            // Reset whenever the replay branch runs, even if the permission is still missing, so
            // each trip to settings is replayed at most once.
            pendingAction = 0
        }
    }

    /**
     * 压缩图片的回调
     */
    override fun onCompressFinished(outFile: String?, e: Throwable?, isSuccess: Boolean) {

        // On failure, onImageSelected gets a null path and the throwable. isOriginal is always
        // false from here, since every picture passes through compression.
        dismissLoading()
        Logger.log("压缩回调--isSc==" + isSuccess + "+outfile==" + outFile)
        onImageSelected(if (isSuccess) outFile else null, e, false)
        // A screen that takes its pictures on through the ImageUploader (the live rooms' report) hears of them there.
        imageUploader().callback?.onCompressResult(if (isSuccess) outFile else null, e, isSuccess)
    }

    /** Takes this screen's picked images on (see ImageUploader); the screen sets its callback. */
    private val imageUploaderInstance by lazy { app.download.ImageUploader() }

    fun imageUploader(): app.download.ImageUploader = imageUploaderInstance
    /**
     * A picked or taken photo is ready: path is its compressed file, or null when compression
     * failed (then error says why). isOriginal is true when the file was not compressed.
     */
    open fun onImageSelected(path: String?, error: Throwable?, isOriginal: Boolean) {}
}
