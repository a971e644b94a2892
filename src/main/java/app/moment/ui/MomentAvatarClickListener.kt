/*
 * When the moment list adapter is enabled, tapping a moment's avatar logs an analytics event and
 * opens a chat root fragment for the moment's author. The fragment is built from the author's
 * account ID, nickname, gender, age and avatar, plus the row position and the source "moment".
 */
package app.moment.ui

import android.content.Context
import android.view.View

import app.analytics.EventTracker2
import fragments.ChatFragmentFactory

import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData

import me.yokeyword.fragmentation.SupportActivity

class MomentAvatarClickListener(
    private val adapter: MomentListAdapter,
    private val context: Context,
    private val position: Int,
    private val moment: MomentEntity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // While enabled is false, the click does nothing, not even tracking.
        if (adapter.enabled) {
            // Tracking runs first; the context cast below throws ClassCastException if the context
            // is not a SupportActivity.
            EventTracker2.trackEvent("enter_profile_from_moment", null)
            (context as SupportActivity).startRootFragment(
                ChatFragmentFactory.createStartParams(
                    PP_PersonData().apply {
                        setAccountId(moment.accountId)
                        setNickName(moment.nickName)
                        setGender(moment.gender)
                        setAge(moment.age)
                        setAvatar(moment.avatar)
                    }, position, from = "moment"
                )
            )
        }
    }
}
