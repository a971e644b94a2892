package com.cytalix.uselib.bianjava

import jm.Tips

data class PP_CommentTagData(
    var tag: Int = 0,
    var tagCount: Int = 0,
    var isGood: Boolean = false
) : TopData() {
    /** The tag's label: the good tags 1 to 8 and the bad tags 1 to 6 of the call rating, in the app's language. */
    val tagName: String?
        get() = if (isGood) when (tag) {
            1 -> Tips.good_t_1
            2 -> Tips.good_t_2
            3 -> Tips.getGood_t_3()
            4 -> Tips.getGood_t_4()
            5 -> Tips.getGood_t_5()
            6 -> Tips.getGood_t_6()
            7 -> Tips.getGood_t_7()
            8 -> Tips.getGood_t_8()
            else -> null
        } else when (tag) {
            1 -> Tips.getBad_t_1()
            2 -> Tips.getBad_t_2()
            3 -> Tips.getBad_t_3()
            4 -> Tips.getBad_t_4()
            5 -> Tips.getBad_t_5()
            6 -> Tips.getBad_t_6()
            else -> null
        }
}
