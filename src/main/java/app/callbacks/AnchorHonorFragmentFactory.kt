/*
 * Supplies a new AnchorDetailsHonorFragment with an empty argument Bundle each time it is invoked
 * as a zero-argument function.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytalix.uilib.frag.AnchorDetailsHonorFragment

object AnchorHonorFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment {
        return AnchorDetailsHonorFragment().apply {
            val bundle = Bundle()
            arguments = bundle

        }
    }
}
