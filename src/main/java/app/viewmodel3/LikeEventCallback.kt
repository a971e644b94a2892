/*
 * On any String result, posts MOMENT_LIKE or MOMENT_UNLIKE, per the liked flag, with the id given
 * at construction; the string itself is ignored.
 */
package app.viewmodel3

import event.bus.EventMessage
import kotlin.jvm.internal.Lambda

class LikeEventCallback(
    private val liked: Boolean,
    private val id: Int,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p: String) {
        event.bus.EventBusHelper.post(EventMessage(
            if (liked) "MOMENT_LIKE" else "MOMENT_UNLIKE",
            id
        ))
    }
}
