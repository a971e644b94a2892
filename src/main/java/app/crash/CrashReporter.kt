/*
 * Acts as an uncaught-exception handler that reports a crash when any frame of the throwable or
 * its causes passes CrashFileStore.isAppElement, then passes the throwable to the handler it
 * wraps. CrashSender later loads the stored report files, keeps the valid ones, orders them with
 * CrashReportComparator and uploads at most five under "crash_reports".
 */
package app.crash

import crashdata.AnrReport
import crashdata.CrashFileFilter
import crashdata.CrashFileStore
import crashdata.CrashRecorder
import ui.CrashReportUtils
import org.json.JSONArray
import java.io.File
import kotlin.math.min

class CrashReporter(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var current: Throwable? = e
        var previous: Throwable? = null

        // The walk stops at the end of the cause chain or at a throwable that is its own cause.
        // The labeled break leaves both loops, so one crash is recorded and sent at most once.
        causes@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (CrashFileStore.isAppElement(element)) {
                    CrashRecorder.record(e)
                    val report = AnrReport.ReportFactory.create(e, AnrReport.ReportType.CrashReport)
                    report.send()
                    break@causes
                }
            }
            previous = current
            current = current.cause
        }

        // Runs whether or not a report was made; when no handler is wrapped, nothing more happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashReporter? = null

        val sender: CrashSender = CrashSender()
    }

    class CrashSender {
        fun sendCrashReports() {
            if (CrashReportUtils.isDisabled()) {
                return
            }

            val reportDir = CrashFileStore.getReportDir()
            val reportFiles: Array<File> = if (reportDir == null) {
                arrayOf()
            } else {
                // listFiles returns null when the directory cannot be read, and that is treated as
                // no files.
                reportDir.listFiles(CrashFileFilter()) ?: arrayOf()
            }

            val reports = ArrayList<AnrReport>(reportFiles.size)
            for (file in reportFiles) {
                reports.add(AnrReport.ReportFactory.fromFile(file))
            }

            val validReports = ArrayList<AnrReport>()
            for (report in reports) {
                if (report.isValid()) {
                    validReports.add(report)
                }
            }

            val sortedReports = validReports.sortedWith(CrashReportComparator())
            val uploadCount = min(sortedReports.size, 5)
            val uploads = JSONArray()

            var index = 0
            while (index < uploadCount) {
                uploads.put(sortedReports[index])
                index++
            }

            // The callback receives every valid report, not only the uploaded ones: with eight
            // valid reports, five are uploaded and all eight files are deleted on success.
            CrashFileStore.upload("crash_reports", uploads, CrashUploadCallback(sortedReports))
        }
    }
}
