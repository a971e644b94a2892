/*
 * Binds paid-message media rows, each either an image or a video (mediaType 2), into
 * ItemImageVideoBinding holders. Unlocked items are scaled to fit 60% of the screen: images load
 * from mediaUrl, and videos get a VideoPlayerConfig with a thumbnail cover that autoplays. Locked
 * items show only the blurred image, plus the duration for videos. selectedPosition is set outside
 * this class and is read when a "PAYLOAD_SELECT_STATE" partial bind pauses playback in rows that
 * are no longer selected.
 */
package app.chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setVisible
import chat.audio.TimeFormatter
import com.cytalix.imlib.databinding.ItemImageVideoBinding
import com.cytalix.uselib.bianjava.PaidMessageEntity.FreeMediaEntity
import kotlin.math.min
import common.AccountManager
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import od.VideoPlayerConfig
import yd.VideoPlayState
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

class PaidMediaAdapter(context: Context) : BaseListAdapter<FreeMediaEntity, RecyclerView.ViewHolder>(context) {
    
    /**
     * Position of the currently selected page. Defaults to 0.
     */
    var selectedPosition = 0
    
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemImageVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    
    override fun bindPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any) {
        super.bindPayload(holder, position, payload)
        val viewHolder = holder as BindingViewHolder<*>
        // The partial bind only pauses a video row that is playing and is not at selectedPosition.
        // It never starts playback and does not rebind the row.
        if (payload == "PAYLOAD_SELECT_STATE") {
            val item = getItem(position) as FreeMediaEntity?
            if (item != null && item.mediaType == 2 
                && selectedPosition != position 
                && (viewHolder.binding as ItemImageVideoBinding).videoPlay.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                (viewHolder.binding as ItemImageVideoBinding).videoPlay.onVideoPause()
            }
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<*>
        val binding = viewHolder.binding as ItemImageVideoBinding
        val item = getItem(position) as FreeMediaEntity?
        if (item == null) return
        
        // Scroll-to-close on the photo view is turned off on every bind.
        binding.photoView.setCanScrollToClose(false)
        
        if (item.isUnLock) {
            var displayWidth = item.mediaWidth
            var displayHeight = item.mediaHeight

            // Worked example: on a 1080×1920 screen the limits are 648×1152. A 1296×1000 video
            // gives ratio min(0.5, 1.152) = 0.5, so it displays at 648×500. Media within both
            // limits keeps its own size, because it is never scaled up.
            val maxWidth = AccountManager.screenWidth() * 0.6
            val maxHeight = AccountManager.screenHeight() * 0.6

            if (displayWidth > maxWidth || displayHeight > maxHeight) {
                val ratio = min(maxWidth / displayWidth, maxHeight / displayHeight)
                displayWidth = (displayWidth * ratio).toInt()
                displayHeight = (displayHeight * ratio).toInt()
            }

            if (item.mediaType == 2) {
                // A new cover ImageView is built on each bind and passed to the player config as
                // its cover view. The thumbnail is loaded at the scaled size.
                val cover = ImageView(context)
                cover.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                cover.scaleType = ImageView.ScaleType.FIT_CENTER

                cover.loadImageWithOptions(item.videoThumbUrl, optionsChange = { it.override(displayWidth, displayHeight) })

                val vpConfig = VideoPlayerConfig().apply {
                    showCover = false
                    autoPlay = true
                    videoUrl = item.mediaUrl
                    originalUrl = item.mediaUrl
                    coverView = cover
                    loop = false
                    showProgress = true
                    keepScreenOn = true
                    startPosition = 0
                    muted = false
                    this.position = position
                    stateCallback = HolderVideoCallback(viewHolder)
                    actionCallback = VideoPlayAction(this@PaidMediaAdapter, position, viewHolder)
                }
                vpConfig.attachTo(binding.videoPlay)
                // Updates the shared VideoPlayState. The aspect ratio uses the original, unscaled
                // size, and a zero height gives an infinite or NaN float rather than an exception.
                VideoPlayState.playingPosition = -5
                VideoPlayState.aspectRatio = item.mediaWidth.toFloat() / item.mediaHeight
                binding.videoPlay.setVisible()
                binding.llVideoTime.setVisible()

                binding.tvVideoTime.text = TimeFormatter.formatDuration(item.videoDuration)
            } else {
                // An unlocked image with no mediaUrl falls back to the blurred image.
                val imageUrl = if (item.mediaUrl.isNullOrEmpty()) item.blurImageUrl else item.mediaUrl

                binding.photoView.loadImageWithOptions(imageUrl, optionsChange = { it.override(displayWidth, displayHeight) })
                binding.videoPlay.setGone()
                binding.llVideoTime.setGone()
            }
        } else {
            // Locked items never show the player. A video shows only its blurred image and
            // duration. Media types other than 1 and 2 leave the recycled views as they were.
            when (item.mediaType) {
                1 -> {
                    binding.photoView.loadImageWithOptions(item.blurImageUrl)
                    binding.videoPlay.setGone()

                    binding.llVideoTime.setGone()
                }
                
                2 -> {
                    binding.photoView.loadImageWithOptions(item.blurImageUrl)
                    binding.videoPlay.setGone()

                    binding.llVideoTime.setVisible()
                    binding.tvVideoTime.text = TimeFormatter.formatDuration(item.videoDuration)
                }
                
                else -> {}
            }
        }
    }
}
