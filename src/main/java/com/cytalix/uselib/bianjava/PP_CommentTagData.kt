package com.cytalix.uselib.bianjava

import jm.Tips

data class PP_CommentTagData(
    var tag: Int = 0,
    var tagCount: Int = 0,
    var isGood: Boolean = false
) : TopData() {
    /** The tag's label: the good tags 1 to 8 and the bad tags 1 to 6 of the call rating, in the app's language. */
    val tagName: String?
        get() = (if (isGood) listOf(
            Tips.good_t_1, Tips.good_t_2, Tips.getGood_t_3(), Tips.getGood_t_4(),
            Tips.getGood_t_5(), Tips.getGood_t_6(), Tips.getGood_t_7(), Tips.getGood_t_8()
        ) else listOf(
            Tips.getBad_t_1(), Tips.getBad_t_2(), Tips.getBad_t_3(),
            Tips.getBad_t_4(), Tips.getBad_t_5(), Tips.getBad_t_6()
        )).getOrNull(tag - 1)
}
