/*
 * Loads the avatar from the given video data when there is any, and wires tvNext to ClickHandler
 * with code 4 and ivCall to VideoShowClickListener with code 3, each receiving this dialog.
 */
package com.cytalix.uilib.dialog

import android.app.Activity
import app.listeners.VideoShowClickListener
import app.talvolia.ClickHandler
import app.ui.loadImage
import com.cytalix.uilib.databinding.DialogVideoLikeBinding
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.dialog.ViewBindingDialog

class VideoLikeDialog(
    private val context: Activity,
    val videoData: PP_VideoShowData?
) : ViewBindingDialog<DialogVideoLikeBinding>(context){

    override fun setupContent() {
        // A null videoData leaves the avatar unloaded, but both buttons are still wired.
        videoData?.let { videoData->
            getViewBinding().ivAvatar.loadImage(videoData.avartar)
        }

        getViewBinding().tvNext.setOnClickListener(ClickHandler(this, 4))
        getViewBinding().ivCall.setOnClickListener(VideoShowClickListener(this, 3))

    }

}
