/*
 * Handles the choice of an event label: it records the choice in the global config, refreshes the
 * fragment's follow state, then launches a request that carries the label.
 */
package app.live.ui

import app.actions.UserSession
import app.live.AudienceViewModel
import app.live.EventLabelCoroutine
import app.live.NoOpEventLabelConsumer
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.EventLabel

/**
 * Stores the chosen event label as the default one and submits it.
 */
internal class EventLabelSelector(
    private val fragment: LiMeMultiOpFragment
) : (EventLabel) -> Unit {
    override fun invoke(chose: EventLabel) {
        // If there is no global config, the default is not stored, but the refresh and the request
        // still run.
        UserSession.getGlobalConfig()?.defaultEventLabel = chose
        fragment.refreshFollowState()
        val model = fragment.getViewModel() as AudienceViewModel
        // The response goes to a no-op consumer, so nothing here reacts to the result.
        model.launchRequest(
            EventLabelCoroutine(chose, null),
            NoOpEventLabelConsumer
        )
    }
}
