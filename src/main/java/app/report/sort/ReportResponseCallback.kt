/*
 * Graph request callback that passes each sent report's id to f_2.a, but only when the response's
 * c field is null and its JSON body d holds success set to true.
 */
package app.report.sort

import com.facebook.GraphRequest
import m7.f_2
import org.json.JSONException
import s6.z_2
import java.util.ArrayList

class ReportResponseCallback(private val sentReports: ArrayList<ReportData>) :
    GraphRequest.b_2 {
    override fun b(response: z_2) {
        try {
            if (response.c == null) {
                // A null body leaves success null, so nothing is processed; getBoolean throws
                // JSONException when the key is missing, which lands in the catch.
                val success = response.d?.getBoolean("success")
                if (success == true) {
                    for (reportData in sentReports) {
                        f_2.a(reportData.reportId)
                    }
                }
            }
        } catch (ex: JSONException) {
            // A malformed response is ignored.
        }
    }
}
