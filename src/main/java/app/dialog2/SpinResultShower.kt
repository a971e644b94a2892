/*
 * Suspends the calling coroutine, then hides the dialog's spin result layout.
 */
package app.dialog2

import app.ui.setGone
import com.quadaria.lime_lib.databinding.DialogLiveSpinBinding
import com.quadaria.lime_lib.dialog.LiveSpinDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SpinResultShower(private val dialog: LiveSpinDialog) {
    // Hides the result layout three seconds after it was shown.
    suspend fun show() {
        // If the coroutine is cancelled during this wait, the layout is never hidden.
        delay(3000L)

        // The view change is switched to the main thread because the delay resumes on whatever
        // dispatcher the caller used.
        withContext(Dispatchers.Main) {
            (dialog.getViewBinding() as DialogLiveSpinBinding).spinResultLay.layResult.setGone()
        }
    }
}
