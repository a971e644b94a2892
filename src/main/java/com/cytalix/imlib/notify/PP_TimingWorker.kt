/*
 * Runs as a WorkManager worker whose only job is to enqueue a one-time PP_AlarmWorker request, so
 * the notification itself runs as separate work. It reports success right after enqueueing,
 * without waiting for that request to run.
 */
package com.cytalix.imlib.notify

import androidx.work.WorkManager
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Collections
import androidx.work.OneTimeWorkRequest

class PP_TimingWorker(context: Context,
                      workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val alarmWorkRequest = OneTimeWorkRequest.Builder(PP_AlarmWorker::class.java)
            .build()

        // Each run hands one request, built from PP_AlarmWorker's class, to WorkManager as a
        // single-item list.
        WorkManager.getInstance(applicationContext).enqueue(Collections.singletonList(alarmWorkRequest))
        Log.e("TimingWorker", "success")
        return Result.success()
    }

}
