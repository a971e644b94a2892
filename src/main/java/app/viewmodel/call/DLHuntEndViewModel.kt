package app.viewmodel.call

import androidx.lifecycle.z_2
import app.base.model.PP_RequestResult
import app.loading.LoadingViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

class DLHuntEndViewModel: LoadingViewModel() {

    val personData: z_2<PP_RequestResult<PP_PersonData?>> = z_2()

    /**
     * Both the list and each of its entries may be null.
     */
    val popularUsers: z_2<PP_RequestResult<List<PP_PersonData?>?>> = z_2()
}
