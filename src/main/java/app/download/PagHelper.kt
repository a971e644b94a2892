/*
 * Queues special-effect entries and plays them one at a time in a single PAGView. showEffect and
 * start feed the queue. play loads each entry's cached PAG file, fills its text layers and, when
 * the file has an avatar layer, waits for Glide to return the avatar bitmap before setting the
 * composition and playing. The listener's end and cancel callbacks call playNext, which moves
 * through the queue and hides the view once the queue is empty. The queue, the ready and playing
 * flags and currentView are shared by all methods. Nothing plays until start sets ready, and reset
 * clears all of it.
 */
package app.download

import com.blankj.utilcode.util.LogUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import app.ui.setGone
import app.ui.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cytalix.toplib.R
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.SpecialEffectsEntity
import glideoptions.RequestOptionsFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGImage
import org.libpag.PAGImageLayer
import org.libpag.PAGScaleMode
import org.libpag.PAGTextLayer
import org.libpag.PAGView
import logging.Logger


object PagHelper {

    /**
     * This listener is added to whichever view showEffect last switched to. End and cancel both
     * move the queue on, and start makes the view visible again, so the view stays shown between
     * consecutive effects.
     */
    val listener: PAGView.PAGViewListener = object : PAGView.PAGViewListener {
        override fun onAnimationEnd(p0: PAGView) {
            Logger.log("PAG---- onAnimationEnd")
            playNext();
        }

        override fun onAnimationCancel(p0: PAGView) {
            Logger.log("PAG---- onAnimationCancel")
            playNext();
        }

        override fun onAnimationRepeat(p0: PAGView) {
            Logger.log("PAG---- onAnimationRepeat")
        }

        override fun onAnimationStart(p0: PAGView) {
            Logger.log("PAG---- onAnimationStart")
            currentView?.setVisible()
        }

        override fun onAnimationUpdate(p0: PAGView) {

        }
    }
    /**
     * This is replaced, and the listener added to the new view, only when showEffect receives a
     * different view, so one view never gets the listener twice.
     */
    var currentView: PAGView? = null


    /**
     * A null view or an empty effectUrl returns before anything is queued. The entry is always
     * appended first and then taken from the head, so entries play first-in first-out.
     */
    fun showEffect(view: PAGView?, pagEntity: SpecialEffectsEntity) {
        Logger.log("PAG---- addPagShow:${pagEntity}")
        if (view == null) return
        if (pagEntity.effectUrl.isNullOrEmpty()) return
        Logger.log("PAG---- addPagShow:${currentView != view}")
        view.setScaleMode(PAGScaleMode.Zoom)
        if (currentView != view) {
            currentView = view;
            currentView?.addListener(listener)
        }
        queue.add(pagEntity)
        try {
            // playing is set before play runs, so later showEffect calls only queue the entry
            // while this one is in progress. playNext clears the flag once the queue runs dry.
            if (ready && !playing) {
                playing = true;
                queue.getOrNull(0)?.let {
                    queue.remove(it)
                    play(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * ready stays false until start and again after reset, and while it is false entries only
     * accumulate. playing is true from the first dequeue until playNext finds the queue empty.
     */
    var ready = false
    var playing = false
    val queue = ArrayList<SpecialEffectsEntity>()
    /**
     * This plays the oldest entry queued so far. Entries added by showEffect before this point are
     * held in the queue until then.
     */
    fun start() {
        try {
            playing = false
            ready = true;
            if (queue.isNotEmpty()) {
                playing = true
                queue.getOrNull(0)?.let {
                    queue.remove(it)
                    play(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 播放队列中的下一个特效，队列为空时隐藏视图
     */
    fun playNext() {
        // Example: with a queue of [A, B], A ending plays B. When B ends the queue is empty, so
        // playing becomes false and the view is hidden.
        if (queue.isNotEmpty()) {
            val first = queue[0]
            queue.removeAt(0)
            play(first)
        } else {
            playing = false
            // The hide is run on the Main dispatcher because Android view calls must happen on the
            // main thread.
            CoroutineScope(Dispatchers.Default).launch(Dispatchers.Main) {
                currentView?.setGone()
            }

        }
    }

    /**
     * A null entry does nothing. The effect file is looked up with getCacheFile, keyed by
     * effectUrl. An uncached entry starts a download and is skipped with playNext rather than
     * requeued, so a run of uncached entries is skipped one after another until a cached one is
     * found or the queue empties.
     */
    fun play(pagEntity: SpecialEffectsEntity?) {
        try {
            Logger.log("PAG---- pagEntity:${pagEntity}")
            pagEntity?.let {
                val pagFile: PAGFile?
                Logger.log("PAG---- 本地文件是否存在:${getCacheFile(it.effectUrl.orEmpty()).exists()}")
                if (!getCacheFile(it.effectUrl.orEmpty()).exists()) {
                    FileDownloadManager.downloadWithUrlPath(
                        it.effectUrl.orEmpty(), true
                    )
                    Logger.log("PAG---- 本地文件不存在 下载:${it.effectUrl}")
                    playNext();
                    return
                } else {
                    pagFile = PAGFile.Load(getCacheFile(it.effectUrl.orEmpty()).path);
                }
                pagFile ?: run {
                    playNext()
                    return
                }
                // Texts are filled before setComposition, so the effect shows the filled values
                // from its first frame.
                fillTexts(pagFile, it)
                // A file without AvatarLayer plays at once. Otherwise playing is left to the Glide
                // callbacks in loadAvatar.
                if (pagFile.getLayersByName("AvatarLayer").isEmpty()) {
                    LogUtils.e("AvatarLayer is null");
                    currentView?.setComposition(pagFile);
                    currentView?.play();
                    return
                }
                loadAvatar(pagFile, pagEntity);
            }
        } catch (e: Exception) {
            LogUtils.e("PAGHelper----Exception");
            e.printStackTrace();
            playNext()
        }

    }

    /**
     * 加载头像后播放
     */
    fun loadAvatar(pagFile: PAGFile, pagEntity: SpecialEffectsEntity?) {
        // This requests a 30×30 bitmap, cropped to a circle by CircleCrop.
        val width = 30
        val height = 30

        val requestOptions = RequestOptionsFactory.buildRequestOptions(
            width, height,
            R.drawable.icon_default_head,
            CircleCrop(),
            true,
            false, null
        )
        // The request is made with the application context, so it is not bound to any screen's
        // lifecycle. pagEntity is non-null here when called from play.
        Glide.with(TopApplication.instance)
            .asBitmap()
            .load(pagEntity!!.avater)
            .apply(requestOptions)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    Logger.log("PAG---- onResourceReady")
                    try {
                        // If the layer cannot be set, the exception is swallowed and the effect
                        // still plays, just without the avatar.
                        pagFile.getLayersByName("AvatarLayer")[0].let {
                            (it as PAGImageLayer).setImage(PAGImage.FromBitmap(resource))
                        }
                    } catch (e: Exception) {

                    }
                    currentView?.setComposition(pagFile)
                    currentView?.play()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // If the load fails, the decoded default avatar goes in the layer instead, and the
                // effect plays either way.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Logger.log("PAG---- onLoadFailed")
                    try {
                        pagFile.getLayersByName("AvatarLayer")[0].let {
                            (it as PAGImageLayer).setImage(PAGImage.FromBitmap(defaultAvater))
                        }
                    } catch (e: Exception) {

                    }
                    currentView?.setComposition(pagFile)
                    currentView?.play()
                }
            })
    }

    /**
     * 赋值
     */
    fun fillTexts(pagFile: PAGFile, pagEntity: SpecialEffectsEntity) {
        // Layers are found by name, and any layer that is absent is left untouched. For example, a
        // userLevel of 12 gives "Lv.12".
        if (pagFile.getLayersByName("LvLayer").isNotEmpty()) {
            val lvLayer = pagFile.getLayersByName("LvLayer")[0] as PAGTextLayer
            lvLayer.setText("Lv.${pagEntity.userLevel}")
        }
        // JoinedLayer is taken with [0] unchecked. If it is missing, the exception reaches play's
        // catch and the entry is skipped.
        if (pagFile.getLayersByName("UsernameLayer").isNotEmpty()) {
            //用户名称
            val nameLayer = pagFile.getLayersByName("UsernameLayer")[0] as PAGTextLayer
            nameLayer.setFont(
                PAGFont.RegisterFont(
                    TopApplication.instance.getAssets(),
                    "gilroy-bold-4.otf"
                )
            )
            nameLayer.setText(pagEntity.userName);
            // Widths come from the layer bounds after setText, so they reflect the text as set.
            val nameWidth = nameLayer.getBounds().right - nameLayer.getBounds().left

            //用户加入
            val joinLayer = pagFile.getLayersByName("JoinedLayer")[0] as PAGTextLayer
            joinLayer.setFont(
                PAGFont.RegisterFont(
                    TopApplication.instance.getAssets(),
                    "gilroy-bold-4.otf"
                )
            )
            val joinWidth = joinLayer.getBounds().right - joinLayer.getBounds().left
            //合计宽度
            var totalWidth = nameWidth + joinWidth
            val maxWidth = 350f;
            //只需要对name 做宽度限制  z
            if (totalWidth > maxWidth) {
                val outEdgeWidth = totalWidth - maxWidth
                //计算比例
                val rateP = outEdgeWidth * 1f / totalWidth * 1f
                val subStr = rateP * (3 + (pagEntity.userName?.length ?: 0))
                // Capping subCount at the name length keeps substring's end index at 0 or above.
                val subCount = Math.round(subStr).coerceAtMost(pagEntity.userName?.length ?: 0)
                val strName = pagEntity.userName?.substring(
                    0, pagEntity.userName!!.length - subCount
                )
                nameLayer.setText("${strName}...");
                Logger.log(
                    "PAG----nameWidth=${nameWidth},joinWidth = ${joinWidth},maxWidth =350 宽度超过上限:outEdgeWidth ${outEdgeWidth} ${rateP} $subCount "
                )
            }

            Logger.log(
                "PAG---- UsernameLayer: nameWidth:${nameWidth} joinWidth:${joinWidth} 最后的宽度 ${nameLayer.getBounds().right}| ${nameLayer.getBounds().left} layer:${joinLayer.getBounds().right}|${joinLayer.getBounds().left} "
            )
            // JoinedLayer is shifted right by the sum of the name layer's right and left bounds,
            // read after any shortening, so its position follows the name's final text.
            val matrix = Matrix()
            matrix.setTranslate(
                nameLayer.getBounds().right + nameLayer.getBounds().left,
                0f
            )
            joinLayer.setMatrix(matrix)
        } else {
            LogUtils.e("UsernameLayer is null");
        }
    }

    /**
     * 默认头像
     */
    val defaultAvater: Bitmap? = run {
        // This is decoded once, when PagHelper is first initialised, and used only by
        // onLoadFailed.
        val options = BitmapFactory.Options()
        options.outWidth = 30
        options.outHeight = 30
        BitmapFactory.decodeResource(
            TopApplication.instance.getResources(),
            R.drawable.icon_default_head_round, options
        )
    }

    /** Drops the queued effects and the view they play in (the room is left). */
    fun reset() {
        // After this, showEffect only queues entries until start runs again. Removing the listener
        // stops the old view's end callbacks from moving the queue on.
        queue.clear()
        playing = false
        ready = false
        currentView?.removeListener(listener)
        currentView = null
    }

    /** A member's entry effect, queued as showEffect queues it. */
    fun playEntryEffect(view: PAGView?, pagEntity: SpecialEffectsEntity) = showEffect(view, pagEntity)
}
