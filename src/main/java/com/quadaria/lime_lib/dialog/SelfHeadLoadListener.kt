/*
 * Glide listener for the user's own avatar in LiMeMultiPerfectMatchDialog. It mirrors the anchor
 * listener but writes slot 0 of matchItems and the userAvatarLoaded flag. A success stores the
 * loaded bitmap and a failure stores a decoded default head. In both cases the flag is set first
 * and tryStartAnimation is called after it.
 */
package com.quadaria.lime_lib.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadaria.lime_lib.R
import com.cytalix.uselib.dialog.ViewBindingDialog

class SelfHeadLoadListener(private val dialog: LiMeMultiPerfectMatchDialog) :
        RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                ViewBindingDialog.log(ViewBindingDialog.TAG, "loadHead-- 获取用户头像失败")
                // The fallback is decoded from the dialog's activity resources, so slot 0 still
                // gets a bitmap after a failed load.
                val defaultBitmap = BitmapFactory.decodeResource(
                    dialog.activity.resources,
                    R.drawable.icon_default_head
                )
                dialog.matchItems[0].avatar = defaultBitmap
                dialog.userAvatarLoaded = true
                LiMeMultiPerfectMatchDialog.tryStartAnimation(dialog)
                // Returning false leaves Glide to deliver the result to the target as usual.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                val bitmap = resource
                ViewBindingDialog.log(ViewBindingDialog.TAG, "loadHead-- 获取到用户头像")
                dialog.matchItems[0].avatar = bitmap
                dialog.userAvatarLoaded = true
                LiMeMultiPerfectMatchDialog.tryStartAnimation(dialog)
                return false
            }
}
