/*
 * Each invocation calls scAct on PP_NetManager's API without arguments.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal class ScActSuspend {
    internal suspend operator fun invoke() = PP_NetManager.getApi().scAct()
}
