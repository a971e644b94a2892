package com.cytalix.uilib.dialog

import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.frag.SJHYFragment
import me.yokeyword.fragmentation.SupportActivity

/** The main screen's root (QFMainFragment) on this activity; null when the activity doesn't hold it. */
val SupportActivity.mainTabsFragmentNew: QFMainFragment?
    get() = findFragment(QFMainFragment::class.java)

/** Opens the SVIP center (SJHYFragment) over the main screen, as the Me tab's SVIP entry does. */
fun QFMainFragment.switchToVipCenter() {
    startActRootFragment(SJHYFragment())
}
