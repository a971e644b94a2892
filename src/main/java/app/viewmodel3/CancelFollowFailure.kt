package app.viewmodel3

import app.base.model.success
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.FollowPosAndResult

/** The ranking page's unfollow failed: the row at pos stays "followed". */
class CancelFollowFailure(
    private val viewModel: PHBFragmentVM,
    private val pos: Int,
    private val anchorId: Int
) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.followResult.setValue(success(FollowPosAndResult(pos, true)))
    }
}
