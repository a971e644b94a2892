package com.cytalix.uselib.bianjava

data class PP_CommentTagData(
    var tag: Int = 0,
    var tagCount: Int = 0,
    var isGood: Boolean = false
) : TopData() {
    var tagName: String? = null
}
