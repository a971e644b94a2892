/*
 * Suspends on the API request for the HMD list, which takes no arguments.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun getHmd() = PP_NetManager.getApi().getHMDList()
