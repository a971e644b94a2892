/*
 * Shows the voice-recording overlay of an inflated hint and image. setCancel stores the cancel
 * flag and switches the hint text, colour and image between the cancel look and the recording
 * look. setShowCancel stores only the flag and leaves the views as they are. isCancel reads back
 * whichever of the two calls ran last.
 */
package com.cytalix.imlib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.loadImageWithOptions
import com.bumptech.glide.Glide
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.AudioRecordViewBinding
import androidx.core.content.ContextCompat

class AudioRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: AudioRecordViewBinding =
        AudioRecordViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var cancelled = false

    /** Whether the cancel hint is shown, as set by setCancel. */
    val isCancel: Boolean
        get() = cancelled

    fun setCancel(cancel : Boolean) {
        cancelled = cancel
        if (cancel) {
            binding.tvHint.text = context.resources.getString(R.string.im_audiorecord1)
            binding.tvHint.setTextColor(Color.parseColor("#EF3021"))
            Glide.with(this).clear(binding.ivLoading) //清理掉之前的gif显示
            // The cancel icon replaces the loading gif. The clear above stops the earlier animated
            // load first.
            binding.ivLoading.loadImageWithOptions(R.drawable.icon_record_cancel)
        } else {
            binding.tvHint.text = context.resources.getString(R.string.im_audiorecord2)
            binding.tvHint.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.ivLoading.loadImageWithOptions(R.drawable.loading)

        }
    }

    /**
     * Only the flag changes, so the views keep showing whatever setCancel last drew.
     */
    fun setShowCancel(cancel : Boolean) {
        cancelled = cancel
    }
}
