/*
 * Shows a swipeable pager of images and videos parsed from a JSON argument, with an overlay for
 * the page count and lock state, and a flow for reporting the current item. initViews reads the
 * arguments, posts EVENT_OPEN_SECURE, fills mediaList and sets up the ViewPager2 and its adapter.
 * onDestroyView undoes this by removing the page callback and adapter, stopping GSY playback and
 * posting EVENT_CLOSE_SECURE. The report path runs from the profile icon to a one-item CZDialog,
 * then to handleMoreItemClick(0), then to ReportImageDialog with ReportSubmitAction, and then to
 * viewModel.request. busyLiveData drives the dialog's loading state, and a true doneLiveData value
 * lets ReportSuccessHandler close it and show a notice.
 */
package com.cytalix.imlib.frag

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.FragmentImageVideoViewerDialogBinding
import com.cytalix.imlib.databinding.LayoutImageVideoControlBinding
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.dialog.ReportImageDialog
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.listeners.ReportSuccessHider
import app.chat.message.PaidMediaAdapter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.chat.PremiumReportFetch
import app.chat.ReportViewModel
import app.dialog.ActionListener
import app.ui.setGone
import app.ui.setVisible

open class ImageVideoViewerDialogFragment :
    BaseBindingFragment<FragmentImageVideoViewerDialogBinding>() {

    lateinit var controlBinding: LayoutImageVideoControlBinding
    lateinit var adapter: PaidMediaAdapter

    /**
     * Index into mediaList of the shown item. It is read for the overlay, the profile icon and the
     * reported media URL.
     */
    var currentPosition = 0
    /**
     * Count shown in the unlock hint, taken from arguments and defaulting to 1.
     */
    var lockNumber = 0
    var accountId = 0
    var premiumGiftPrice = 0
    var messageId = 0
    private var mediaListJson: String = ""

    val mediaList: ArrayList<PaidMessageEntity.FreeMediaEntity> = arrayListOf()

    val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    private var reportDialog: ReportImageDialog? = null

    /**
     * Lazy, so the same instance is registered in initViews and unregistered in onDestroyView.
     */
    private val pageChangeCallback by lazy { ImageVideoPageChangeListener(this) }

    override fun initViews() {
        mediaListJson = arguments?.getString("mediaListString").orEmpty()
        // Gives 1 both when arguments is null and when the key is absent.
        lockNumber = arguments?.getInt("lockNumber", 1) ?: 1
        accountId = arguments?.getInt("accountId", 0) ?: 0
        messageId = arguments?.getInt("messageId", 0) ?: 0
        premiumGiftPrice = arguments?.getInt("premiumGiftPrice", 0) ?: 0

        // Paired with EVENT_CLOSE_SECURE in onDestroyView.
        EventBusHelper.post(EventMessage("EVENT_OPEN_SECURE"))

        if (mediaListJson.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise lose, so Gson builds FreeMediaEntity objects.
            val listType = object : TypeToken<List<PaidMessageEntity.FreeMediaEntity>>() {}.type
            val list: List<PaidMessageEntity.FreeMediaEntity> = Gson().fromJson(mediaListJson, listType)
            mediaList.addAll(list)
        }

        controlBinding = viewBinding.llControl

        (viewBinding.viewer.getChildAt(0) as? RecyclerView)?.apply {
            clipChildren = false
            itemAnimator = null
        }

        adapter = PaidMediaAdapter(requireActivity())
        adapter.selectedPosition = RecyclerView.NO_POSITION
        viewBinding.viewer.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewBinding.viewer.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps three pages on each side of the current one attached.
        viewBinding.viewer.offscreenPageLimit = 3

        adapter.submitList(mediaList)
        viewBinding.viewer.adapter = adapter
        viewBinding.viewer.setCurrentItem(currentPosition, false)

        if (mediaList[currentPosition].isUnLock) {
            controlBinding.ivUnlock.setGone()
            controlBinding.tvUnlockNumber.setGone()
        } else {
            controlBinding.ivUnlock.setVisible()
            controlBinding.tvUnlockNumber.setVisible()
            controlBinding.tvUnlockNumber.text =
                getString(R.string.unlock_to_view_more_media, lockNumber)
        }

        // Example: position 0 with 5 items shows "1/5".
        controlBinding.tvPageNumber.text = "${currentPosition + 1}/${mediaList.size}"

        viewModel.busyLiveData.observe(viewLifecycleOwner) { isBusy ->
            if (isBusy) {
                reportDialog?.showLoading()
            } else {
                reportDialog?.hideLoading()
            }
        }

        viewModel.doneLiveData.observe(this, ReportSuccessHandler(this))

        // The profile icon, the only way into the report flow, appears only for a positive
        // messageId on an unlocked item.
        if (messageId > 0 && mediaList[currentPosition].isUnLock) {
            viewBinding.ivProfile.setVisible()
        } else {
            viewBinding.ivProfile.setGone()
        }

        viewBinding.ivBack.setOnClickListener {
            pop()
        }

        viewBinding.ivProfile.setOnClickListener {
            showUserInfoDialog()
        }
    }

    /**
     * Detaches the pager before releasing the shared GSY player, then signals that the secure mode
     * opened in initViews ends.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.viewer.unregisterOnPageChangeCallback(pageChangeCallback)
        viewBinding.viewer.adapter = null

        GSYVideoManager.instance().stop()
        GSYVideoManager.releaseAllVideos()

        EventBusHelper.post(EventMessage("EVENT_CLOSE_SECURE"))
    }


    /**
     * Pauses playback whenever the fragment is hidden without destroying its view.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        GSYVideoManager.instance().pause()
    }

    fun showUserInfoDialog() {
        // The picker has a single entry, so only position 0 reaches handleMoreItemClick.
        val items = arrayListOf(getString(R.string.f_room_dialog_userinfo1))
        val cz = CZDialog(_mActivity, items, object : ActionListener {
            override fun onPickerSelected(position: Int) {
                handleMoreItemClick(position)
            }
        })
        cz.show()
    }

    fun handleMoreItemClick(position: Int) = when (position) {
        0 -> {
            // Each choice creates a new ReportImageDialog. It is kept in reportDialog so the
            // LiveData observers can toggle its loading state and dismiss it.
            reportDialog = ReportImageDialog(_mActivity, ReportSubmitAction(this))
            reportDialog?.show()
        }
        else -> {}
    }

    companion object {
        /** The "more" picker's choice on the given viewer (WindowInsetsListener's picker callback). */
        @JvmStatic
        fun handleMoreItemClick(fragment: ImageVideoViewerDialogFragment, position: Int) =
            fragment.handleMoreItemClick(position)
    }

    /**
     * Used as the doneLiveData observer. A true value closes the report dialog and shows
     * clReportSuccess, and false leaves the screen unchanged.
     */
    class ReportSuccessHandler(private val fragment: ImageVideoViewerDialogFragment) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            val isSuccess = value as Boolean
            if (isSuccess) {
                fragment.reportDialog?.dismiss()
                fragment.viewBinding.clReportSuccess.setVisible()

                // Hides the success notice again after two seconds
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(ReportSuccessHider(fragment), 2000L)
            }
        }
    }

    class ReportSubmitAction(private val fragment: ImageVideoViewerDialogFragment) : (String) -> Unit {
        override fun invoke(reason: String) {
            val viewModel = fragment.viewModel
            // The report holds the account, the chosen reason, the current item's URL (empty if
            // null), the gift price and the message id.
            val report = PremiumReportFetch(
                fragment.accountId,
                reason,
                arrayListOf(fragment.mediaList[fragment.currentPosition].mediaUrl.orEmpty()),
                fragment.premiumGiftPrice,
                fragment.messageId,
                null
            )

            // Both callbacks post false to busyLiveData, so the loading state clears on either
            // outcome.
            viewModel.request(
                report,
                { viewModel.busyLiveData.postValue(false) },
                { viewModel.busyLiveData.postValue(false) },
                true,
                true
            )
        }
    }
}
