package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PP_VideoShowData

class GiftWallDataVM: BaseViewModel() {
	val videoListLiveData = MutableLiveData<RequestResult<List<PP_VideoShowData>>>()

	init {
		// a second live data is created here but never kept
		MutableLiveData<Any?>()
	}
}
