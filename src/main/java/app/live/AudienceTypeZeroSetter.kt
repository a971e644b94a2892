/*
 * Publishes audience data to owner's audienceInfo as a success result after setting userType to 0
 * and copying the constructor's mysteriousMan flag onto the same object; null data skips the
 * changes and posts success(null).
 */
package app.live

import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

internal class AudienceTypeZeroSetter(
    private val owner: VideoOpViewModel,
    private val mysteriousMan: Boolean
) : (LiMeAudiencePersonData?) -> Unit {
    override fun invoke(data: LiMeAudiencePersonData?) {
        owner.audienceInfo.postValue(
            BaseViewModel.success(
                data?.apply {
                    userType = 0
                    mysteriousMan = this@AudienceTypeZeroSetter.mysteriousMan
                }
            )
        )
    }
}
