/*
 * Requests a random call from the server with no arguments.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun randomCallCoroutine() = PP_NetManager.getApi().randomCall()
