/*
 * Shows one gift wall entry for a person and lets the user light it up from chat, a live room or a
 * multi-beam room. newInstance packs the person, the entry and the source type into the arguments,
 * and initView reads them back, fills the views and dismisses at once if the entry or account id
 * is missing. For an entry that is not lit, initView starts GiftWallLitUpCoroutine. successResult
 * holds the conditions from a passed check, and a tap on the light-up button reads them to apply
 * the SVIP and level gates before calling the light-up routine for the source. Any light-up
 * success event received on the main thread closes the dialog.
 */
package com.cytalix.uilib.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.recharge.DialogArgs
import com.cytalix.uilib.databinding.DialogGiftWallDetailsBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.GiftWallFromType
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import com.cytalix.uselib.dialog.TopVMDialogFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.dialog.gift.GiftWallLitUpCoroutine
import app.dialog.gift.LightUpByChatCoroutine
import app.dialog.gift.lightUpByLive
import app.dialog.gift.lightUpByMb
import app.dialog.gift.LightUpNeedLevelToast
import app.dialog.gift.LightUpNeedSvipToast
import app.ui.dialog.DialogHost
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.viewmodel3.GiftWallViewModel
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener

class GiftWallDetailsDialog :
    TopVMDialogFragment<DialogGiftWallDetailsBinding, GiftWallViewModel>(),
    View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and initView, which reads
     * them back.
     */
    companion object {
        private const val PARAMS_PERSON_DATA = "params_person_data"
        private const val PARAMS_GIFT_WALL_ENTITY = "params_gift_wall_entity"
        private const val PARAMS_FROM_TYPE = "params_from_type"

        /**
         * fromType is stored as its int value rather than the enum, and initView maps it back to
         * an entry.
         */
        fun newInstance(
            personData: PP_PersonData,
            giftWallEntity: GiftWallEntity,
            fromType: GiftWallFromType,
        ) = GiftWallDetailsDialog().apply {
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_PERSON_DATA, personData)
            bundle.putSerializable(PARAMS_GIFT_WALL_ENTITY, giftWallEntity)
            bundle.putInt(PARAMS_FROM_TYPE, fromType.value)
            arguments = bundle
        }
        /**
         * Runs the check for the dialog's source type on the IO dispatcher. Only a
         * LightUpResult.Success is kept, in dialog.successResult, where onClick reads it. A source
         * type outside the three handled ones returns false before any check runs.
         */
        suspend fun lightUp(accountId: Int, dialog: GiftWallDetailsDialog, giftWallEntity: GiftWallEntity) :Boolean{
            val checkResult = when (dialog.fromType) {
                GiftWallFromType.Message -> {
                    withContext(Dispatchers.IO) {
                        CanLightUpByMessageCheck(giftWallEntity).check()
                    }

                }

                GiftWallFromType.Live -> {
                    withContext(Dispatchers.IO) {
                        checkLightUp(giftWallEntity, accountId)
                    }


                }

                GiftWallFromType.MuliBeam -> {

                    withContext(Dispatchers.IO) {
                        CanLightUpByMultiBeamCheck(giftWallEntity, accountId).check()
                    }


                }

                else -> return false
            }
            // A failed check returns false and leaves any earlier successResult in place.
            if (checkResult is LightUpResult.Success) {
                dialog.successResult = checkResult
                return true
            }else{
                return false
            }

        }

        /**
         * requireActivity throws if the dialog is not attached, so this must only run while it is
         * shown.
         */
        fun openGiftWallPage(dialog: GiftWallDetailsDialog) {
            val activity = dialog.requireActivity()
            val args = DialogArgs.create(activity, "giftWall")
            args.showStatus()
        }
    }

    var personData: PP_PersonData? = null
    /**
     * 0 means no account was found in the arguments, and initView dismisses in that case.
     */
    var accountId: Int = 0
    var giftWallEntity: GiftWallEntity? = null

    var fromType: GiftWallFromType = GiftWallFromType.Message
    /**
     * Stays null until lightUp succeeds, and while it is null a tap on the light-up button does
     * nothing.
     */
    var successResult: LightUpResult.Success? = null

    /** Opens the gift wall page over this dialog's activity. */
    fun openGiftWallPage() = openGiftWallPage(this)

    /**
     * Outcome of a light-up check. Only Success carries data; each other object names one reason
     * the check did not pass.
     */
    sealed class LightUpResult {
        /** 检查通过，返回点亮所需条件 */
        data class Success(val type: Int, val needLevel: Int, val isSVipGift: Boolean) : LightUpResult()


        object CannotLightInLive : LightUpResult()
        object ChatDisabled : LightUpResult()
        object ChatGiftNotFound : LightUpResult()
        object ChatLightUnavailable : LightUpResult()
        object DisabledInLive : LightUpResult()
        object GiftNotFound : LightUpResult()
        object MultiBeamDisabled : LightUpResult()
        object MultiBeamGiftNotFound : LightUpResult()
        object MultiBeamLightUnavailable : LightUpResult()
        object NotBeamAnchor : LightUpResult()
        object NotHostRoom : LightUpResult()
        object NotInMultiBeam : LightUpResult()
        object NotLiving : LightUpResult()
    }

    override fun initView(view: View) {
        arguments?.let {
            personData =
                BundleCompat.getSerializable(it, PARAMS_PERSON_DATA, PP_PersonData::class.java)
            // A missing person also leaves accountId at 0, which triggers the dismiss below.
            accountId = personData?.accountId ?: 0
            giftWallEntity = BundleCompat.getSerializable(
                it,
                PARAMS_GIFT_WALL_ENTITY,
                GiftWallEntity::class.java
            )
            val fromTypeValue = it.getInt(
                PARAMS_FROM_TYPE,
                GiftWallFromType.Message.value
            )
            // A stored value that matches no entry falls back to Message, the same default used
            // when the key is absent.
            this.fromType = GiftWallFromType.entries.firstOrNull { type ->
                type.value == fromTypeValue
            } ?: GiftWallFromType.Message
        }
        // Stops before binding views, so nothing below runs without an entry and an account.
        if (giftWallEntity == null || accountId == 0) {
            dismiss()
            return
        }
        binding.apply {
            // Non-null here because of the check above.
            val gift: GiftWallEntity = giftWallEntity!!
            ivGiftIcon.loadImageWithOptions(gift.giftIcon)
            tvGiftName.text = gift.giftName
            tvGiftPrice.text = gift.giftPrice.toString()
            if (gift.isLitUp) {
                // Groups digits with US separators, so a count of 12345 shows as "12,345".
                tvGiftLightCount.text = String.format(Locale.US,"%,d", gift.lightCount)
            } else {
                tvGiftLightCount.text = getString(R.string.not_lit_up)
            }
            // A gift that is no longer enabled shows the removed label.
            tvGiftRemoved.isVisible = !gift.isRealEnable
            if (gift.isLitUp) {
                // 首次点亮时间为以 2017-01-01 UTC 为起点的秒数
                val dt = SimpleDateFormat("MM/dd/yyyy",Locale.US).format(gift.firstLightDateTime.toLong() * 1000L + 1483228800000L)
                tvFirstLitUpDate.text = getString(R.string.gift_wall_details_first_lit_up, dt)
                tvFirstLitUpDate.isVisible = true
                tvLightUpForHer.isVisible = false
            } else {
                //如果未点亮 则可点亮 可点亮类型为待定
                // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The light-up button's visibility is not set on this branch here.
                    GiftWallLitUpCoroutine(this@GiftWallDetailsDialog, gift, binding!!)
                }
            }
            // Both lit and unlit gifts route button taps to onClick.
            setDebouncedClickListener(this@GiftWallDetailsDialog, tvLightUpForHer)
        }
    }

    override fun onPostViewReady() {
        super.onPostViewReady()

        // A successful private gift event becomes a chat light-up success message with
        // isFirstLightUp set. handleMessageEvent treats that message as a reason to dismiss.
        viewModel.privateGiftEventLive.observe(viewLifecycleOwner){ event ->
                val personData = personData
                if(event.success && personData!=null){
                    // A missing payload gives giftId -1.
                    val data = event.data as PrivateGiftEntity?
                    EventBusHelper.post(
                        EventMessage(
                            what = "EVENT_LIGHT_UP_SUCCESS_MESSAGE",
                            payload = MessageChatEnterParams(
                                personData,
                                isFirstLightUp = true,
                                giftId =data?.giftId?:-1
                            )
                        )
                    )
                }
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                tvLightUpForHer -> {
                    giftWallEntity?.let { giftWallEntity ->
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                                        successResult?.let { successResult ->
                                            if (successResult.isSVipGift && !UserSession.isSvip()) { //不是SVip
                                                withContext(Dispatchers.Main) {
                                                    LightUpNeedSvipToast(this@GiftWallDetailsDialog ).show()
                                                }
                                            } else {
                                                val userInfo = UserSession.currentUser()
                                                // With no current user the level is 0, so any
                                                // needLevel above 0 blocks the light-up.
                                                val userLevel =
                                                    userInfo?.userLevelDetails?.currentLevel ?: 0
                                                if (successResult.needLevel > userLevel) { //等级不够
                                                    withContext(Dispatchers.Main) {
                                                        LightUpNeedLevelToast(this@GiftWallDetailsDialog ).show()
                                                    }
                                                } else {


                                                    // Source types other than the three handled ones do
                                                    // nothing at this point.
                                                    when (fromType) {
                                                        GiftWallFromType.Message -> {
                                                            withContext(Dispatchers.IO) {
                                                                LightUpByChatCoroutine(accountId,this@GiftWallDetailsDialog,giftWallEntity)
                                                            }
                                                        }

                                                        GiftWallFromType.Live -> {
                                                            withContext(Dispatchers.IO) {
                                                                lightUpByLive(accountId, giftWallEntity)
                                                            }
                                                        }

                                                        GiftWallFromType.MuliBeam -> {
                                                            withContext(Dispatchers.IO) {
                                                                lightUpByMb(accountId, giftWallEntity)
                                                            }
                                                        }

                                                        else -> Unit
                                                    }
                                                }
                                            }
                                        }

                        }
                    }
                }
            }
        }
    }

    override fun applyWindowLayout(window: Window) {
        super.applyWindowLayout(window)
        window.setDimAmount(0.3f)   // 背景透明度
    }

    /**
     * EventBus delivers on the main thread, so the dialog can be dismissed directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(messageEvent: EventMessage) {
        when (messageEvent.what) {
            "EVENT_LIGHT_UP_SUCCESS_MESSAGE",
            "EVENT_LIGHT_UP_SUCCESS_LIVE",
            "EVENT_LIGHT_UP_SUCCESS_MB"-> {
                // The state-loss variant lets the dismiss go through even when the event arrives
                // after the fragment's state is saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
