/*
 * Each invocation calls getRankIntimateUserList, passing the stored type as rankType.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal class RankIntimateListSuspend(
    private val type: Int,
) {
    internal suspend operator fun invoke() = PP_NetManager.getApi().getRankIntimateUserList(rankType = type)
}
