/*
 * Edits the signed-in user's profile. initViews fills the nickname, age, mood, gender and picture
 * grid from UserSession, and keeps a copy of the starting picture list in originalPictures. Each
 * edit path (text watchers, the age and gender dialogs, picture uploads) ends in
 * updateFinishState, which enables the finish button only while some field differs from the
 * session. Finish saves the text fields through the view model, then uploads the cover (index 0 of
 * pictures) and the rest of the gallery, each only if it changed. Image uploads come back through
 * the fileHelper callbacks, and uploadMode decides where the returned URL goes.
 */
package com.cytalix.uilib.frag

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.actions.UserSession
import app.adapter.EditPicAdapter
import app.analytics.EventTracker2
import app.callbacks.ActionClickListener
import app.callbacks.EditDismissListener
import app.callbacks.EditFocusChangeListener
import app.callbacks.EditFocusListener
import app.callbacks.EditItemActionListener
import app.callbacks.ErrorMessageObserver
import app.callbacks.GenderSelectListener
import app.callbacks.MessageObserver
import app.callbacks.TitleObserver
import app.download.FileHelper
import app.download.ToastUtil
import logging.Logger
import app.observers.FlagObserver
import app.request.RequestCallback
import app.ui.setGone
import app.ui.setVisible
import com.blankj.utilcode.util.ScreenUtils
import app.loading.IgnoreErrorAction
import app.viewmodel3.SaveProfileSuspend
import app.viewmodel3.StatusViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentEditBinding
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uilib.dialog.SelectAgeDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import event.bus.EventMessage
import java.util.concurrent.CopyOnWriteArrayList
import jm.NetProperty
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditFragment : TopPmFragment<StatusViewModel, FragmentEditBinding>(), EditPicAdapter.EditPicCallback,
    FileHelper.UploadCallback {

    override fun getFragmentId(): Int {
        return R.id.EditFragment
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    var picAdapter: EditPicAdapter? = null
    /**
     * Read only in onAvatarUploaded: 1 puts the uploaded URL in the cover slot, 2 appends it, and
     * any other value drops the result.
     */
    var uploadMode: Int = 0 // 0:none, 1:cover, 2:picture
    var svipDialog: SVipSubscriptionDialog? = null
    /**
     * Holds the first positive keyboard height reported and is never lowered afterwards; while it
     * is 0, scrollToView does nothing.
     */
    var keyboardOffset: Int = 0
    /**
     * Working picture list: index 0 is the cover when one exists, the rest is the gallery; the
     * count label shows its size out of 7.
     */
    val pictures = ArrayList<String>()
    /**
     * Filled once in initViews and compared by content with pictures, so an edit that restores the
     * same URLs in the same order counts as unchanged.
     */
    val originalPictures = ArrayList<String>()
    /**
     * Read once at construction, empty when there is no current person; both saving and
     * updateFinishState use this value rather than the label text.
     */
    var gender = UserSession.currentPerson()?.gender ?: ""

    override fun initViews() {
        val binding = this.binding

        fileHelper.listener = this

        binding.rcPic.layoutManager = GridLayoutManager(_mActivity, 3)
        picAdapter = EditPicAdapter(_mActivity, this)
        binding.rcPic.adapter = picAdapter

        binding.etNickName.setText(UserSession.getPersonData()?.nickName ?: "")
        // Shows 21 when there is no person data; tvAge is parsed with toInt in several places, so
        // it must always hold digits.
        binding.tvAge.text = (UserSession.getPersonData()?.age ?: 21).toString()
        binding.etMood.setText(UserSession.getPersonData()?.mood ?: "")
        // Any value other than "female", including null, shows the male label.
        binding.tvGender.text =
            if (UserSession.currentPerson()?.gender == "female") getString(R.string.edit_female) else getString(
                R.string.edit_male
            )

        binding.etNickName.onFocusChangeListener = EditFocusListener(this, binding)

        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateFinishState()
                // Clearing the name pulls focus back into the field.
                if (s.isNullOrEmpty()) {
                    binding.etNickName.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etMood.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateFinishState()

            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etMood.onFocusChangeListener = EditFocusChangeListener(this, binding)

        val cover = UserSession.getPersonData()?.corver
        // Adding the cover first makes it index 0, which the save logic and uploadMode 1 rely on.
        if (!cover.isNullOrEmpty()) {
            UserSession.getPersonData()?.corver?.let { pictures.add(it) }
        }

        UserSession.getPersonData()?.pictures?.picture?.let {
            if (!it.isNullOrEmpty()) {
                pictures.addAll(it)
            }
        }
        // The snapshot is taken after the cover and gallery are added, so an untouched profile
        // compares equal and finish starts disabled.
        originalPictures.addAll(pictures)
        picAdapter?.submitList(pictures)

        viewBinding.tvPicCount.text = "(${pictures.size}/7)"



        updateSvipVisibility()

        binding.tvGetSvip.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun getClickableViews(): List<View> {
        return listOf(
            viewBinding.ivBack,
            viewBinding.clickNickName,
            viewBinding.feViewAge,
            viewBinding.tvFinish,
            viewBinding.feViewGender
        )
    }

    override fun onSingleClick(view: View?) {
        when (view) {
            viewBinding.ivBack -> {
                _mActivity.pop()
            }

            viewBinding.clickNickName -> {
                viewBinding.etNickName.requestFocus()
                KeyboardUtils.showSoftInput(_mActivity)
            }

            viewBinding.feViewAge -> {
                // The age now on screen becomes the dialog's starting value; a picked age only
                // changes the label until finish is pressed.
                SelectAgeDialog(_mActivity,
                    object : SelectAgeDialog.AgeSelectListener {
                        override fun onAgeSelected(age: Int) {
                            viewBinding.tvAge.text = age.toString()
                            updateFinishState()
                        }
                    },
                    viewBinding.tvAge.text.toString().toInt()
                ).show()
            }

            viewBinding.tvFinish -> {
                val model = viewModel2
                // The text fields are sent on every finish; the picture uploads below run on their
                // own and do not wait for this request's result.
                model.launchRequest(
                    SaveProfileSuspend(
                        viewBinding.etNickName.text.toString(),
                        viewBinding.tvAge.text.toString().toInt(),
                        viewBinding.etMood.text.toString(),
                        gender,
                        null
                    ),
                    RequestCallback(model, 1),
                    IgnoreErrorAction,
                    true,
                    true
                )

                if (pictures != originalPictures) {
                    // A cover upload runs when the first entry changed or the list grew: [a,b] to
                    // [c,b] differs at index 0, [] to [c] grew, and [a] to [a,b] also grew, so a
                    // resend happens there too. When the list grew, the short-circuit skips
                    // originalPictures[0], so an empty original list is never indexed.
                    if (pictures.isNotEmpty() && (originalPictures.size < pictures.size || pictures[0] != originalPictures[0])) {
                        clearErrors()
                        // 封面添加了
                        val coverUrl = pictures[0]
                        MainScope().launch {
                            try {
                                // The cover is always sent with a fixed 710 by 710 size.
                                val body = PP_NetManager.getApi().gd_upCover(cover = coverUrl, width = 710, height = 710)
                                // The session cover changes only on return code 0; other codes end
                                // with no message.
                                if (body.getRetCode() == 0) {
                                    UserSession.getPersonData()?.corver = coverUrl
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                ToastUtil.show(Tips.tips_no_network)
                            }
                        }
                    }

                    // 比较除第一张（封面）之外的图片
                    val filePictures = CopyOnWriteArrayList(pictures)
                    val fileOriginalPictures = CopyOnWriteArrayList(originalPictures)
                    // Both copies drop their first entry so only the gallery is compared: [a,b,c]
                    // against [a,b] becomes [b,c] against [b], and they differ. Copies are used so
                    // pictures itself keeps its cover.
                    if (filePictures.size > 0)
                        filePictures.removeAt(0)
                    if (fileOriginalPictures.size > 0)
                        fileOriginalPictures.removeAt(0)
                    if (filePictures != fileOriginalPictures) {
                        clearErrors()
                        MainScope().launch {

                            try {
                                val body = PP_NetManager.getApi()

                                    .gd_upPic(body = PP_RequestBodyFactory.uploadPictureBody(filePictures))
                                // On success the session's picture list is refilled in place with
                                // the uploaded gallery; if the session has no list, nothing local
                                // changes.
                                if (body.getRetCode() == 0) {
                                    // 更新成功后，更新本地用户图片
                                    UserSession.getPersonData()?.pictures?.picture?.let {

                                            it.clear()
                                            it.addAll(filePictures)

                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                ToastUtil.show(Tips.tips_no_network)
                            }
                        }
                    }
                }
            }

            viewBinding.feViewGender -> {
                CZDialog(
                    _mActivity,
                    arrayListOf(
                        getString(R.string.edit_male),
                        getString(R.string.edit_female),
                    ),
                    GenderSelectListener(this)
                ).show()

            }

        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Registered with this fragment as owner, so each observer stops with the fragment's
        // lifecycle.
        mViewModel.titleLive.observe(this, TitleObserver(this, 0))
        mViewModel.messageLive.observe(this, MessageObserver(this))
        mViewModel.errorLive.observe(this, ErrorMessageObserver(this))
        mViewModel.flagLive.observe(this, FlagObserver(this, 1))
    }

    /**
     * Only the bottom padding changes; the other three sides keep their current values.
     */
    override fun applyBottomPadding(bottomPadding: Int) {
        val view = viewBinding.root
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
    }

    /**
     * Checks run in order: name, mood, age, pictures, gender. The first difference enables finish
     * and returns; if none differs, finish is disabled. A name counts only when it is non-blank
     * after trimming, so blanking the name alone never enables finish.
     */
    fun updateFinishState() {
        val binding = this.binding
        // True when the trimmed name is non-blank.
        val isNameEmpty = binding.etNickName.text.toString().trim().isNotEmpty()
        if (isNameEmpty && binding.etNickName.text.toString()
                .trim() != UserSession.currentPerson()?.nickName
        ) {
            clearErrors()
            setFinishEnabled(true)
            return
        }
        if (binding.etMood.text.toString()
                .trim() != UserSession.currentPerson()?.mood
        ) {
            clearErrors()
            setFinishEnabled(true)
            return
        }

        if (binding.tvAge.text.toString()
                .toInt() != UserSession.getPersonData()?.age
        ) {
            clearErrors()
            setFinishEnabled(true)
            return
        }
        if (pictures != originalPictures) {
            clearErrors()
            setFinishEnabled(true)
            return
        }
        if (gender != UserSession.getPersonData()?.gender) {
            clearErrors()
            setFinishEnabled(true)
            return
        }
        setFinishEnabled(false)
    }


    /**
     * Example: screen height 2000, target top at 1500, target height 200, so spaceToBottom is 300.
     * With keyboardOffset 800 the content scrolls to 500. scrollTo is absolute, so repeated calls
     * do not add up.
     */
    fun scrollToView(target: View) {
        if (keyboardOffset > 0) {
            val location = IntArray(2)
            target.getLocationOnScreen(location)

            // 子 View 底部到屏幕底部的距离
            val spaceToBottom = ScreenUtils.getScreenHeight() - location[1] - target.height

            if (spaceToBottom < keyboardOffset) {
                // 子 View 被键盘挡住了，向上滚动
                val offset = keyboardOffset - spaceToBottom
                viewBinding.contentLay.scrollTo(0, offset)
            }
        }
    }

    fun setFinishEnabled(enabled: Boolean) {
        viewBinding.tvFinish.isEnabled = enabled
    }

    override fun onPicClick(position: Int, picUrl: String) {
        val list = arrayListOf(
            getString(R.string.f_edit_dialog_title1),
            getString(R.string.f_edit_dialog_title2),
        )

        val adListener = EditItemActionListener(this, position)
        CZDialog(
            _mActivity, list, adListener,
            listOf("#3DD9C5", "#EA5D5D")
        ).show()
    }

    /**
     * Mode 1 means the next upload fills the cover slot, replacing index 0 or becoming it when the
     * list is empty.
     */
    override fun onAddClick() {
        uploadMode = 1
        czDialog.show()
    }

    override fun onDeleteRequest() {
        // With no pictures the upload must become the cover; otherwise it is appended to the
        // gallery.
        uploadMode = if (pictures.isEmpty())
            1
        else
            2

        czDialog.show()
    }

    fun refreshPictures() {
        picAdapter?.submitList(pictures)
        viewBinding.tvPicCount.text = "(${pictures.size}/7)"
        updateFinishState()
    }

    /**
     * Only the first positive height is stored. A height of 0 resets the scroll; otherwise the
     * parent of the focused view is scrolled above the keyboard, which requires that parent to be
     * a ViewGroup.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        if (keyboardOffset == 0 && height > 0) {
            keyboardOffset = height
        }
        if (height == 0) {
            viewBinding.contentLay.scrollTo(0, 0)
        } else {
            val focus: View? = viewBinding.contentLay.findFocus()
            focus?.let { scrollToView(it.parent as ViewGroup) }
        }
    }

    companion object {
        /**
         * Only a true result writes the trimmed screen values into the session and closes the
         * page; false or null leaves the fragment open with its edits intact.
         */
        fun onSaveResult(fragment: EditFragment, result: Boolean?) {
            if (result == true) {
                // 更新用户信息
                UserSession.currentPerson()?.apply {
                    age =
                        fragment.viewBinding.tvAge.text.toString().toInt()
                    nickName = fragment.binding.etNickName.text.toString().trim()
                    mood = fragment.binding.etMood.text.toString().trim()
                    setGender(fragment.gender)
                    ToastUtil.show(fragment.getString(R.string.f_edit_save_success))
                }
                fragment._mActivity?.pop()
            }
        }
    }

    fun updateSvipVisibility() {
        val binding = this.binding
        val svipLayout = binding.layoutSvip
        // When NetProperty.isSh() is true, the SVIP section is hidden whatever the membership.
        if (NetProperty.isSh()) {
            svipLayout.setGone()
            return
        }
        if (!UserSession.isSvip()) {
            svipLayout.setVisible()
            // The view event is tracked each time the section is made visible, including refreshes
            // after a purchase event.
            EventTracker2.trackViewSvipAd("profile_edit")
        } else {
            svipLayout.setGone()
        }
    }


    fun showSvipDialog() {
        clearErrors()
        // A new dialog is created only when none is showing, so repeated taps never stack dialogs.
        if (svipDialog == null || !svipDialog!!.isShowing) {
            svipDialog = SVipSubscriptionDialog(_mActivity).apply {
                dismissListener = EditDismissListener(this@EditFragment)
                show()
            }
            EventTracker2.trackEnterSvipPurchase("profile_edit", "half")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // A subscription purchase re-runs the visibility check, which hides the section once
        // UserSession reports SVIP.
        if (event.what == "EVENT_BUY_SUB") {
            updateSvipVisibility()
        }
    }

    override fun onCompressFinished(path: String?, srcPath: Throwable?, success: Boolean) {
        super.onCompressFinished(path, srcPath, success)
        // A successful compression hands the file back to fileHelper.compressFile with true; a
        // null path stops the chain.
        path?.let {
            fileHelper.compressFile(path, true)
        }
    }

    override fun onAvatarUploaded(avatarPath: String) {
        // Upload callbacks switch to the main thread before touching views and the pictures list.
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            clearErrors()
            Logger.log("上传图片的链接：${avatarPath}")
            when (uploadMode) {
                1 -> {
                    clearErrors()
                    // In mode 1, uploading x to [a,b] gives [x,b], and to [] gives [x].
                    if (pictures.size > 0) {
                        pictures.removeAt(0)
                    }
                    pictures.add(0, avatarPath) // 插入到封面位置
                    refreshPictures()
                }

                2 -> {
                    clearErrors()
                    pictures.add(avatarPath) // 添加到图片列表
                    refreshPictures()
                }
            }
        }

    }

    override fun onUploadError() {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            ToastUtil.show(Tips.upfileFailed)
        }
    }

    override fun start() {
        // The loading indicator shown here is dismissed in onAvatarUploaded or onUploadError.
        lifecycleScope.launch(Dispatchers.Main) { setLoading(true) }
    }

    override fun createViewModel(): StatusViewModel {
        return ViewModelProvider(this)[StatusViewModel::class.java]
    }
}
