package app.download

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import java.util.UUID

/**
 * The device's id as sent to the server (udid, channel, deviceId): the ANDROID_ID, kept once read so
 * it stays the same for this install; a random id where the system gives none.
 */
object DeviceChannelUtil {

    private const val KEY = "device_channel_id"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceChannleID(context: Context): String {
        val saved = SPUtils.getInstance().getString(KEY)
        if (!saved.isNullOrEmpty()) return saved
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val id = if (androidId.isNullOrEmpty()) UUID.randomUUID().toString() else androidId
        SPUtils.getInstance().put(KEY, id)
        return id
    }
}
