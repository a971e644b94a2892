/*
 * A function object that takes an EventLabel, stores it as the global default label, reloads the
 * chat fragment's metal icon and sends the label through the audience view model.
 */
package app.live.ui

import app.actions.UserSession
import app.live.AudienceViewModel
import app.live.EventLabelCoroutine
import app.live.NoOpEventLabelConsumer
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment
import com.cytalix.uselib.bianjava.EventLabel

class VideoChatLabelSelector(
    arity: Int,
    val receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<EventLabel, Unit> {

    override fun invoke(label: EventLabel) {
        // The receiver must be a LiMeVideoChatFragment, or the cast throws.
        val fragment = this.receiver as LiMeVideoChatFragment
        val session = UserSession.globalConfig()
        // Without a global config, the label is not stored, but the icon reload and request still
        // run.
        if (session != null) {
            session.defaultEventLabel = label
        }
        fragment.loadMetalIcon()
        val viewModel = fragment.viewModel2 as AudienceViewModel
        // The result goes to a consumer that does nothing with it.
        viewModel.launchRequest(EventLabelCoroutine(label), NoOpEventLabelConsumer)
    }
}
