package picker

/** Told when a picked or taken photo has been compressed (see util.SpUtil.compress). */
interface PickerCallback {
    /** outFile is the compressed file's path, or null when compression failed (then e says why). */
    fun onCompressFinished(outFile: String?, e: Throwable?, isSuccess: Boolean)
}
