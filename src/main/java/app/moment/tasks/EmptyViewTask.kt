/*
 * Runs one of two jobs chosen by depth. At depth 0 it casts the target to a Context and passes it,
 * with a new ProfileTaskExecutor, to c_2.b. At any other depth it casts the target to a
 * MomentInnerFragment and shows the empty-state image only when the adapter holds no moments.
 * Either cast throws if the target has the wrong type.
 */
package app.moment.tasks

import android.content.Context
import android.view.View
import androidx.profileinstaller.c_2
import com.dradabex.moment_lib.databinding.FragmentMomentInnerBinding
import com.dradabex.moment_lib.frag.MomentInnerFragment
import profile.ProfileTaskExecutor

class EmptyViewTask(private val target: Any, private val depth: Int) : Runnable {
    override fun run() {
        when (depth) {
            0 -> c_2.b(target as Context, ProfileTaskExecutor(), c_2.a, false)
            else -> {
                val fragment = target as MomentInnerFragment
                // Skips the update while the fragment reports no binding, so requireBinding is
                // only reached when a binding exists.
                if (fragment.hasBinding()) {
                    fragment.momentAdapter.getMoments().isEmpty().let { empty ->
                        (fragment.requireBinding() as FragmentMomentInnerBinding).ivEmpty.visibility =
                            if (empty) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
