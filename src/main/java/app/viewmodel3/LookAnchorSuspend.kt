/*
 * Each invocation calls viewAnchor, passing the stored userId as anchorId.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal class LookAnchorSuspend(
    private val userId: Int,
) {
    internal suspend operator fun invoke() = PP_NetManager.getApi().viewAnchor(
        anchorId = userId,
    )
}
