/*
 * Shows one picture from the arguments in a photo view, with a shared-element transition name
 * derived from its position. The picture is loaded from imagePath with reduce as the size.
 */
package com.cytalix.imlib.frag

import android.os.Build
import androidx.core.view.ViewCompat
import base.BaseBindingFragment
import com.cytalix.imlib.bianjava.LargeViewerEntity
import com.cytalix.imlib.databinding.FragmentLargeImageBinding
import app.ui.loadImageWithOptions

class LargeImageFragment : BaseBindingFragment<FragmentLargeImageBinding>() {
    override fun initViews() {
        var i = 0
        val args = arguments
        val picture = args?.run {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getParcelable(
                    "data",
                    LargeViewerEntity.LargePicture::class.java
                )
            } else {
                getParcelable("data") as? LargeViewerEntity.LargePicture
            }).also {
                // Runs whenever arguments exist, even if no picture was parsed. Without arguments,
                // i stays 0.
                i = getInt("position")
            }
        }

        viewBinding.photoView.let {
            // Example: position 3 gives "largeImage_3".
            ViewCompat.setTransitionName(it, "largeImage_$i")
        }

        // With no picture, nothing is loaded.
        picture?.let {
            viewBinding.photoView.loadImageWithOptions(
                it.imagePath,
                size = it.reduce
            )
        }
    }
}
