/*
 * Fills a UserDetailsFragment from a profile request. On success it stores the person data, sets
 * the blocked flag, and writes avatar, frame, names, age and gender, id, follower count and mood
 * into the binding. It then builds the media list, cover first and then each picture, and gives it
 * to the media adapter. Last it resets the pager and refreshes the indicator; a failed result
 * changes nothing.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.actions.UserSession
import app.base.model.RequestResult
import app.ui.loadImage
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentUserDetailsBinding
import com.cytalix.uilib.frag.UserDetailsFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_VideoShowData

class UserDetailsDataObserver(val fragment: UserDetailsFragment) :
    Observer<RequestResult<*>?> {

    override fun onChanged(result: RequestResult<*>?) {
        // The !! throws on a null result.
        if (result!!.isSuccess) {
            // Null data leaves personData null, and the let block below then skips every update.
            fragment.personData = result.data as PP_PersonData?
            fragment.personData?.let { personData ->
                // check blacklist status
                fragment.blocked =
                    personData.blacklistStatus == 2 || personData.blacklistStatus == 4

                with(fragment.requireBinding() as FragmentUserDetailsBinding) {

                    ivAvatar.loadImage(personData.avatar)
                    ivAvatarFrame.playLater(personData.avatarFrame)

                    tvTopNickname.text = personData.nickName
                    tvNickname.text = personData.nickName

                    genderAgeView.setAgeAndGender(personData.age, personData.gender)
                    tvUserId.text =
                        fragment.getString(R.string.id_format, personData.displayAccountId)

                    tvFollowerCount.text = personData.followers.toString()
                    tvMood.text = UserSession.formatMood(personData.mood)


                }


                // user media
                val mediaVideos = ArrayList<PP_VideoShowData>()
                // When present, the cover sits at index 0, so a cover plus 3 pictures gives 4
                // entries.
                fragment.personData?.corver?.let {
                    mediaVideos.add(
                        PP_VideoShowData(
                            it
                        )
                    )
                }
                fragment.personData?.pictures?.picture?.let {
                    for (item in it) {
                        mediaVideos.add(PP_VideoShowData(item))
                    }
                }
                // The adapter's list is replaced in place and fully refreshed. With no adapter
                // set, the built list is dropped.
                fragment.mediaAdapter?.let { adapter ->
                    adapter.videoShowList.clear()
                    adapter.videoShowList.addAll(mediaVideos)
                    adapter.notifyDataSetChanged()
                }

                // Runs only while a binding exists. It shows page 0 without animation and sets the
                // offscreen limit to one less than the media count, but never below 1. So 4
                // entries give 3, and 0 or 1 entries give 1.
                if (fragment.hasBinding()) {
                    //1. 确保数据加载后，将第0页立即定位
                    (fragment.requireBinding() as FragmentUserDetailsBinding).vpUserMedia.setCurrentItem(
                        0,
                        false
                    )

                    (fragment.requireBinding() as FragmentUserDetailsBinding).vpUserMedia.offscreenPageLimit =
                        (mediaVideos.size - 1).coerceAtLeast(1)
                }
                // Runs after the adapter has the new list, even when no binding exists.
                fragment.updateMediaIndicator()

            }
        }
    }
}
