package hunt

import app.viewmodel3.HuntRandomViewModel
import com.cytalix.uselib.bianjava.HuntRandomEntity

/** The hunt page's candidates (their heads are cycled while matching) go to randomEntityList. */
class RandomCallListCallback(private val viewModel: HuntRandomViewModel, private val kind: Int) :
    (List<HuntRandomEntity>) -> Unit {
    override fun invoke(list: List<HuntRandomEntity>) {
        viewModel.randomEntityList.setValue(list)
    }
}
