package app.download

import app.actions.UserSession
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * The upload side of a permission fragment's photo files (util.SpUtil holds the files themselves):
 * a compressed picture is sent to the picture storage, and the screen is told through
 * [UploadCallback].
 */
object FileHelper {

    /** Told when an upload starts, when it gives the picture's address, or when it fails. */
    interface UploadCallback {
        fun start()
        fun onAvatarUploaded(avatarPath: String)
        fun onUploadError()
    }

    /** UploadCallback as the own page (MeFragment) writes it: a failed upload is onUploadFailed. */
    interface Callback : UploadCallback {
        fun onUploadFailed()
        override fun onUploadError() = onUploadFailed()
    }

    /**
     * Sends the (JPEG) file at path to the picture storage ([NetProperty.UPLOAD_IMG_BASE]), which answers
     * the picture's address in the server's envelope. The callback is told on the client's thread: the
     * address, or [UploadCallback.onUploadError] when the file can't be read, the storage can't be reached
     * or it refuses the picture.
     */
    fun upload(path: String, callback: UploadCallback) {
        val file = File(path)
        if (!file.isFile) {
            callback.onUploadError()
            return
        }
        PP_NetManager.getApi() // builds the shared client
        val request = Request.Builder()
            .url(NetProperty.UPLOAD_IMG_BASE + NetProperty.UPLOAD_IMAGE + "?session=" + UserSession.session)
            .post(file.asRequestBody("image/jpeg".toMediaType())).build()
        PP_NetManager.mOkHttpClient!!.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onUploadError()

            override fun onResponse(call: Call, response: Response) {
                val answer = runCatching { GsonUtils.fromJson(response.body?.string(), RequestRsp::class.java) }.getOrNull()
                val address = answer?.data as? String
                if (answer?.isSuccess() == true && !address.isNullOrEmpty()) callback.onAvatarUploaded(address)
                else callback.onUploadError()
            }
        })
    }
}
