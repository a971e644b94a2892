/*
 * Passes each switch toggle to the ticket fragment, logs the new state and stores it as
 * mysteryEnabled.
 */
package app.live.ui

import android.widget.CompoundButton
import logging.Logger
import com.quadaria.lime_lib.frag.LiMeVideoTicketFragment

class VideoTicketSwitchListener(private val fragment: LiMeVideoTicketFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Runs before mysteryEnabled is set to the new state.
        fragment.onSwitchToggled()
        Logger.log(isChecked.toString())
        fragment.mysteryEnabled = isChecked
    }
}
