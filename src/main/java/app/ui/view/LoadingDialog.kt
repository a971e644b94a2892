/*
 * Shows a full-width, cancelable loading dialog that plays a looping PAG animation from the app's
 * assets. onCreate inflates the binding and loads the animation file asynchronously, show starts
 * playback and dismiss stops it. Dialog runs onCreate during the first show, so the binding exists
 * before play is called.
 */
package app.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytalix.toplib.R
import com.cytalix.toplib.databinding.DialogCBinding
import pag.ToStringBuilderStarter

class LoadingDialog(context: Context) : Dialog(context, R.style.dialog_load) {
    lateinit var binding: DialogCBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCBinding.inflate(LayoutInflater.from(context))
        // The layout is applied to both the content and the window so the dialog spans the full
        // screen width.
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        binding.apply {
            pagLoading.setScaleMode(3)
            // Loop the animation forever.
            pagLoading.setRepeatCount(-1)
            pagLoading.setPathAsync("assets://pag/loding.pag", ToStringBuilderStarter())
        }

    }

    override fun show() {
        super.show()
        binding.pagLoading.play()
    }

    override fun dismiss() {
        super.dismiss()
        // Stop errors are caught and printed so dismissal still completes, e.g. when dismiss runs
        // before onCreate has set the binding.
        try {
            binding.pagLoading.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
