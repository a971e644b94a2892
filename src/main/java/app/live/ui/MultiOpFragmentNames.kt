package app.live.ui

import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** Whether the chat list follows new messages; off while a message's translate popup is open. */
var LiMeMultiOpFragment.scrollEnabled: Boolean
    get() = autoScroll
    set(value) {
        autoScroll = value
    }

/** The chat row whose translate popup is open (kept by the fragment as selectedPosition). */
val LiMeMultiOpFragment.pendingPosition: Int
    get() = selectedPosition

/** The combo dialog, whose binding holds the combo count. */
val LiMeMultiOpFragment.comboContent: com.quadaria.lime_lib.dialog.ComboDialog?
    get() = comboDialog

/** The listener of the banner details dialog. */
val LiMeMultiOpFragment.bannerCallback: com.quadaria.lime_lib.dialog.BannerDetailsDialog.BannerDetailsListener
    get() = bannerListener
