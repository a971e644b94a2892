/*
 * Each call builds a new LargeVideoFragment whose arguments carry the video under "data" and its
 * index under "position".
 */
package com.cytalix.imlib.frag

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cytalix.imlib.bianjava.LargeViewerEntity

class LargeVideoFragmentFactory(private val video: LargeViewerEntity.LargeVideo, private val position: Int) :
    Function0<Fragment> {
    override fun invoke(): Fragment = LargeVideoFragment().apply {
        arguments = bundleOf("data" to video, "position" to position)
    }
}
