package com.cytalix.uselib.bianjava

/**
 * A page of moments as the server answers it (moments), with what the app keeps on it: the moments
 * left after the reported and already shown ones are filtered out (filterMoments), and whether it is
 * the first page (isInit: the list is replaced rather than extended).
 */
class MomentPageEntity : TopData() {
    var moments: List<MomentEntity>? = null
    var filterMoments: List<MomentEntity>? = null
    var isInit = false

    /** The same fields in the accessor form their Kotlin callers use. */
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
