/*
 * Once a floating view holder is ready, loads the Recored picture URL into its fg_iv image. If the
 * holder has no such ImageView, getViewOrNull yields null and nothing is loaded.
 */
package app.live.ui

import android.widget.ImageView
import com.quadaria.lime_lib.R
import com.cytalix.uselib.bianjava.multi.Recored
import com.petterp.floatingx.view.FxViewHolder
import app.floating.FxViewHolderCallback
import app.ui.loadImageWithOptions

/** 回录悬浮窗回调 */
class RecordedFloatingViewCallback(
    private val recored: Recored
) : FxViewHolderCallback {
    override fun onHolderReady(holder: FxViewHolder) {
        holder.getViewOrNull<ImageView>(R.id.fg_iv)?.loadImageWithOptions(
            url = recored.picture
        )
    }
}
