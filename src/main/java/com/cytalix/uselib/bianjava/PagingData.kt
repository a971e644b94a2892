package com.cytalix.uselib.bianjava

/** One loaded page of a list and whether the server has no more after it. */
data class PagingData<T>(val list: List<T>?, val noMoreData: Boolean) : TopData() {
    /** The page's list under the name the list screens read it by. */
    val data: List<T>? get() = list
}
