package app.talvolia

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeVideoHostInPrivateDialog
import com.quadaria.lime_lib.widget.LiMeVideoTextHintView

/** The dialog's "more anchors" action. */
val LiMeVideoHostInPrivateDialog.moreClickListener: View.OnClickListener
    get() = moreAction

/** The hint type of the send-gift hint (kept by the view as sendgift). */
val LiMeVideoTextHintView.sendGift: Int
    get() = sendgift
