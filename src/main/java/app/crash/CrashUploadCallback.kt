/*
 * Deletes the stored file of each report it was given, but only when the response has no error and
 * its JSON has "success" set to true.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import crashdata.AnrReport
import crashdata.CrashFileStore
import org.json.JSONException

class CrashUploadCallback(
    private val validReports: List<AnrReport>
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            val error = response.error
            if (error == null) {
                val result = response.jsonObject
                // getBoolean throws JSONException if "success" is missing or not a boolean; the
                // catch below then leaves every file in place.
                val success = result?.getBoolean("success") ?: false
                if (success) {
                    for (report in validReports) {
                        CrashFileStore.delete(report.file)
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }
}
