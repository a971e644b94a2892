/*
 * Pops itself off the activity's stack as soon as picture-in-picture mode ends; initView sets
 * nothing up.
 */
package com.cytalix.uilib.frag

import base.BaseBindingFragment
import com.cytalix.uilib.databinding.FragmentMultiCloseBinding

class MultiCloseFragment : BaseBindingFragment<FragmentMultiCloseBinding>() {
    override fun initView() {
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if(!isInPictureInPictureMode){
            _mActivity.pop()
        }
    }
}
