package app.lime.audience

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadaria.lime_lib.databinding.LimeVideoTextItemBinding
import com.cytalix.uselib.bianjava.CustomMessage

/**
 * Glide target that lays out a chat message once its bitmap has loaded
 */
class ChatImageTarget2(val host: ChatMessageRenderer, val binding: LimeVideoTextItemBinding, val message: CustomMessage) :
    CustomTarget<Bitmap>() {

    /**
     * Only the bitmap's width and height are handed on; this target keeps no reference to the
     * bitmap itself.
     */
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Pass the loaded bitmap's size on to the message view
        host.setMessageContent(binding.tvChatContent, message, resource.width, resource.height)
    }

    /**
     * Nothing to release here, because no part of the bitmap is held after onResourceReady.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Load failed: lay out the message without an image size
        host.setMessageContent(binding.tvChatContent, message, 0, 0)
    }

}
