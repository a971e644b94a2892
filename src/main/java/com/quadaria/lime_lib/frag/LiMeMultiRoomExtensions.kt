package com.quadaria.lime_lib.frag

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.banner.BannerRefreshEntity
import app.base.model.RequestResult
import app.live.AudienceViewModel
import app.live.ui.BannerClickHandler
import app.ui.dialog.DialogHost
import app.ui.loadImageWithOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.quadaria.lime_lib.dialog.ComboDialog
import com.zhpan.bannerview.BannerViewPager
import com.cytalix.uselib.view.ComboView
import com.cytalix.uselib.view.FollowView
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import app.lime.audience.ChatMessageAdapter
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.dialog.LiMeMultiNoticeDialog
import com.quadaria.lime_lib.databinding.DialogMultiNoticeBinding
import java.util.Timer

/*
 * What the multi-beam room screens read under other names than the classes give them.
 */

/** Loads a room picture with placeholder shown meanwhile, transformed when one is given. */
fun ImageView.loadImage(obj: Any?, placeholder: Int, transformation: BitmapTransformation? = null) {
    loadImageWithOptions(obj, placeholderResID = placeholder, errorResId = placeholder, default = placeholder, transformation = transformation, size = 1)
}

/** The anchor's card (anchor info and user info both land here). */
val AudienceViewModel.anchorInfo: MutableLiveData<RequestResult<LiMeAudiencePersonData>>
    get() = audienceLiveData

/** The report's result. */
val AudienceViewModel.userInfo: MutableLiveData<RequestResult<String>>
    get() = stringLiveData

val AudienceViewModel.resultData: MutableLiveData<PP_PersonData>
    get() = personLiveData

/** The medal list was fetched and should open (EventLabelResultLambda). */
val AudienceViewModel.showMetalList: MutableLiveData<Boolean>
    get() = booleanLiveData

/** The banners, as BannerInfoLambda posts them. */
val AudienceViewModel.bannerInfo: LiveData<BannerRefreshEntity?>
    get() = lazyLiveData.map { it as BannerRefreshEntity? }

val BannerRefreshEntity.bannerList: LiveBannerInfoList?
    get() = data

/** The combo dialog's gift count (its multiplier), price (combo index) and gift. */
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

var ComboDialog.gift: PP_GiftConfigData?
    get() = giftConfig
    set(value) {
        giftConfig = value
    }

/** Another tap of an open combo: its count and time are kept for the next one. */
fun ComboDialog.startCombo() = saveComboState()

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

/**
 * The quick-gift combo starts on the room screen itself (as ComboDialog starts it): gift, source,
 * count 1 from now, and the countdown running.
 */
fun ComboView.show(gift: PP_GiftConfigData, from: String) {
    giftConfig = gift
    comboId = from
    hasLuckyDraw = gift.isBlindBox
    multiplier = 1
    num = 1
    startTouchTime = System.currentTimeMillis()
    giftReported = false
    gaugeValue = 100
    gaugeMax = 100
    visibility = View.VISIBLE
    refreshComboView()
    if (comboTimer == null) {
        comboTimer = Timer()
        comboTimer?.schedule(ComboView.ComboTimerTask(comboView = this), 30, 30)
    }
}

/** The combo ends (sent: the user let go of it) and the view hides. */
fun ComboView.hide(sent: Boolean) = sendComboAndReset(sent)

/** The notice dialog's binding, under the name the room screen reads it by. */
fun LiMeMultiNoticeDialog.binding(): DialogMultiNoticeBinding = viewBinding
