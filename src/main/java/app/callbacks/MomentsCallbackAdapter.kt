package app.callbacks

import android.widget.ImageView
import com.quadaria.lime_lib.R
import com.cytalix.uilib.frag.AnchorDetailsMomentsFragment
import com.cytalix.uselib.bianjava.multi.Recored
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.petterp.floatingx.view.FxViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.ui.loadImageWithOptions
import jm.NetProperty
import app.viewmodel3.PersonDetailViewModel

/**
 * target's type depends on the callback: the fragment for onLoadMore and Recored for initView.
 * (Its ExoPlayer display-helper and player-listener callbacks, run only inside ExoPlayer, which is
 * not on the class path, are left out.)
 */
class MomentsCallbackAdapter(val target: Any) :
    OnLoadMoreListener,
    IFxViewLifecycle {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = target as AnchorDetailsMomentsFragment
        // NetProperty.isSh selects the loader. Both loaders get the same anchor id and page size.
        if (NetProperty.isSh()) {
            (fragment.mViewModel as PersonDetailViewModel).getMoment(fragment.anchorId, fragment.pageSize)
        } else {
            (fragment.mViewModel as PersonDetailViewModel).getMomentListByAccountId(fragment.anchorId, fragment.pageSize)
        }
    }

    override fun initView(viewHolder: FxViewHolder) {
        val recored = target as Recored
        (
            viewHolder.getViewOrNull(R.id.fg_iv)
                as ImageView?
        )?.let { view ->
            view.loadImageWithOptions(recored.picture)
        }
    }
}
