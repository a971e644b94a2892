package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.HuntRandomEntity

class HuntRandomViewModel : BaseViewModel() {
    val activeCount: z_2<Int> = z_2()
    /**
     * A single result wraps success or failure; the list holds plain entities.
     */
    val randomEntity: z_2<RequestResult<HuntRandomEntity>> = z_2()
    val randomEntityList:z_2<List<HuntRandomEntity>> = z_2()
}
