/*
 * Resets the multi-op fragment's view by calling resetView with null.
 */
package app.live.ui

import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

class MultiOpResetLambda(
    private val fragment: LiMeMultiOpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.resetView(null)
    }
}
