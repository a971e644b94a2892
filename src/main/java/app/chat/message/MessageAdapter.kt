package app.chat.message

import android.graphics.drawable.Drawable
import app.conversation.RoomMessage
import app.ui.setGone
import app.ui.setVisible
import chat.audio.AudioPlayer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cytalix.dblib.TopDatabase
import com.cytalix.imlib.databinding.ItemMessageAwayBinding
import com.cytalix.imlib.databinding.ItemMessagePaidBinding
import com.cytalix.imlib.databinding.ItemMessageVideoBinding
import com.cytalix.imlib.widget.TranslateStatusView
import com.cytalix.toplib.R
import com.cytalix.uselib.bianjava.PaidMessageEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class MessageAdapter {

    /** Called with the message id when the shortcut of an unlock-paid message is tapped. */
    var onShortcutSelected: ((String?) -> Unit)? = null

    /** Called with the gift picked from the quick gift row (null when the row has none there). */
    var onGiftSelected: ((com.cytalix.uselib.bianjava.PP_GiftConfigData?) -> Unit)? = null

    /** Called with the message and its translate icon when a received message's translation is asked for. */
    internal var onDetailClick: (RoomMessage, TranslateStatusView) -> Unit = translateStatusLambda

    /** The screen showing the messages (a SupportActivity): ForgotPasswordClickListener opens the media viewer on it. */
    lateinit var context: android.content.Context

    /** The activity the image viewer opens over (FragmentClickListener): the messages' screen. */
    val viewerHost: androidx.fragment.app.FragmentActivity
        get() = context as androidx.fragment.app.FragmentActivity

    /** The urls of the chat's images, the viewer's pages (a tapped url not among them opens the first). */
    var viewerConfig: List<String> = emptyList()

    /** The viewer's host and pages under the names ImagePreviewClickListener uses. */
    fun getActivity(): androidx.fragment.app.FragmentActivity = viewerHost
    val imageUrls: List<String> get() = viewerConfig

    /** Called with a gift message's stock, priority, seqNo and version (GiftClickListener). */
    var onMomentImageClick: ((Int, Int, Int, Int) -> Unit)? = null

    /** Called with the paid message's id once its media viewer opened (PreviewLockClickListener). */
    var onPageChanged: ((Int) -> Unit)? = null

    /**
     * Hides the loading spinner and shows the play icon whether the thumbnail loads or fails.
     */
    class VideoLoadListener(private val binding: ItemMessageVideoBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setGone()
            binding.ivPlay.setVisible()
            target.onLoadFailed(binding.root.context.getDrawable(R.drawable.icon_default_img))
            // Returning true tells Glide the failure is handled, so Glide sets no error drawable
            // and the default image set above stays.
            return true
        }


        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // clearAnimation stops the spinner's view animation, which hiding alone would not end.
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setGone()
            binding.ivPlay.setVisible()
            // Returning false lets Glide put the loaded drawable into the target itself.
            return false
        }

    }

    class AwayImageLoadListener(
        private val binding: ItemMessageAwayBinding
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setGone()
            binding.ivPicAway.setImageResource(R.drawable.icon_default_img)
            // Returning true keeps Glide from replacing the default image with its own error
            // drawable.
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setGone()
            return false
        }

    }

    class PaidMediaLoadListener(
        private val binding: ItemMessagePaidBinding,
        private val freeMedia: Ref.ObjectRef<PaidMessageEntity.FreeMediaEntity?>
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setGone()
            val element = freeMedia.element
            // The play icon is shown only when mediaType is 2, and nothing is shown when freeMedia
            // holds null.
            if (element != null && element.mediaType == 2) {
                binding.ivPlay.setVisible()
            }
            binding.ivBody.setImageResource(R.drawable.icon_default_img)
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setGone()
            val element = freeMedia.element
            if (element != null && element.mediaType == 2) {
                binding.ivPlay.setVisible()
            }
            return false
        }

    }

    companion object {

        /**
         * Builds a new AudioPlayer on every call, so nothing is shared between callers.
         */
        private val cacheFactory: () -> AudioPlayer = { AudioPlayer() }
        private val translateStatusLambda: (msg: RoomMessage, view: TranslateStatusView) -> Unit =
            { _, _ -> }
        private val messageEntityHandler: (RoomMessage, PaidMessageEntity, Int) -> Unit =
            { _, _, _ -> }

        // Background task that stores the message in the database
        private fun saveMessageTask(message: RoomMessage): suspend CoroutineScope.() -> Unit = {
            TopDatabase.getInstance().conversationDao().updateOne(message)
        }
    }
}
