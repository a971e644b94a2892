package app.download

/**
 * Uploads a picked and compressed image (a report's screenshot, an avatar) to the picture storage
 * ([FileHelper.upload]) for the screen that asked: start() when it begins, isOktoUp(address) with
 * the stored picture's address, errorend() when the file can't be read or the upload fails.
 */
class ImageUploader {

    interface Callback {
        fun start()

        /** The image is stored at the address avatarPath. */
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
        FileHelper.upload(path, object : FileHelper.UploadCallback {
            override fun start() {}
            override fun onAvatarUploaded(avatarPath: String) = cb.isOktoUp(avatarPath)
            override fun onUploadError() = cb.errorend()
        })
    }
}
