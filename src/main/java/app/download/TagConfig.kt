/*
 * Holds the tip strings for good and bad ratings, along with a list of color resource ids for
 * each. Kotlin runs an object's initialisers in textual order, so getAppSource is called before
 * the arrays read the Tips fields, and the color lists are filled last.
 */
package app.download

import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.R
import jm.Tips

object TagConfig {

    /**
     * This runs before the tip arrays below are built, because it comes first in the object.
     */
    init {
        TopApplication.getAppSource()
    }

    /**
     * 好评
     */
    val goodTips: Array<String?> =
        arrayOf(
            `Tips`.good_t_1,
            `Tips`.good_t_2,
            `Tips`.good_t_3,
            `Tips`.good_t_4,
            `Tips`.good_t_5,
            `Tips`.good_t_6,
            `Tips`.good_t_7,
            `Tips`.good_t_8,
        )

    /**
     * 差评
     */
    val badTips: Array<String?> = arrayOf(
        `Tips`.bad_t_1,
        `Tips`.bad_t_2,
        `Tips`.bad_t_3,
        `Tips`.bad_t_4,
        `Tips`.bad_t_5,
        `Tips`.bad_t_6,
    )

    /**
     * 好评颜色
     */
    val goodTagColors = ArrayList<Int>()

    /**
     * 差评颜色
     */
    val badTagColors = ArrayList<Int>()

    /**
     * Each color list has as many entries as its tip array: 8 good colors, where the last two
     * repeat tag5 and tag6, and 6 bad colors.
     */
    init {
        goodTagColors.add(R.color.good_tag1)
        goodTagColors.add(R.color.good_tag2)
        goodTagColors.add(R.color.good_tag3)
        goodTagColors.add(R.color.good_tag4)
        goodTagColors.add(R.color.good_tag5)
        goodTagColors.add(R.color.good_tag6)
        goodTagColors.add(R.color.good_tag5)
        goodTagColors.add(R.color.good_tag6)

        badTagColors.add(R.color.bag_tag1)
        badTagColors.add(R.color.bag_tag2)
        badTagColors.add(R.color.bag_tag3)
        badTagColors.add(R.color.bag_tag4)
        badTagColors.add(R.color.bag_tag5)
        badTagColors.add(R.color.bag_tag6)
    }
}
