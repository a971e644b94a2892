/*
 * Forwards a tap on a live entry to the host's onLiveClick, passing the person, the live data and
 * the position. Nothing happens while onLiveClick is null.
 */
package app.adapter

import com.cytalix.uselib.bianjava.PP_PersonData

internal class LiveItemClickListener(
    private val host: PersonLiveListView,
    private val personData: PP_PersonData,
    private val multipleLive: PP_PersonData.MultipleLive,
    private val position: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        host.onLiveClick?.invoke(personData, multipleLive, position)
    }
}
