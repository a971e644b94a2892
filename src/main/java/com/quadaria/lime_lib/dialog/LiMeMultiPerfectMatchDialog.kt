/*
 * Plays a full-screen "perfect match" SVGA animation with the user's and the anchor's avatars and
 * names, then closes. show() rebuilds matchItems with default head bitmaps and starts two Glide
 * bitmap loads whose listeners receive the dialog. tryStartAnimation decodes the asset only once
 * userAvatarLoaded and anchorAvatarLoaded are both true, and SvgaParseListener binds each item to
 * the animation's dynamic image and text keys. Both the end of playback and a parse error go
 * through finishCallback, which hides the view and dismisses; the dismiss listener then runs
 * callback.
 */
package com.quadaria.lime_lib.dialog

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGAParser
import logging.Logger
import com.blankj.utilcode.util.ScreenUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import common.AccountManager
import app.ui.setGone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogPerfectMatchBinding
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.dialog.BaseBindingDialog
import glideoptions.RequestOptionsFactory

class LiMeMultiPerfectMatchDialog(
    act: AppCompatActivity,
    val perfectMatchData: LiMeMultiPerfectMatchData
) : BaseBindingDialog<LimeDialogPerfectMatchBinding>(act) {

    val activity = act

    /**
     * Starts false and is not set in this class. tryStartAnimation needs it and anchorAvatarLoaded
     * both true before it starts the animation.
     */
    var userAvatarLoaded = false

    var anchorAvatarLoaded = false

    /**
     * 配置Svga数据
     */
    val matchItems = ArrayList<MatchUser>()

    override fun setupContent() {
        window?.also {
            // The window fills the screen, while the root's height is
            // AccountManager.getContentHeight().
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setContentView(
                viewBinding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AccountManager.getContentHeight()
                )
            )
            it.setBackgroundDrawableResource(R.drawable.lime_perfect_match_dialog_bg)
        }
        // Neither back nor an outside touch closes the dialog, so it stays up until finishCallback
        // dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //svga 初始化
        val parser = SVGAParser.shareParser()
        val context = TopApplication.AppUtils.getInstance()
        // The parser is given the application context, not the activity.
        parser.init(context.applicationContext)
        viewBinding.svgaIvMatch.callback = finishCallback
    }

    override fun show() {
        super.show()
        // Index 0 is the user and index 1 the anchor; SvgaParseListener maps them to the girl and
        // boy keys by index. Items are rebuilt on each show().
        matchItems.clear()
        matchItems.add(MatchUser())
        matchItems.add(MatchUser())
        matchItems[0].userName = perfectMatchData.userName
        matchItems[1].userName = perfectMatchData.anchorName

        // Default head bitmaps are set first, so each item holds an avatar before any load
        // completes.
        matchItems[0].avatar = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.icon_default_head
        )
        matchItems[1].avatar = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.icon_default_head
        )

        // Requests a 54 by 54 circle-cropped bitmap through submit(), so nothing is drawn into a
        // view. The result reaches SelfHeadLoadListener, which is handed this dialog.
        Glide.with(activity).asBitmap().load(perfectMatchData.userAvatar)
            .apply(
                RequestOptionsFactory.buildRequestOptions(
                    width = 54,
                    height = 54,
                    placeholder = R.drawable.icon_default_head,
                    transformation = CircleCrop(),
                    centerCrop = false,
                    rgb8888 = false,
                    model = null
                )
            ).listener(SelfHeadLoadListener(this@LiMeMultiPerfectMatchDialog)).submit()
        // Same request for the anchor's avatar, reported to HostHeadLoadListener.
        Glide.with(activity).asBitmap().load(perfectMatchData.anchorAvatar).apply(
            RequestOptionsFactory.buildRequestOptions(
                width = 54,
                height = 54,
                placeholder = R.drawable.icon_default_head,
                transformation = CircleCrop(),
                centerCrop = false,
                rgb8888 = false,
                model = null
            )
        ).listener(HostHeadLoadListener(this@LiMeMultiPerfectMatchDialog)).submit()
    }

    inner class SvgaParseListener : SVGAParser.ParseCompletion {
        /**
         * A parse failure still ends the dialog: calling onFinished hides the view and dismisses,
         * so callback runs as if playback had ended.
         */
        override fun onError() {
            Logger.d("MyParseCompletion-- lime_perfect_match.svga    播放错误")

            viewBinding.svgaIvMatch.callback?.onFinished()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            val dynamicEntity = SVGADynamicEntity()
            val drawable: Drawable = SVGADrawable(videoItem, dynamicEntity)
            Logger.d("LiveBeTakeDialog onComplete ")
            val paint = TextPaint().apply {
                // Text size is in pixels. The same paint measures the names for the width test
                // below and draws them.
                textSize = 30f
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
            }
            matchItems.forEachIndexed { index, matchUser ->
                if (index == 0) {
                    matchUser.avatar?.let {
                        dynamicEntity.setDynamicImage(it, "Avatar_girl")
                    } ?: let {
                        dynamicEntity.setDynamicImage(
                            BitmapFactory.decodeResource(
                                TopApplication.AppUtils.getInstance().resources,
                                R.drawable.icon_default_head
                            ), "Avatar_girl"
                        )
                    }
                    matchUser.userName?.let { userName ->
                        if (paint.measureText(userName) > ScreenUtils.getScreenWidth() * 0.25) {
                            val normalText = ellipsizeText(paint, userName)
                            dynamicEntity.setDynamicText(normalText, paint, "id_girl")
                        } else {
                            dynamicEntity.setDynamicText(userName, paint, "id_girl")
                        }
                    }
                } else {
                    // Every index other than 0 is bound to the boy keys, although show() adds only
                    // two items.
                    matchUser.avatar?.let {
                        dynamicEntity.setDynamicImage(it, "Avatar_boy")
                    } ?: let {
                        dynamicEntity.setDynamicImage(
                            BitmapFactory.decodeResource(
                                TopApplication.AppUtils.getInstance().resources,
                                R.drawable.icon_default_head
                            ), "Avatar_boy"
                        )
                    }
                    matchUser.userName?.let { userName ->
                        if (paint.measureText(userName) > ScreenUtils.getScreenWidth() * 0.25) {
                            val normalText = ellipsizeText(paint, userName)
                            dynamicEntity.setDynamicText(normalText, paint, "id_boy")
                        } else {
                            dynamicEntity.setDynamicText(userName, paint, "id_boy")
                        }
                    }
                }
            }
            viewBinding.svgaIvMatch.setImageDrawable(drawable)
            viewBinding.svgaIvMatch.startAnimation()
            viewBinding.svgaIvMatch.visibility = View.VISIBLE
        }
    }

    val finishCallback = object : SVGACallback {
        override fun onPause() {}

        override fun onRepeat() {}

        override fun onStep(frame: Int, percentage: Double) {}

        override fun onFinished() {
            Logger.d("svgaCallback-- onFinish")
            viewBinding.svgaIvMatch.setGone()
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * When either flag is still false this does nothing, so the animation starts on the call
         * that finds both true. Each such call decodes the asset again.
         */
        fun tryStartAnimation(dialog: LiMeMultiPerfectMatchDialog) {
            if (dialog.userAvatarLoaded && dialog.anchorAvatarLoaded) {
                Logger.d("loadHead-- 两个头像都加载完毕")

                SVGAParser.shareParser().decodeFromAssets("lime_perfect_match.svga", dialog.SvgaParseListener())
            }
        }

        /**
         * Drops two characters per pass until the width is under 0.2 of ScreenUtils.getScreenWidth(), then appends
         * "..."; e.g. a 10-character name too wide at 10, 8 and 6 characters returns its first 4
         * plus "...".
         */
        fun ellipsizeText(textPaint: TextPaint, text: String): String {
            // Each pass removes the last two characters and measures again. The test uses >=, so a
            // name exactly at the limit is still trimmed.
            return if (textPaint.measureText(text) >= ScreenUtils.getScreenWidth() * 0.2) {
                val normalText = text.substring(0, text.length - 2)
                ellipsizeText(textPaint, normalText)
            } else "${text}..."
        }
    }

    class MatchUser {
        /**
         * Both fields stay null until show() fills them, and onComplete handles either one being
         * null.
         */
        var userName: String? = null
        var avatar: Bitmap? = null
    }

    /** Told when the match animation ended (the dialog closes). */
    var callback: (() -> Unit)? = null

    /**
     * Registered at construction, so both the finish path and the error path, which end in
     * dismiss(), report through callback. callback is read only when the dismiss happens, so it
     * can be set after construction.
     */
    init {
        setOnDismissListener { callback?.invoke() }
    }
}
