/*
 * Creates a new AnchorDetailsProfileFragment with an empty argument Bundle each time this object
 * is invoked as a factory function.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytalix.uilib.frag.AnchorDetailsProfileFragment

object AnchorProfileFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return AnchorDetailsProfileFragment().apply { arguments = Bundle() }
    }

}
