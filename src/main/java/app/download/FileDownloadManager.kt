/*
 * Downloads URLs into the app's cache directory, with at most three transfers running at once and
 * the rest queued. A new request is skipped if its final file already exists or an identical task
 * is already running or waiting. Otherwise it is started on an IO coroutine or parked in the
 * waiting list. Each transfer writes to a hash-named temp file. Success renames that file to its
 * final name, and failure retries the task. Both success and final failure remove the task from
 * the running list and start the oldest waiting task, so a slot is always handed on.
 */
package app.download

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.cytalix.toplib.top.TopApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

object FileDownloadManager {

    init {
        val context = TopApplication.instance
    }

    val client by lazy { OkHttpClient() }

    /**
     * Uses external cache storage when available, and falls back to the internal cache directory
     * when the external one is null.
     */
    val cacheDir = TopApplication.AppUtils.getInstance().externalCacheDir ?: TopApplication.AppUtils.getInstance().cacheDir

    val scope by lazy { MainScope() }

    val runningTasks = CopyOnWriteArrayList<Task>()

    val waitingTasks = CopyOnWriteArrayList<Task>()

    fun download(url: String) {
        enqueue(Task(url, cacheDir.absolutePath, false))
    }

    /**
     * Sets useUrlPath to true, so the hash covers only the path, query and fragment, not the
     * scheme and host.
     */
    fun downloadWithUrlPath(url: String, includeParamsAndFragments: Boolean) {
        enqueue(Task(url, cacheDir.absolutePath, true))
    }

    /**
     * Synchronized together with the success and failure handlers, so a slot freed by one of them
     * cannot race with a new task taking it.
     */
    @Synchronized
    fun enqueue(task: Task) {
        // 检查文件是否已经存在
        val file = File(task.saveFileDir, task.fileName())
        if (file.exists()) {
            LogUtils.log(Log.DEBUG, "FileDownloadManager", "文件已存在，无需下载")
            return
        }
        // 检查任务是否在运行或等待队列中
        if (runningTasks.any { it.isSameTask(task) } || waitingTasks.any { it.isSameTask(task) }) {
            LogUtils.log(Log.DEBUG, "FileDownloadManager", "任务已存在，无需重复下载")
            return
        }

        // With three tasks running, a fourth goes to waitingTasks. It starts only when a running
        // task succeeds or gives up retrying.
        if (runningTasks.size < 3) {
            runningTasks.add(task)
            scope.launch {
                withContext(Dispatchers.IO) {
                    downloadTask(task)
                }
            }
        } else {
            // 队列已满，任务进入等待队列
            LogUtils.log(Log.DEBUG, "FileDownloadManager", "当前下载任务数已满，将任务加入等待队列")
            waitingTasks.add(task)
        }
    }

    private suspend fun downloadTask(task: Task) {
        val url = task.url
        val urlRequest = task.url

        try {
            LogUtils.log(
                Log.DEBUG,
                "FileDownloadManager",
                "开始下载文件,文件地址:$url,retryCount:" + task.retryCount
            )
            // The temp name uses the hash only. Any leftover from an earlier attempt is deleted so
            // the write starts from an empty file.
            val file = File(task.saveFileDir, "${task.hashName()}.temp")
            if (file.exists()) {
                file.delete()
            }
            val request = Request.Builder().url(urlRequest).build()
            // execute() blocks, which is why every caller runs this function inside
            // Dispatchers.IO.
            val response = client.newCall(request).execute()
            response.use {
            if (response.isSuccessful) {
                response.body?.let { body ->
                    val inputStream = body.source().inputStream()
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.use { out ->
                        val buffer = ByteArray(4096)
                        var bytesRead = inputStream.read(buffer)
                        while (bytesRead != -1) {
                            out.write(buffer, 0, bytesRead)
                            bytesRead = inputStream.read(buffer)
                        }
                    }
                    // Runs after the output stream has closed, so the rename sees the complete
                    // file.
                    onDownloadSuccess(task)
                } ?: throw Exception("Response body is null")
            } else {
                LogUtils.log(
                    Log.ERROR,
                    "FileDownloadManager",
                    "下载文件失败,文件地址:${urlRequest},code:${response.code}"
                )
                onDownloadFailed(task)
            }
            }
        } catch (e: Exception) {
            // 下载失败时的处理
            LogUtils.log(Log.ERROR, "FileDownloadManager", "下载文件失败,文件地址:${task.url}", e)
            onDownloadFailed(task)
        }
    }

    @Synchronized
    fun onDownloadSuccess(task: Task) {
        val file = File(task.saveFileDir, "${task.hashName()}.temp")
        val realFile = File(task.saveFileDir, task.fileName())
        // A missing temp file or a failed rename is only logged. The task still leaves the running
        // list and the queue still advances.
        if (!file.exists() || !file.renameTo(realFile)) {
            LogUtils.log(Log.DEBUG, "FileDownloadManager", "下载文件失败,文件地址:${file.absolutePath}")
        } else {
            LogUtils.log(Log.DEBUG, "FileDownloadManager", "下载文件成功,文件地址:${realFile.absolutePath}")
        }
        runningTasks.remove(task)
        // 下载完成后，从等待队列中取出下一个任务进行下载
        val nextTask = if (waitingTasks.isEmpty()) null else waitingTasks.removeAt(0)
        nextTask?.let {
            runningTasks.add(it)
            scope.launch {
                withContext(Dispatchers.IO) {
                    downloadTask(it)
                }
            }
        }
    }

    @Synchronized
    fun onDownloadFailed(task: Task) {
        LogUtils.log(
            Log.DEBUG,
            "FileDownloadManager",
            "下载文件失败,重试次数:${task.retryCount},文件地址:${task.url},"
        )
        // 下载失败时重新下载
        if (task.retryCount <= 3) {
            task.retryCount++
            scope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    downloadTask(task)
                }
            }
        } else {
            LogUtils.log(Log.DEBUG, "FileDownloadManager", "下载文件失败,不再重试。文件地址:${task.url}")
            // 如果重试次数已经超过最大次数，就不再重试
            runningTasks.remove(task)
            // The slot is released only after the final failure, and the next waiting task takes
            // it.
            val nextTask = if (waitingTasks.isEmpty()) null else waitingTasks.removeAt(0)
            nextTask?.let {
                runningTasks.add(it)
                scope.launch {
                    withContext(Dispatchers.IO) {
                        downloadTask(it)
                    }
                }
            }
        }
    }


    class Task(val url: String, val saveFileDir: String, val useUrlPath: Boolean) {

        /**
         * Incremented only by onDownloadFailed.
         */
        var retryCount = 0
            set(value) {
                field = value
            }

        /**
         * Tasks are matched on url, directory and flag. retryCount is ignored, so a task being
         * retried still blocks a duplicate.
         */
        fun isSameTask(task: Task): Boolean {
            return url == task.url && saveFileDir == task.saveFileDir && useUrlPath == task.useUrlPath
        }

        fun fileName(): String {
            val hashName = hashName()
            val parts = url.substringBefore('?').substringBefore('#').substringAfterLast('/').split(".")
            val suffix = if (parts.size > 1) parts[parts.size - 1] else "temp"
            return "$hashName.$suffix"
        }

        fun hashName(): String {
            // MD5 失败时使用 URL 最后一段作为文件名
            val lastSegment = url.substring(url.lastIndexOf('/') + 1)
            var url = url
            if (useUrlPath) {
                val urlObj = URL(url)
                val pathBuilder = StringBuilder()
                val path = urlObj.path
                val query = urlObj.query
                val ref = urlObj.ref
                if (path.isNotEmpty()) {
                    pathBuilder.append(path)
                }
                if (query != null && query.isNotEmpty()) {
                    pathBuilder.append("?").append(query)
                }
                if (ref != null && ref.isNotEmpty()) {
                    pathBuilder.append("#").append(ref)
                }
                url = pathBuilder.toString()
            }
            try {
                val md: MessageDigest = MessageDigest.getInstance("MD5")
                md.update(url.toByteArray())
                val digest = md.digest()
                // Signum 1 keeps the value positive. toString(16) drops leading zeros, and
                // padStart restores them to exactly 32 hex digits.
                val bi = BigInteger(1, digest)
                return bi.toString(16).padStart(32, '0')
            } catch (e: Exception) {
                LogUtils.log(Log.ERROR, "FileDownloadManager", "MD5 hashing failed", e)
            }
            // Reached only when hashing throws.
            return lastSegment
        }
    }
}
