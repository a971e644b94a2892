/*
 * Hides the report success layout of an image/video viewer fragment when run, as a Runnable that
 * can be posted to run later.
 */
package app.listeners

import app.ui.setGone
import com.cytalix.imlib.databinding.FragmentImageVideoViewerDialogBinding
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment

/**
 * Runnable that hides the report success view.
 */
class ReportSuccessHider(val fragment: ImageVideoViewerDialogFragment) : Runnable {

    override fun run() {
        val binding = fragment.getBinding() as FragmentImageVideoViewerDialogBinding
        val layout = binding.clReportSuccess
        layout.setGone()
    }

}
