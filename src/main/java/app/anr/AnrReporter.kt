/*
 * Uploads stored ANR reports in one batch of at most five, and leaves deleting them to the upload
 * callback. It loads the report files that AnrFileFilter(1) accepts and keeps those whose
 * shouldSend() is true. It orders them with ReportTimeComparator, then gives CrashFileStore.upload
 * the JSON batch plus a ReportUploadCallback built over the whole kept list.
 */
package app.anr

import app.crash2.CrashShield
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import app.instrument.AnrReport
import app.instrument.CrashFileStore
import org.json.JSONArray
import ui.AnrFileFilter
import ui.CrashReportUtils

object AnrReporter {
    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        // Once CrashShield reports AnrReporter, the whole method is skipped.
        if (CrashShield.isReported(AnrReporter::class.java)) return
        try {
            if (CrashReportUtils.isDisabled()) return
            val reportDir = CrashFileStore.reportDir()
            // A missing directory or a null listFiles result becomes an empty array, and the empty
            // batch still goes to upload.
            val files = (reportDir?.listFiles(AnrFileFilter(1))) ?: arrayOf()
            val reports: MutableList<AnrReport> = ArrayList(files.size)
            for (file in files) reports.add(AnrReport.Loader.create(file))
            val needSend: MutableList<AnrReport> = ArrayList()
            for (report in reports) if (report.shouldSend()) needSend.add(report)
            needSend.sortWith(ReportTimeComparator())
            val report = JSONArray()
            // With eight candidates only indices 0 to 4 are put. With three candidates all three
            // are put.
            for (i in 0 until min(needSend.size, 5)) report.put(needSend[i])
            CrashFileStore.upload("anr_reports", report, ReportUploadCallback(needSend))
        }catch (e:Throwable){
            CrashShield.reportCrash(AnrReporter::class.java, e)
        }
    }
}
