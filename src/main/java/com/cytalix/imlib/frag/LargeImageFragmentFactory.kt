/*
 * Each call builds a new LargeImageFragment whose arguments carry the picture under "data" and its
 * index under "position".
 */
package com.cytalix.imlib.frag

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cytalix.imlib.bianjava.LargeViewerEntity

class LargeImageFragmentFactory(private val picture: LargeViewerEntity.LargePicture, private val position: Int) :
    Function0<Fragment> {
    override fun invoke(): Fragment = LargeImageFragment().apply {
        arguments = bundleOf("data" to picture, "position" to position)
    }
}
