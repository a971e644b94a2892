package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

class DLHuntPopularUserListJob {
    /**
     * Fixed values, so every run() asks for page 1 of district 0.
     */
    private val districtId: Int = 0
    private val pageNum: Int = 1

    // The first request parameter keeps its default value
    suspend fun run() = PP_NetManager.getApi().hqPopularUserListByDistrict(districtType = districtId, currentCount = pageNum)
}
