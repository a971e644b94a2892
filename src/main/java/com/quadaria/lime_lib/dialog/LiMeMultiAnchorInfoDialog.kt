/*
 * A bottom dialog that shows an anchor's profile with a horizontal photo strip. The dialog acts as
 * its own AnchorActionListener, so a photo tap comes back to onItemClick, which opens the image
 * viewer at the tapped photo with the full list. The message, call and avatar views get listener
 * objects built from this dialog and a code number. On dismiss the dialog removes the "page_main"
 * entry from the viewer's shared page cache.
 */
package com.quadaria.lime_lib.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewClickHandler
import app.listeners.ActionMenuClickListener
import app.listeners.DialogClickListener2
import app.lime.audience.MultiAnchorPhotoAdapter
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeMultiDialogAnchorInfoBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import listener.AnchorActionListener
import viewer.ImageViewerLauncher

/**
 *  功能描述 ：主播个人信息
 */
class LiMeMultiAnchorInfoDialog(
    act: FragmentActivity,
    val chatAction: View.OnClickListener,
    val callAction: View.OnClickListener,
    val detailAction: View.OnClickListener
) : ViewBindingDialog<LimeMultiDialogAnchorInfoBinding>(act),AnchorActionListener {

    private val activity = act
    private var photoAdapter: MultiAnchorPhotoAdapter? = null

    override fun setupContent() {
        val vb = viewBinding

        // The animation and gravity are set on the window so the dialog enters with the bottom
        // style and sits at the bottom of the screen.
        window?.setWindowAnimations(R.style.gd_dialog_bottom_style)
        window?.setGravity(Gravity.BOTTOM)

        vb.rcAnchorPhoto.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The dialog is passed as the AnchorActionListener, so photo taps come back to
        // onItemClick.
        photoAdapter = MultiAnchorPhotoAdapter(context, this)

        vb.rcAnchorPhoto.adapter = photoAdapter

        vb.layMsg.setOnClickListener(ViewClickHandler(this, 4))

        vb.layCall.setOnClickListener(ActionMenuClickListener(this, 4))

        vb.ivAvatar.setOnClickListener(DialogClickListener2(this, 2))
    }


    /**
     * An empty photo list throws a RuntimeException instead of returning. position must be a valid
     * index into the photo list, or the lookup throws.
     */
    override fun onItemClick(position: Int) {
        // Nothing happens if setupContent has not created the adapter yet.
        photoAdapter?.let {
            val totalData = it.items
            if (totalData.isEmpty()) {
                throw RuntimeException("Img list can't be null!!!")
            }
            // The viewer is started from the FragmentActivity kept at construction, not from the
            // dialog, and it gets both the tapped item and the whole list.
            val builder = ImageViewerLauncher.createBuilder(
                activity,
                totalData[position],
                totalData
            )
            builder.show()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The cache belongs to ImageViewerLauncher rather than to this dialog, so its entry is
        // removed here to stop the viewer page outliving the dialog.
        val pageViewCache = ImageViewerLauncher.PageViewCache.views
        pageViewCache.remove("page_main")
    }


}
