package crash

import com.tencent.bugly.crashreport.CrashReport

/** Reports an exception the app caught to the crash service (Bugly's postCatchedException). */
object ErrorReporter {
    fun report(e: Throwable) {
        CrashReport.postCatchedException(e)
    }
}
