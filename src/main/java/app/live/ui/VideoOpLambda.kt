/*
 * Calls the video fragment's onRetry when invoked, with no other work.
 */
package app.live.ui

import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

class VideoOpLambda(
    private val fragment: LiMeVideoOpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.onRetry()
    }
}
