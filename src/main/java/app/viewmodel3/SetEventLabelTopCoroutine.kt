/*
 * Sets a label's top state, sending true as 1 and false as 2.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun setEventLabelTop(id: Int, isTop: Boolean) =
    PP_NetManager.getApi().setEventLabelTop(labelId = id, isTop = if (isTop) 1 else 2)
