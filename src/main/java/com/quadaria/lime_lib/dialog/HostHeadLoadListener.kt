/*
 * Glide listener for the anchor's avatar in LiMeMultiPerfectMatchDialog, filling slot 1 of the
 * dialog's matchItems. However the load ends, it stores a bitmap in that slot, sets
 * anchorAvatarLoaded and only then calls tryStartAnimation. The dialog is therefore told about
 * every finished load, whether it failed or not.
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

class HostHeadLoadListener(private val dialog: LiMeMultiPerfectMatchDialog) :
        RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                ViewBindingDialog.log(ViewBindingDialog.TAG, "loadHead-- 获取主播头像失败")
                // On failure the bundled default head is decoded from the dialog's activity
                // resources, so slot 1 still gets a picture.
                val defaultBitmap = BitmapFactory.decodeResource(
                    dialog.activity.resources,
                    R.drawable.icon_default_head
                )
                dialog.matchItems[1].avatar = defaultBitmap
                dialog.anchorAvatarLoaded = true
                LiMeMultiPerfectMatchDialog.tryStartAnimation(dialog)
                // Returning false lets Glide go on with its usual handling of the target.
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
                ViewBindingDialog.log(ViewBindingDialog.TAG, "loadHead-- 获取到主播头像")
                dialog.matchItems[1].avatar = bitmap
                dialog.anchorAvatarLoaded = true
                LiMeMultiPerfectMatchDialog.tryStartAnimation(dialog)
                return false
            }
        }
