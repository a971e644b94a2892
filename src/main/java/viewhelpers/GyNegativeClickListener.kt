package viewhelpers

import com.cytalix.uselib.view.VAPImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Loads the VAP video at path into the app's cache (once; a file already there is reused) and
 * starts it in the view's player on the main thread. A failed download is reported through the
 * view's onFailed.
 */
class GyNegativeClickListener(
    private val path: String?,
    private val view: VAPImageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val src = path ?: return
        try {
            val dir = File(view.context.cacheDir, "vap").apply { mkdirs() }
            val file = File(dir, src.hashCode().toString() + ".mp4")
            if (!file.exists() || file.length() == 0L) {
                val tmp = File(dir, file.name + ".part")
                if (src.startsWith("http")) {
                    URL(src).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                } else {
                    File(src).inputStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                }
                tmp.renameTo(file)
            }
            withContext(Dispatchers.Main) {
                if (view.pendingPath == src) {
                    view.animView.startPlay(file)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                view.onFailed(-1, e.message)
            }
        }
    }
}
