package com.quadaria.lime_lib.frag

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import app.banner.BannerRefreshEntity
import app.live.ui.BannerClickHandler
import app.ui.dialog.DialogHost
import app.ui.loadImageWithOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.quadaria.lime_lib.dialog.ComboDialog
import com.zhpan.bannerview.BannerViewPager
import com.cytalix.uselib.view.FollowView
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import app.lime.audience.ChatMessageAdapter
import com.quadaria.lime_lib.dialog.LiMeReportDialog

/*
 * What the multi-beam room screens read under other names than the classes give them.
 */

/** Loads a room picture with placeholder shown meanwhile, transformed when one is given. */
fun ImageView.loadImage(obj: Any?, placeholder: Int, transformation: BitmapTransformation? = null) {
    loadImageWithOptions(obj, placeholderResID = placeholder, errorResId = placeholder, default = placeholder, transformation = transformation, size = 1)
}

val BannerRefreshEntity.bannerList: LiveBannerInfoList?
    get() = data

/** The combo dialog's gift count (its multiplier) and price (combo index); gift and startCombo()
 *  are ComboDialog's own. */
var ComboDialog.count: Int
    get() = multiplier
    set(value) {
        multiplier = value
    }

var ComboDialog.price: Int
    get() = comboIndex
    set(value) {
        comboIndex = value
    }

fun DialogHost.dialog(): Dialog = dialog

/** Shows the recharge panel; hideBanner hides its banner (e.g. when opened from a banner). */
fun DialogHost.show(hideBanner: Boolean) = showStatus(hideBanner)

fun DialogHost.dismiss() = dismissDialog()

/**
 * A tap on a banner page of the multi-beam room goes to the room's banner handler with the
 * banner's type (1 normal, 2 bar, 3 activity) and the tapped banner.
 */
class BannerPageClickListener(
    private val handler: BannerClickHandler,
    private val type: Int,
    private val pager: BannerViewPager<LiveBannerInfo>
) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) {
        val banner = pager.data.getOrNull(position) ?: return
        handler(type, banner)
    }
}

/** The chat lines the adapter shows. */
val ChatMessageAdapter.messages: MutableList<LiMeMultiTextData>
    get() = items

/** The report dialog's picture slots and their paths. */
val LiMeReportDialog.imageAdapter: LiMeReportDialog.PicAdapter?
    get() = picAdapter

val LiMeReportDialog.PicAdapter.images: MutableList<String>
    get() = items

/** The follow button waits for the answer: it takes no taps until the follow state is set. */
fun FollowView.startLoading() {
    isEnabled = false
}
