package app.live.ui

import android.view.ViewGroup
import com.quadaria.lime_lib.frag.LiMeFragment
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipScrollView

/** Drops the fragment's reference to tipView and removes it from the container. */
fun RemoveTipViewAction(fragment: LiMeFragment, container: ViewGroup, tipView: LiMeMultiTipScrollView): () -> Unit =
    {
        fragment.tipView = null
        container.removeView(tipView)
    }
