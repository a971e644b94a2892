/*
 * Receives the bitmap of a chat message's image and hands its width and height, with the message
 * data and the sender's level, to the owner's renderMessageText for the bound text view. A failed
 * load still renders the message, passing 0 for both sizes. Clearing the load does nothing,
 * because this target keeps no reference to the bitmap.
 */
package app.lime.audience

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadaria.lime_lib.databinding.LimeMultiTextItemBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData

class ChatImageTarget(
    val owner: ChatMessageAdapter,
    val binding: LimeMultiTextItemBinding,
    val data: LiMeMultiTextData,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        owner.renderMessageText(
            binding.tvChatContent,
            data,
            resource.width,
            resource.height,
            data.userLevel,
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        owner.renderMessageText(
            binding.tvChatContent,
            data,
            imageWidth = 0,
            imageHeight = 0,
            userLevel = data.userLevel,
        )
    }
}
