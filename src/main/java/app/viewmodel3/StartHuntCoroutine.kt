package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

/**
 * Asks the server to start an active hunt.
 */
suspend fun startHunt() = PP_NetManager.getApi().startHunt()
