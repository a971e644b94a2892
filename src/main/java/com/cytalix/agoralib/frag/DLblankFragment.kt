/*
 * Hides the noshow view in the blank call layout once its views are set up.
 */
package com.cytalix.agoralib.frag

import base.BaseBindingFragment
import com.cytalix.agoralib.databinding.FragmentDlBlankBinding
import app.ui.setGone

class DLblankFragment : BaseBindingFragment<FragmentDlBlankBinding>() {
    override fun initViews() {
        binding.noshow.setGone()
    }

}
