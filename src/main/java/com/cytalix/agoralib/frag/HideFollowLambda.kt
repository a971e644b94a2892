/*
 * Hides the follow area in the given DLFragment's binding when invoked.
 */
package com.cytalix.agoralib.frag

import app.ui.setGone

class HideFollowLambda(val fragment: DLFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            binding.clFollow.setGone()
        }
    }

}
