/*
 * Observes profile data for two fragments, chosen by type. Type 0 treats the value as a new avatar
 * URL, stores it on the session user and refreshes the me screen's avatar. Any other type treats
 * the value as a request result, then fills the end screen's person data, follow state, avatar,
 * gender and age.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.actions.UserSession
import app.base.model.RequestResult
import app.ui.loadImage
import app.ui.setGone
import com.cytalix.agoralib.databinding.FragmentDlEndBinding
import com.cytalix.agoralib.frag.DLEndFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.frag.MeFragment
import com.cytalix.uselib.bianjava.PP_PersonData

class ProfileObserver(
    private val fragment: TopVMFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null URL is accepted and stored as is.
                val url = value as String?
                val me = fragment as MeFragment
                val userData = UserSession.getUserInfo()
                // With no session user, the URL is not stored, but refreshAvatar(true) still runs.
                if (userData != null) {
                    userData.avatar = url
                }
                me.refreshAvatar(true)
            }

            else -> {
                val response = value as RequestResult<*>
                val detail = fragment as DLEndFragment
                // A failed result leaves personData and every view unchanged.
                if (response.success) {
                    val person = response.data as PP_PersonData?
                    detail.personData = person
                    // followView is hidden only when isFollowed is true; nothing here makes it
                    // visible again.
                    if (detail.personData?.isFollowed == true) {
                        (detail.binding as FragmentDlEndBinding).followView.setGone()
                    }
                    val avatarUrl = detail.personData?.avatar
                    (detail.binding as FragmentDlEndBinding).ivAvatar.loadImage(avatarUrl, 120, 120, null, null, 2, 120)
                    val gender = detail.personData?.gender
                    // A missing age is shown as 0, while gender is passed on even when null.
                    val age = detail.personData?.age ?: 0
                    (detail.binding as FragmentDlEndBinding).sexView.setSexG(gender)
                    (detail.binding as FragmentDlEndBinding).sexView.setAgeG(age)
                }
            }
        }
    }
}
