/*
 * Shows the SVIP membership page: the user's name, avatar and membership status, plus a price
 * button whose labels come either from the session's pay configs or, when NetProperty.isSh() is
 * true, from a live store product query. initView builds the clickable terms, privacy and contact
 * texts and then calls refreshSvipStatus, which in turn calls initPrice, so the status and the
 * price are always redrawn together. Updates to the view model's personLive and the EventBus
 * messages trigger these same refreshes, and a purchase message is handed to PayActionRunnable on
 * the UI thread. Taps on the back, FAQ, cancel and live views are routed through clickViews and
 * onViewClick.
 */
package com.cytalix.uilib.frag

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.analytics.EventTracker2
import app.base.model.BaseViewModel
import app.billing.BillingConstants
import app.billing.GPayManager
import app.callbacks.PayActionRunnable
import app.callbacks.SvipPaymentContinuation
import app.core.PriceUtils
import app.download.ToastUtil
import app.language.LanguageUtils
import app.actions.UserSession
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.viewmodel3.FollowLiveDataVM

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.imlib.frag.OfficialFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentSjhyBinding
import com.cytalix.uilib.dialog.SVipPaymentDialog
import com.cytalix.uilib.dialog.llDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg

import java.net.URLEncoder

import event.bus.EventBusHelper
import event.bus.EventMessage

import jm.NetProperty
import jm.Tips

import kotlinx.coroutines.launch

class SJHYFragment : TopPmFragment<FollowLiveDataVM, FragmentSjhyBinding>() {
    /**
     * Returning true lets onMessageEvent receive the purchase and global update messages.
     */
    override fun isRegisterEventBus(): Boolean = true
    /**
     * Uses this fragment's own ViewModelStore, so the view model lives as long as the fragment and
     * not as long as the hosting activity.
     */
    override fun createViewModel(): FollowLiveDataVM {
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[FollowLiveDataVM::class.java]
    }

    @JvmField
    var paymentDialog: SVipPaymentDialog? = null

    /**
     * Fills the price button in one of three ways. If a type 3 pay config exists and isSh() is
     * false, it uses the USD numbers of the session's product. If a type 3 config exists and
     * isSh() is true, it queries the store's product details in a coroutine. Without a type 3
     * config, it shows the first config's productType 9 product, or hides the button when there is
     * none. The early return on that last path also skips attaching the click listener.
     */
    fun initPrice() {
        binding.layoutPayBtn.apply {
            val svipConfig =
                UserSession.getPayConfigs().firstOrNull { it.type == 3 }

            if (svipConfig != null) {
                root.setVisible()
                // Looks for the first SVIP product id with productType 9. When no such product is
                // found, the default prices below and that same first SVIP id are used instead.
                val googleConfig =
                    UserSession.getGoogleProducts()?.find { it.productId == BillingConstants.svipProductIds[0] && it.productType == 9 }

                val googleProductId = googleConfig?.productId ?: BillingConstants.svipProductIds[0]
                // Runs in the lifecycle scope so the store query on the isSh() path can be awaited
                // before its result is written into the views.
                lifecycleScope.launch {
                    if (!NetProperty.isSh()) {
                        if (!BillingConstants.svipSubscribed) { //未开通Svip
                            // For a user who has not yet subscribed, both the old price and the
                            // discounted weekly price are shown. For example, with no matching
                            // product the old price reads "$19.99" next to a weekly label built
                            // from "$12.99".
                            val oldPrice = "$" + (googleConfig?.oriPriceUSD ?: 19.99)
                            tvOrgPrice.setVisible()
                            tvOrgPrice.text = oldPrice

                            val price = "$" + (googleConfig?.priceUSD ?: 12.99)
                            tvPrice.text = getString(R.string.fs_svip_week, price)

                            ivFirstTime.setVisible()
                            tvPriceTips.setVisible()
                            tvPriceTips.text = getString(R.string.svip_price_illustrate)
                        } else { //已升级Svip
                            // For a user who is already subscribed, only the original price
                            // remains and is used as the weekly price. The renewal hint replaces
                            // the first-time explanation.
                            tvOrgPrice.setGone()
                            val oldPrice = "$" + (googleConfig?.oriPriceUSD ?: 19.99)
                            tvPrice.text = getString(R.string.fs_svip_week, oldPrice)
                            ivFirstTime.setGone()
                            tvPriceTips.setVisible()
                            tvPriceTips.text = getString(R.string.google_offer_renew_hint)
                        }
                    } else {
                        val client = GPayManager.getManager()
                        // Takes the pricing phases of the first subscription offer. A null at any
                        // step yields a null list, which is then handled as the not-found case
                        // below.
                        val productDetails = client.queryProductDetails(googleProductId)
                        val priceList =
                            productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                        //1,查询到了:1.1,只有一个：标价不显示    1.2,包含两个：原价和优惠价 标价显示
                        //2,没查询到： 2.1,从未开通过：显示默认优惠价，标价显示 2.2,开通过：显示原价，标价不显示
                        var orgPrice: String = "US\$19.99" //原始
                        var showOldPrice = false
                        var showFirstTimePrice = false
                        val price: String
                        // An empty result depends on whether SVIP was ever subscribed, and a
                        // single phase is shown alone. With two or more phases, phase 0 is the
                        // offer and phase 1 the original price. For example, phases US$12.99 and
                        // US$19.99 show US$12.99 per week with US$19.99 beside it.
                        when {
                            priceList.isNullOrEmpty() -> { //未查询到
                                if (!BillingConstants.svipSubscribed) { //从未开通过Svip
                                    showOldPrice = true
                                    showFirstTimePrice = true
                                    price = "US\$12.99"
                                } else {
                                    price = "US\$19.99"
                                }
                            }

                            priceList.size == 1 -> {
                                price = priceList[0].formattedPrice
                            }

                            else -> {
                                showOldPrice = true
                                showFirstTimePrice = true
                                price = priceList[0].formattedPrice
                                orgPrice = priceList[1].formattedPrice
                            }
                        }

                        // Here the old price is made invisible rather than gone, so it still takes
                        // its space in the layout, unlike the gone used on the non-isSh path.
                        if (showOldPrice) {
                            tvOrgPrice.text = orgPrice
                            tvOrgPrice.setVisible()
                        } else {
                            tvOrgPrice.setInvisible()
                        }

                        tvPrice.text = getString(R.string.fs_svip_week, price)

                        // The first-time tip is filled with both the offer price and the original
                        // price. Otherwise the renewal hint is shown, so tvPriceTips is visible in
                        // either case.
                        if (showFirstTimePrice) {
                            tvPriceTips.setVisible()
                            tvPriceTips.text =
                                getString(R.string.svip_price_illustrate_sh, price, orgPrice)
                        } else {
                            tvPriceTips.setVisible()
                            tvPriceTips.text = getString(R.string.google_offer_renew_hint)
                        }
                    }
                }
            } else {
                // Takes the first productType 9 product of the first pay config. An empty config
                // list also ends up in the hidden-button branch.
                val config =
                    UserSession.getPayConfigs().firstOrNull()?.products?.find { it.productType == 9 }
                if (config == null) {
                    root.setGone()
                    return
                }
                root.setVisible()
                val price = config.priceUSD.toString()
                // A baseCount of 30 selects the monthly label; every other value selects the
                // weekly label, filled with priceUSD as text.
                tvPrice.text = getString(
                    if (config.baseCount == 30) R.string.fs_svip_month
                    else R.string.fs_svip_week,
                    price
                )

                ivFirstTime.setGone()
                tvOrgPrice.setGone()
                tvPriceTips.setGone()
            }

            // Debounced so that rapid taps do not start the flow twice. VVIP users only get a
            // toast. A config list that holds exactly one entry, and that entry is type 3, starts
            // payment directly; any other non-empty list opens the payment dialog. The become-SVIP
            // click is tracked on every tap, including VVIP taps and taps with no configs.
            setDebouncedClickListener(View.OnClickListener {
                if (UserSession.getPersonData()?.isVVip == true) {
                    ToastUtil.show(getString(R.string.vvip_buy_svip_limit))
                } else {
                    val payConfig = UserSession.getPayConfigs()
                    if (payConfig.isNotEmpty() ) {
                        val svipPay = payConfig.find { it.type == 3 }
                        if (payConfig.size == 1 && svipPay != null) {
                            TopApplication.scaleRatio =
                                svipPay.coefficient //保存汇率到静态变量
                            // Direct payment needs the config returned by findSvipConfig. When it
                            // returns null, the tap does nothing except the tracking below.
                            val config = BillingConstants.findSvipConfig()
                            if (config != null) {
                                EventTracker2.trackClickPurchase(
                                    config,
                                    BillingConstants.svipProductIds.contains(config.productId),
                                    BillingConstants.coinProductIds.contains(config.productId),
                                    "svip"
                                )
                                //直接进行支付
                                viewLifecycleOwner.lifecycleScope.launch {
                                    SvipPaymentContinuation(this@SJHYFragment, config).invoke()
                                }
                            }
                        } else {
                            // Creates a new dialog only when none is showing. A dialog that has
                            // been dismissed is replaced by a fresh one.
                            if (paymentDialog?.isShowing != true) {
                                paymentDialog = SVipPaymentDialog(_mActivity)
                                paymentDialog?.show()
                            }
                        }
                    }
                }

                // prices[0] and prices[1] are read by index, so getPrices must return at least two
                // entries.
                val prices = PriceUtils.getPrices()
                EventTracker2.trackClickBecomeSvip(
                    "svip_page", prices[0], prices[1]
                )
            }, btnBuySvip)
        }
    }

    /**
     * Redraws the header and status from UserSession and re-runs initPrice; both initView and the
     * personLive observer use it to refresh the page. UserSession.isSvip() decides between the
     * expiry text with the cancel and live links, and the join or lapsed text with those links
     * hidden.
     */
    fun refreshSvipStatus() {
        with(binding) {
            ivSvipLogo.isSelected = UserSession.isSvip()
            // 设置用户名
            fsTvName.text = UserSession.getNickname()
            // 设置头像
            fsIvHead.loadImage(UserSession.getPersonData()?.avatar)
            initPrice()
            if (UserSession.isSvip()) {
                val expirationDate =
                    UserSession.getPersonData()?.svipInfo?.expirationDate
                        ?: ""
                // 按当前语言生成到期提示
                val languages = LanguageUtils.supportedLanguages
                // Resolves the language once and caches it. The value "auto" maps the system
                // language to index 1 or 2 of the supported list, or to index 0 for any other
                // language. Any other stored value is used as it is.
                if (LanguageUtils.cachedLanguage.isBlank()) {
                    val customLanguage = SPUtils.getInstance("").getString("customLanguage")
                    LanguageUtils.cachedLanguage = if (customLanguage == "auto") {
                        when (com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language) {
                            languages[1] -> languages[1]
                            languages[2] -> languages[2]
                            else -> languages[0]
                        }
                    } else {
                        customLanguage
                    }
                }
                // Indexes 1 and 2 have their own fixed sentences; every other language gets the
                // English one. Each sentence contains expirationDate, so the date can be found in
                // it for styling.
                val tipsExpired = when (LanguageUtils.cachedLanguage) {
                    languages[1] -> "\u0633\u062a\u0646\u062a\u0647\u0649 \u0627\u0644\u0639\u0636\u0648\u064a\u0629 \u0641\u064a $expirationDate"
                    languages[2] -> "\u00dcyelik $expirationDate tarihinde sona eriyor"
                    else -> "Membership expires on $expirationDate"
                }

                // Colors and bolds only the date within the sentence. For example, in the English
                // sentence a ten-character date starts at index 22 and is spanned from 22 to 32. A
                // blank date skips the styling.
                if (expirationDate.isNotBlank()) {
                    val startIndex = tipsExpired.indexOf(expirationDate)
                    val endIndex = startIndex + expirationDate.length
                    val spannableString = SpannableStringBuilder(tipsExpired)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#3EEBD5")),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvSvipStatusTip.text = spannableString
                } else {
                    tvSvipStatusTip.text = tipsExpired
                }
                tvSvipStatusTip.isSelected = false

                // The cancel link appears only once BillingConstants reports the SVIP purchase as
                // acknowledged.
                fsTvCancel.apply {
                    if (BillingConstants.svipPurchaseAcknowledged)
                        setVisible()
                    else
                        setGone()
                }

                tvLiveDesc.setVisible()
                tvLiveGo.setVisible()
            } else {
                val mySvip = UserSession.getPersonData()?.svipInfo
                // A user who bought SVIP before but is not SVIP now sees the lapsed text. A user
                // with no purchase, or with missing svipInfo, sees the join text.
                val myStr = if (mySvip != null && mySvip.isSVipPurchased) {
                    Tips.tips_sv_out
                } else {
                    Tips.tips_sv_join
                }

                tvSvipStatusTip.text = myStr
                tvSvipStatusTip.isSelected = false
                fsTvCancel.setGone()

                tvLiveDesc.setGone()
                tvLiveGo.setGone()
            }

            // The description text and color follow the same isSvip check as the status above.
            tvSvipDesc.apply {
                if (UserSession.isSvip()) {
                    text = getString(R.string.fs_svip_desc)
                    setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFDC044")))
                } else {
                    text = getString(R.string.fs_svip_desc_not)
                    setTextColor(ColorStateList.valueOf(Color.parseColor("#FF989999")))
                }
            }
            // The purchase area is hidden while SVIP is active, so the price button is only
            // reachable by users without SVIP.
            layoutPurchase.apply {
                if (UserSession.isSvip())//升级成功状态
                    setGone()
                else
                    setVisible()
            }
        }
    }

    /**
     * The views returned here are the ones matched by identity in onViewClick.
     */
    override fun clickViews(): List<View> {
        val ids = binding
        return listOf(ids.ivBack, ids.ivFaq,ids.fsTvCancel,ids.tvLiveGo)
    }

    override fun onViewClick(view: View?) {
        when (view) {
            binding.ivBack -> {
                _mActivity.pop()
            }

            binding.ivFaq -> {
                val bundle = Bundle()
                val fragment = SVipFaqFragment()
                fragment.arguments = bundle
                this@SJHYFragment.startActRootFragment(fragment)
            }

            binding.fsTvCancel -> {
                // Opens the store's subscription management page with a view intent, where the
                // user cancels the subscription; the app itself changes nothing.
                startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/account/subscriptions")))
            }

            binding.tvLiveGo -> {
                // Asks the home screen, through EventBus, to switch to its Live tab, then pops
                // back to QFMainFragment while keeping that fragment.
                EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB",0,"Live"))
                _mActivity.popTo(QFMainFragment::class.java, false)
            }
        }
    }

    /**
     * Builds the clickable texts first; the refreshSvipStatus call at the end fills the rest of
     * the view.
     */
    override fun initView() {
        //特殊处理
        if (NetProperty.isSh()){
            binding.ivFeature.setImageResource(R.drawable.icon_svip_feature_sh)
        }

        //处理协议标签
        val descriptionTextView = binding.tvSubscriptionDesc
        // LinkMovementMethod is what lets the ClickableSpans below receive taps. The transparent
        // highlight hides the press color.
        descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        descriptionTextView.highlightColor = Color.TRANSPARENT
        val tosStr = getString(R.string.fs_svip_sub_desc_tos)
        val ppStr = getString(R.string.fs_svip_sub_desc_pp)
        val description = getString(R.string.fs_svip_sub_desc, tosStr, ppStr)
        // Span bounds come from indexOf on the formatted sentence, so each link text must appear
        // in the template's result. Only its first occurrence becomes clickable.
        val tosStart = description.indexOf(tosStr);
        val tosEnd = tosStart + tosStr.length

        val ppStart = description.indexOf(ppStr);
        val ppEnd = ppStart + ppStr.length


        val spannableString = SpannableStringBuilder(description)
        // Each link opens its page inside llDialog on top of the current activity.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    llDialog(
                        _mActivity,
                        "https://app.example/terms"
                    ).show()
                }
            },
            tosStart,
            tosEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    llDialog(
                        _mActivity,
                        "https://app.example/privacy.html"
                    ).show()
                }
            },
            ppStart,
            ppEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descriptionTextView.text = spannableString

        //联系反馈
        val contactUsTextView = binding.tvContactUs
        contactUsTextView.movementMethod = LinkMovementMethod.getInstance()
        contactUsTextView.highlightColor = Color.TRANSPARENT
        val curContactUsStr = getString(R.string.fs_svip_contact_us)
        val contactUsDesc =
            getString(R.string.fs_svip_contact_us_desc, curContactUsStr)
        val curContactUsStrStart = contactUsDesc.indexOf(curContactUsStr);
        val curContactUsStrEnd = curContactUsStrStart + curContactUsStr.length


        val spannableStr = SpannableStringBuilder(contactUsDesc)
        spannableStr.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // When isSh() is true, a mail chooser opens. Otherwise, the chat address from
                    // the person data is opened in OfficialFragment with type 1.
                    if (NetProperty.isSh()) {
                        val context: Context = contactUsTextView.context
                        // The subject and the body are encoded for the mailto query.
                        val subject = URLEncoder.encode("Feedback", "UTF-8") // 编码邮件主题
                        val versionName = AppUtils.getAppVersionName()
                        val myYId = UserSession.accountId()
                        val myName = UserSession.getNickname()
                        // The leading blank lines leave room for the user's message above the
                        // account id and nickname.
                        val body = " \n \n \n \n· $myYId · $myName" // 预设的邮件正文
                        val emailIntent =
                            Intent(
                                Intent.ACTION_SENDTO,
                                Uri.parse("mailto:support@app.example?subject=$subject (v$versionName)&body=${Uri.encode(body)}")
                            )
                        // Wrapped in a chooser so the user picks the mail app. It is started from
                        // the TextView's context.
                        context.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                context.getString(R.string.f_setting_feedback_title)
                            )
                        )
                    } else {
                        val live800ChatUrl = UserSession.getPersonData()?.live800ChatUrl
                        val fragment = OfficialFragment()
                        val bundle = Bundle()
                        bundle.putString("openUrl", live800ChatUrl)
                        bundle.putInt("type", 1)
                        fragment.arguments = bundle
                        this@SJHYFragment.startActRootFragment(fragment)
                    }
                }
            },
            curContactUsStrStart,
            curContactUsStrEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contactUsTextView.text = spannableStr


        refreshSvipStatus()
    }

    /**
     * For example, with 20 dp equal to 40 px, a 48 px nav bar gives 8 px of padding and a 30 px
     * bar keeps 30 px.
     */
    override fun onNavBarHeight(navBarHeight: Int) {
        binding.apply {
            // The bottom padding is the nav bar height less SizeUtils.dp2px(20f) when it is larger than
            // that; otherwise the full height is used.
            val paddingB =
                if (navBarHeight > SizeUtils.dp2px(20f)) (navBarHeight - SizeUtils.dp2px(20f))
                else navBarHeight

            layoutPurchase.updatePadding(bottom = paddingB)
        }
    }

    /**
     * Receives posts because isRegisterEventBus returns true.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            //svip购买成功
            "EVENT_BUY_SUB" -> {
                // Posted to the UI thread because EventBus delivers on the posting thread by
                // default. A payload that is not a PP_AddDiamondMsg is passed on as null.
                _mActivity.runOnUiThread(
                    PayActionRunnable(
                        0,
                        event.payload as? PP_AddDiamondMsg,
                        this
                    )
                )
            }

            "EVENT_GLOBAL_UPDATE"->{
                // Only the price block is redrawn; the status texts change only when
                // refreshSvipStatus runs.
                initPrice()//更新时候重新初始化
            }

        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Copies the stored login account and password into the new person data before saving it,
        // so the session keeps its own values instead of those carried by t. The page is then
        // redrawn.
        viewModel.personLive.observe(this) { t ->
            t?.loginAccount = UserSession.getPersonData()?.loginAccount
            t?.loginPassword = UserSession.getPersonData()?.loginPassword
            UserSession.savePersonData(t)
            refreshSvipStatus()
        }
    }

    companion object {
        /** Back from the menu: leaves the page, as ivBack does. */
        fun onActionClick(fragment: SJHYFragment) {
            fragment._mActivity.pop()
        }
    }
}
