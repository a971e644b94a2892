package app.viewmodel3

import androidx.lifecycle.z_2
import com.cytalix.uselib.bianjava.HuntRandomEntity

internal class HuntRandomVM : app.loading.BaseViewModel() {
    /**
     * ResultDispatchLambda kind 0 fills this with random hunt entries.
     */
    val huntList = z_2<List<HuntRandomEntity>>()
}
