/*
 * Suspends on the API request for the large-user configuration, which takes no arguments.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun updateLargeUserConfig() = PP_NetManager.getApi().getLargeUserConfig()
