/*
 * Requests the random call list from the network API with no arguments.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun randomCallList() =
    PP_NetManager.getApi().randomCallList()
