/*
 * Once a floating view's holder is ready, loads the record's picture into its fg_iv image.
 */
package app.live.ui

import android.widget.ImageView
import app.floating.FxViewHolderCallback
import app.ui.loadImageWithOptions
import com.quadaria.lime_lib.R
import com.cytalix.uselib.bianjava.multi.Recored
import com.petterp.floatingx.view.FxViewHolder

class RecordPictureBinder(private val recored: Recored) : FxViewHolderCallback {
    override fun onHolderReady(holder: FxViewHolder) {
        // If the layout has no such view, nothing is loaded.
        val image = holder.getViewOrNull<ImageView>(R.id.fg_iv) ?: return
        image.loadImageWithOptions(recored.picture, size = 1)
    }
}
