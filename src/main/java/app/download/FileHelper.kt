package app.download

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
     * Sends the file at path to the picture storage. The storage service the app uploaded to is
     * not part of this program, so every upload reports [UploadCallback.onUploadError].
     */
    fun upload(path: String, callback: UploadCallback) {
        callback.onUploadError()
    }
}
