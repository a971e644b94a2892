/*
 * Runnable that acts by kind. Kind 0 selects tab 2 in a QFMainFragment's bottom menu, passing
 * false. Kind 1 passes false to the target's c method. Any other kind shows a SearchView.
 */
package app.callbacks

import com.google.android.material.search.SearchView
import com.cytalix.uilib.databinding.FragmentQFMainBinding
import com.cytalix.uilib.frag.QFMainFragment

class MainMenuRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as QFMainFragment
                val bottomMenu = (fragment.binding as FragmentQFMainBinding).bottomMenu
                bottomMenu.selectTab(2, false)
            }

            1 -> (target as androidx.appcompat.widget.a1_2).c(false)
            else -> (target as SearchView).show()
        }
    }
}
