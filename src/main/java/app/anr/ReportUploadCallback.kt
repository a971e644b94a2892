/*
 * Deletes the file of every report it was given, but only when the response's c is null, its d is
 * present, and d's "success" value is true.
 */
package app.anr

import app.crash2.CrashShield
import com.facebook.GraphRequest
import app.instrument.AnrReport
import app.instrument.CrashFileStore
import org.json.JSONException
import s6.z_2

class ReportUploadCallback(private val reports: List<AnrReport>) :
    GraphRequest.b_2 {
    override fun b(response: z_2) {
        if (!CrashShield.isReported(AnrReporter::class.java)) {
            try {
                if (null == response.c) {
                    val result = response.d?:return
                    // getBoolean throws JSONException when "success" is missing or not a boolean.
                    // That exception is swallowed, so the files stay and a later sendReports lists
                    // them again.
                    val success = result.getBoolean("success")
                    if (success) for (report in reports) CrashFileStore.delete(report.file)
                }
            } catch (ignored: JSONException) {
            } catch (e: Throwable) {
                CrashShield.reportCrash(AnrReporter::class.java, e)
            }
        }
    }
}
