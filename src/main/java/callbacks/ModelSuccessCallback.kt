package callbacks

import app.base.model.success
import app.viewmodel3.HuntRandomViewModel
import com.cytalix.uselib.bianjava.HuntRandomEntity

/** The person a random call matched is posted to randomEntity. */
class ModelSuccessCallback(private val viewModel: HuntRandomViewModel, private val kind: Int) :
    (HuntRandomEntity) -> Unit {
    override fun invoke(entity: HuntRandomEntity) {
        viewModel.randomEntity.setValue(success(entity))
    }
}
