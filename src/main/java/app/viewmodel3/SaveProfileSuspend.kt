package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal class SaveProfileSuspend(
    private val nickname: String,
    private val gender: Int,
    private val signature: String,
    private val birthday: String,
) {
    /**
     * All four fields are sent on every call; none is optional here.
     */
    internal suspend operator fun invoke() = PP_NetManager.getApi().gd_edProfile(
        nickname = nickname,
        gender = gender,
        signature = signature,
        birthday = birthday,
    )
}
