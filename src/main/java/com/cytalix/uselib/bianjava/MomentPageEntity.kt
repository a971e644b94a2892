package com.cytalix.uselib.bianjava

/**
 * One page of moments: the server's list (moments), the part of it kept after the reported and
 * already shown ones are dropped (filterMoments), whether it is the first page (isInit), whether
 * more pages follow (noMoreData) and how many the page counts (pageCount, added to the offset).
 */
class MomentPageEntity : TopData() {
    var moments: List<MomentEntity>? = null
    var filterMoments: List<MomentEntity>? = null
    var isInit = false
    var noMoreData = false
    var pageCount = 0

    // The accessors under the names the Java-style callers use.
    @JvmName("getMomentsValue")
    fun getMoments(): List<MomentEntity>? = moments

    @JvmName("getFilterMomentsValue")
    fun getFilterMoments(): List<MomentEntity>? = filterMoments

    @JvmName("setFilterMomentsValue")
    fun setFilterMoments(list: List<MomentEntity>?) {
        filterMoments = list
    }

    @JvmName("setInitValue")
    fun setInit(init: Boolean) {
        isInit = init
    }
}
