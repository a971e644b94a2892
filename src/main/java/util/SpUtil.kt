package util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.Utils
import picker.PickerCallback
import java.io.File
import java.io.FileOutputStream

/**
 * The photo files of a permission fragment: the file the camera writes into, copies of gallery
 * picks (from API 29 a picked URI has no readable path), and their compressed versions. All live in
 * [dirPath], the app's own pictures folder.
 */
class SpUtil {

    /** Folder of the photo files, ending in a separator. */
    val dirPath: String by lazy {
        val app = Utils.getApp()
        val dir = app.getExternalFilesDir("Pictures") ?: File(app.filesDir, "Pictures")
        dir.mkdirs()
        dir.absolutePath + File.separator
    }

    /** The file the camera was last told to write into. */
    private var cameraFile: File? = null

    /** A new empty file for the camera, named by the time. */
    fun createCameraFile(): File {
        val file = File(dirPath, "${System.currentTimeMillis()}_camera.jpg")
        file.createNewFile()
        cameraFile = file
        return file
    }

    /** Copies what [uri] points to into [dirPath] under [name]; a null URI copies nothing. */
    fun copyUri(uri: Uri?, name: String) {
        if (uri == null) return
        Utils.getApp().contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(File(dirPath, name)).use { output -> input.copyTo(output) }
        }
    }

    /**
     * The path of the photo a result delivered: the camera file for a camera result (no data
     * URI), else the picked image's path in the media store. Null when there is none.
     */
    fun resolvePath(requestCode: Int, data: Intent?): String? {
        val uri = data?.data ?: return cameraFile?.takeIf { it.length() > 0 }?.absolutePath
        if (uri.scheme == "file") return uri.path
        Utils.getApp().contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                }
            }
        return null
    }

    /**
     * Writes a JPEG of the image at [path] scaled to at most [MAX_SIDE] pixels a side into
     * [dirPath], and tells [callback] its path (or the error).
     */
    /** Told about uploads started by [compressFile]. */
    var listener: app.download.FileHelper.UploadCallback? = null

    /** [listener] under the name the own page sets it by. */
    var callback: app.download.FileHelper.UploadCallback?
        get() = listener
        set(value) {
            listener = value
        }

    /** Uploads the (already compressed) file at path when upload is true, telling [listener]. */
    fun compressFile(path: String, upload: Boolean) {
        val callback = listener ?: return
        if (!upload) return
        callback.start()
        app.download.FileHelper.upload(path, callback)
    }

    /** compressFile under the name the own page calls it by. */
    fun showMessage(path: String, upload: Boolean) = compressFile(path, upload)

    fun compress(path: String, callback: PickerCallback) {
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IllegalArgumentException("not an image: $path")
            val out = File(dirPath, "${System.currentTimeMillis()}_compress.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            callback.onCompressFinished(out.absolutePath, null, true)
        } catch (e: Exception) {
            callback.onCompressFinished(null, e, false)
        }
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80
    }
}
