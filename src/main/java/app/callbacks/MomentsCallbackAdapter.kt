package app.callbacks

import android.view.Display
import android.widget.ImageView
import com.quadaria.lime_lib.R
import com.cytalix.uilib.frag.AnchorDetailsMomentsFragment
import com.cytalix.uselib.bianjava.multi.Recored
import com.petterp.floatingx.view.FxViewHolder
import ext.ImageLoader
import jm.NetProperty
import app.viewmodel3.PersonDetailViewModel

/**
 * target's type depends on the callback: the fragment for D, Recored for a, z1.i_2 for b, and
 * h1.b_2.a_2 for invoke.
 */
class MomentsCallbackAdapter(val target: Any) :
    jd.e_2,
    z1.i_2.c_2.a_2,
    ad.b_2,
    c1.o_2.a_2<Any?> {
    /**
     * variant is ignored; only event is kept as target.
     */
    constructor(event: h1.b_2.a_2, variant: Int) : this(event)

    override fun D(refreshLayout: hd.e_2) {
        val fragment = target as AnchorDetailsMomentsFragment
        // NetProperty.isSh selects the loader. Both loaders get the same anchor id and page size.
        if (NetProperty.isSh()) {
            (fragment.viewModel as PersonDetailViewModel).loadMomentsSh(fragment.anchorId, fragment.pageSize)
        } else {
            (fragment.viewModel as PersonDetailViewModel).loadMoments(fragment.anchorId, fragment.pageSize)
        }
    }

    override fun a(viewHolder: FxViewHolder) {
        val recored = target as Recored
        (
            viewHolder.getViewOrNull(R.id.fg_iv)
                as ImageView?
        )?.let { view ->
            ImageLoader.loadWithOptions(view, recored.picture, null, null, null, null, false, null, null, null, 1, 1022)
        }
    }

    override fun b(display: Display?) {
        val helper = target as z1.i_2
        if (display != null) {
            // Frame duration in nanoseconds, offset set to 80% of it
            val frameDuration = (1e9 / display.refreshRate).toLong()
            helper.k = frameDuration
            // Multiplying before dividing keeps the precision. At 60 Hz the duration is 16,666,666
            // ns and the offset is 13,333,332 ns.
            helper.l = (frameDuration * 80L) / 100L
        } else {
            c1.p_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Marks both values as unset
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    override fun invoke(listener: Any?) {
        (listener as h1.b_2).C(target as h1.b_2.a_2)
    }
}
