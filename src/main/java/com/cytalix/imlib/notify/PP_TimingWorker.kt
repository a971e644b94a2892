package com.cytalix.imlib.notify

import a4.q0_2
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Collections
import z3.m_2

class PP_TimingWorker(context: Context,
                      workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val alarmWorkRequest = m_2.a_2(PP_AlarmWorker::class.java)
            .a()

        // Each run hands one request, built from PP_AlarmWorker's class, to q0_2 as a single-item
        // list.
        q0_2.d(applicationContext).a(Collections.singletonList(alarmWorkRequest))
        Log.e("TimingWorker", "success")
        return Result.success()
    }

}
