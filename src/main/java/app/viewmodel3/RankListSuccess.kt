package app.viewmodel3

import app.base.model.success
import com.cytalix.uselib.bianjava.RankNewInfo

/** A loaded ranking is posted to rankNewResult. */
class RankListSuccess(private val viewModel: PHBFragmentVM, private val kind: Int) : (RankNewInfo) -> Unit {
    override fun invoke(data: RankNewInfo) {
        viewModel.rankNewResult.setValue(success(data))
    }
}
