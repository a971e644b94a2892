package com.cytalix.uselib.bianjava

class MomentPageEntity : TopData()
{
    /** The page's moments as the server sent them. */
    var moments: List<MomentEntity>? = null

    /** The moments left to show after the reported, blocked and already shown ones are dropped. */
    @Transient
    var filterMoments: List<MomentEntity>? = null

    /** Whether this is the first page (a refresh) rather than a further one. */
    @Transient
    @set:JvmName("updateInit")
    var isInit = false

    /** No page follows this one. */
    var noMoreData = false

    /** How many moments the server counted into this page (the next request starts that far on). */
    var pageCount = 0

    @JvmName("momentsValue")
    fun getMoments(): List<MomentEntity>? = moments

    @JvmName("filterMomentsValue")
    fun getFilterMoments(): List<MomentEntity>? = filterMoments

    @JvmName("updateFilterMoments")
    fun setFilterMoments(list: List<MomentEntity>?) {
        filterMoments = list
    }

    fun setInit(init: Boolean) {
        isInit = init
    }
}
