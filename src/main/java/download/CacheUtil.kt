package download

import java.io.File

/** The settings screen's cache directories: their size in bytes, and emptying them. */
object CacheUtil {

    /** Bytes held by the files under [dir]; 0 for none. */
    fun size(dir: File?): Long = dir?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    /** Deletes everything under [dir]; the directory itself stays. */
    fun clear(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
