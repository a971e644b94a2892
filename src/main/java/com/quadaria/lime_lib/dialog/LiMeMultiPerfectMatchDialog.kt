package com.quadaria.lime_lib.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountManager
import app.ui.setGone
import com.blankj.utilcode.util.s_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogPerfectMatchBinding
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.dialog.BaseBindingDialog
import glideoptions.RequestOptionsFactory
import nc.b_2
import nc.c_2
import nc.e_2
import nc.f_2
import nc.q_2

class LiMeMultiPerfectMatchDialog(
    act: AppCompatActivity,
    val perfectMatchData: LiMeMultiPerfectMatchData
) : BaseBindingDialog<LimeDialogPerfectMatchBinding>(act) {

    val activity = act

    /**
     * Both flags must be true before tryStartAnimation parses the match asset.
     */
    var userAvatarLoaded = false

    var anchorAvatarLoaded = false

    /**
     * 配置Svga数据
     */
    val matchItems = ArrayList<MatchUser>()

    override fun setupContent() {
        // Fills the window, with the content height taken from AccountManager.getContentHeight()
        // rather than the full screen.
        window?.also {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setContentView(
                viewBinding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AccountManager.getContentHeight()
                )
            )
            it.setBackgroundDrawableResource(R.drawable.lime_perfect_match_dialog_bg)
        }
        // Neither back nor outside taps close this dialog; finishCallback is the shown path to
        // dismiss().
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //svga 初始化
        val parser = com.opensource.svgaplayer.c_2.d
        val context = TopApplication.AppUtils.getInstance()
        // parser.a is set to the application context before b_2.f receives it, so the field holds
        // that context rather than the activity.
        parser.a = context.applicationContext
        b_2.f(parser.a)
        // Installed here so the parse listener's failure branch, which calls svgaIv.callback, also
        // ends in dismiss().
        viewBinding.svgaIvMatch.callback = finishCallback
    }

    override fun show() {
        super.show()
        // Index 0 is the user and index 1 the anchor; SvgaParseListener maps them to the girl and
        // boy keys by index. Items are appended on each show().
        matchItems.add(MatchUser())
        matchItems.add(MatchUser())
        matchItems[0].userName = perfectMatchData.userName
        matchItems[1].userName = perfectMatchData.anchorName

        // Default head bitmaps fill both slots before either Glide load returns.
        matchItems[0].avatar = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.icon_default_head
        )
        matchItems[1].avatar = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.icon_default_head
        )

        // Both avatars load as 54x54 circle-cropped bitmaps; each listener receives this dialog.
        Glide.with(activity).asBitmap().load(perfectMatchData.userAvatar)
            .apply(
                RequestOptionsFactory.buildRequestOptions(
                    width = 54,
                    height = 54,
                    placeholderResId = R.drawable.icon_default_head,
                    transformation = CircleCrop(),
                    false,
                    false,
                    null
                )
            ).listener(SelfHeadLoadListener(this@LiMeMultiPerfectMatchDialog)).submit()
        Glide.with(activity).asBitmap().load(perfectMatchData.anchorAvatar).apply(
            RequestOptionsFactory.buildRequestOptions(
                width = 54,
                height = 54,
                placeholderResId = R.drawable.icon_default_head,
                transformation = CircleCrop(),
                false,
                false,
                null
            )
        ).listener(HostHeadLoadListener(this@LiMeMultiPerfectMatchDialog)).submit()
    }

    inner class SvgaParseListener : com.opensource.svgaplayer.c_2.b_2 {
        override fun a() {
            "MyParseCompletion-- lime_perfect_match.svga    播放错误".TagD(
                DEFAULT_FLAG
            )

            // Routes a parse failure into finishCallback so the dialog still hides the view and
            // closes.
            viewBinding.svgaIvMatch.callback?.a()
        }

        /**
         * Every key is filled on dynamicEntity before the drawable built from it is shown.
         */
        override fun b(videoItem: q_2) {
            val dynamicEntity = f_2()
            val drawable: Drawable = e_2(videoItem, dynamicEntity)
            "LiveBeTakeDialog onComplete ".TagD(DEFAULT_FLAG)
            val paint = TextPaint().apply {
                textSize = 30f
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
            }
            matchItems.forEachIndexed { index, matchUser ->
                if (index == 0) {
                    // A null avatar falls back to the default head, so the key is always bound.
                    matchUser.avatar?.let {
                        dynamicEntity.a(it, "Avatar_girl")
                    } ?: let {
                        dynamicEntity.a(
                            BitmapFactory.decodeResource(
                                TopApplication.AppUtils.getInstance().resources,
                                R.drawable.icon_default_head
                            ), "Avatar_girl"
                        )
                    }
                    matchUser.userName?.let { userName ->
                        if (paint.measureText(userName) > s_2.b() * 0.25) {
                            val normalText = ellipsizeText(paint, userName)
                            dynamicEntity.b(normalText, paint, "id_girl")
                        } else {
                            dynamicEntity.b(userName, paint, "id_girl")
                        }
                    }
                } else {
                    matchUser.avatar?.let {
                        dynamicEntity.a(it, "Avatar_boy")
                    } ?: let {
                        dynamicEntity.a(
                            BitmapFactory.decodeResource(
                                TopApplication.AppUtils.getInstance().resources,
                                R.drawable.icon_default_head
                            ), "Avatar_boy"
                        )
                    }
                    matchUser.userName?.let { userName ->
                        if (paint.measureText(userName) > s_2.b() * 0.25) {
                            val normalText = ellipsizeText(paint, userName)
                            dynamicEntity.b(normalText, paint, "id_boy")
                        } else {
                            dynamicEntity.b(userName, paint, "id_boy")
                        }
                    }
                }
            }
            viewBinding.svgaIvMatch.setImageDrawable(drawable)
            viewBinding.svgaIvMatch.e()
            viewBinding.svgaIvMatch.visibility = View.VISIBLE
        }
    }

    /**
     * Reached directly and from the parse listener's failure branch through svgaIv.callback.
     */
    val finishCallback = object : c_2 {
        override fun a() {
            "svgaCallback-- onFinish".TagD(DEFAULT_FLAG)
            viewBinding.svgaIvMatch.setGone()
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Does nothing until both flags are true; an earlier call is not queued, so a later call
         * is needed to start.
         */
        fun tryStartAnimation(dialog: LiMeMultiPerfectMatchDialog) {
            if (dialog.userAvatarLoaded && dialog.anchorAvatarLoaded) {
                "loadHead-- 两个头像都加载完毕".TagD(
                    DEFAULT_FLAG
                )

                com.opensource.svgaplayer.c_2.a(
                    com.opensource.svgaplayer.c_2.d,
                    "lime_perfect_match.svga",
                    com.quadaria.lime_lib.dialog.SvgaParseListener()
                )
            }
        }

        /**
         * Drops two characters per pass until the width is under 0.2 of s_2.b(), then appends
         * "..."; e.g. a 10-character name too wide at 10, 8 and 6 characters returns its first 4
         * plus "...".
         */
        fun ellipsizeText(textPaint: TextPaint, text: String): String {
            return if (textPaint.measureText(text) >= s_2.b() * 0.2) {
                val normalText = text.substring(0, text.length - 2)
                ellipsizeText(textPaint, normalText)
            } else "${text}..."
        }
    }

    class MatchUser {
        var userName: String? = null
        var avatar: Bitmap? = null
    }
}
