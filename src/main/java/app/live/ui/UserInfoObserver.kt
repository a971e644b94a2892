/*
 * On a successful result with data, opens LiMeUserInfoDialogV2 for the returned audience person,
 * while a failed or empty result shows nothing. The dialog receives the data under "info" and a
 * "from" value of "premium" or "live" depending on the room. It is wired to ReportDialogCallback
 * with code 3 and shown on the fragment's child fragment manager.
 */
package app.live.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.dialog.BindingDialogFragment
import app.viewmodel3.ReportDialogCallback
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialogV2
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

/** 用户信息观察器 */
class UserInfoObserver(private val fragment: LiMeVideoOpFragment) : Observer<RequestResult<LiMeAudiencePersonData?>> {
    override fun onChanged(result: RequestResult<LiMeAudiencePersonData?>) {
        if (result.success && result.data != null) {
            val userData = result.data as LiMeAudiencePersonData
            // Example: a premium video room passes "premium", and every other room passes "live".
            val popupType = if (fragment.videoData.isPremiumRoom) "premium" else "live"
            val dialog = LiMeUserInfoDialogV2()
            dialog.arguments = Bundle().apply {
                putSerializable("info", userData)
                putString("from", popupType)
            }
            dialog.onPersonUpdated = ReportDialogCallback(fragment, 3)
            BindingDialogFragment.showAllowingStateLoss(dialog, fragment.childFragmentManager)
        }
    }
}
