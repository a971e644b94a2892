/*
 * Event label callback that discards its argument and does nothing.
 */
package app.live

import com.cytalix.uselib.bianjava.EventLabel

internal object NoOpEventLabelConsumer : (EventLabel?) -> Unit {
    override fun invoke(label: EventLabel?) = Unit
}
