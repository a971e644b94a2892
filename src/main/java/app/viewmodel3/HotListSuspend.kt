/*
 * Each invocation calls getRankHotUserList, passing the stored type as rankType.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal class HotListSuspend(
    private val type: Int,
) {
    internal suspend operator fun invoke() = PP_NetManager.getApi().getRankHotUserList(rankType = type)
}
