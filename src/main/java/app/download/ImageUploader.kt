package app.download

import java.io.File

/**
 * Takes a picked and compressed image (a report's screenshot, an avatar) for the screen that
 * asked: start() when it begins, isOktoUp(path) with the image ready to send with the screen's
 * request, errorend() when the file can't be read. There is no separate upload endpoint among the
 * app's server calls, so the image is handed on by its local path.
 */
class ImageUploader {

    interface Callback {
        fun start()

        /** The image at avatarPath is ready. */
        fun isOktoUp(avatarPath: String)

        fun errorend()

        /** The picker's compression finished (path null on failure). */
        fun onCompressResult(path: String?, e: Throwable?, success: Boolean) {}
    }

    var callback: Callback? = null

    /** isAvatar: the image is the user's avatar (otherwise an attachment). */
    @Suppress("UNUSED_PARAMETER")
    fun upload(path: String, isAvatar: Boolean) {
        val cb = callback ?: return
        cb.start()
        val file = File(path)
        if (file.isFile && file.length() > 0) {
            cb.isOktoUp(file.absolutePath)
        } else {
            cb.errorend()
        }
    }
}
