/*
 * Bottom input bar of the chat screen that switches among a default state, text entry,
 * hold-to-talk voice recording and an expanded photo area, all driven by the integer
 * currInputStatus (0, 1, 2, 3). Clicks on ivOperate and ivRecord toggle that status, and
 * updateInputStatus then sets visibility, selection, keyboard and the rotation of ivOperate.
 * Holding tvBtnRecord flips the recording flag and calls updateRecordState, which either builds
 * and starts a MediaRecorder inside the lazily created AudioRecorder or stops it and reports the
 * file. InputRecordListener reads and clears the same flag. Both audioRecordView and
 * inputOpCallback are set from outside, and every use of either is skipped while it is null.
 */
package com.cytalix.imlib.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaRecorder
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.MessageChatInputViewBinding
import app.chatinput.InputEditorListener
import app.chatinput.PickPhotoCollapseListener
import app.chatinput.PickPhotoExpandListener
import app.analytics.EventTracker2
import app.actions.UserSession
import app.download.ToastUtil
import chat.audio.AudioRecorder
import logging.Logger
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setHeight
import app.ui.setVisible
import java.io.File

/**
 * 聊天界面底部输入框：文本输入 / 录音 / 拍照 / 选图 / 语音通话 / 送礼
 */
class MessageChatInputView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    companion object {
        // 未显示操作区域
        private const val DEFAULT_INPUT_STATUS = 0
    }

    // 当前的录音状态
    internal var recording: Boolean = false
    // 当前的输入状态
    var currInputStatus: Int = 0
    // 输入区域操作回调
    var inputOpCallback: InputOpCallback? = null

    // Inflated with attachToRoot true, so the layout is already this FrameLayout's child when the
    // init block below reads the binding.
    internal val binding = MessageChatInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    // Starts null and is assigned by the host; while it is null, recording still runs but no
    // overlay, timer label or slide-up cancel state is shown.
    var audioRecordView: AudioRecordView? = null

    // The two animators rotate ivOperate between 0 and 135 degrees over 300 ms, and each caller
    // cancels one before starting the other so they never fight over the rotation; both are
    // assigned in init.
    private val showOperateAnimator: ObjectAnimator
    private val hideOperateAnimator: ObjectAnimator
    // Built on first access, which can also be releaseRecorder or onDetachedFromWindow; its
    // listener holds this view so ticks and stops come back here.
    private val audioRecorder: AudioRecorder by lazy {
        AudioRecorder(
                InputRecordListener(
                        this
                )
        )
    }

    init {
        binding.etInput.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etInput.isSingleLine = false
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 文字输入状态下，有内容时切换为发送按钮
                if (currInputStatus == 1) {
                    binding.ivCallCall.isSelected = binding.etInput.text.toString().isNotEmpty()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etInput.setOnEditorActionListener(InputEditorListener(this))

        // 礼物功能
        if (UserSession.isGiftEnabled()) {
            binding.ivCallGift.visibility = VISIBLE
            // The view event is tracked once per construction, and only when the gift icon is
            // shown.
            EventTracker2.trackEvent("conversation_gift_icon_view", null)
        } else {
            binding.ivCallGift.visibility = GONE
        }

        // 语音按钮事件
        var startY = 0f
        // startY and currY are captured by the touch lambda, so they keep their values across the
        // DOWN, MOVE and UP events of one press.
        var currY = 0f
        binding.tvBtnRecord.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only an explicit false blocks; a null callback lets recording start.
                    // Returning false here leaves the flag and the overlay untouched for this
                    // DOWN.
                    if (inputOpCallback?.canStartRecord() == false) {
                        return@setOnTouchListener false
                    }
                    // Baseline for the slide-up cancel test in the MOVE branch.
                    startY = event.y
                    recording = true
                    updateRecordState()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (recording) {
                        recording = false
                        // Discards on a slide-up cancel or on a system cancel of the gesture. With
                        // a null overlay only ACTION_CANCEL discards, and every other release goes
                        // to the finish branch.
                        if (audioRecordView?.isCancel == true || event.action == MotionEvent.ACTION_CANCEL) {
                            // 上滑取消：只停止录音，不发送
                            binding.tvBtnRecord.text = resources.getString(R.string.im_message_chat_inputview3)
                            audioRecordView?.let {
                                Glide.with(it).clear(it.binding.ivLoading)
                                it.binding.ivLoading.clearAnimation()
                            }
                            audioRecordView?.setGone()
                            // Unlike the finish branch of updateRecordState, this path skips the
                            // duration check and never calls onVoiceRecorded.
                            audioRecorder.stopRecord()
                            inputOpCallback?.onRecordCancelled()
                        } else {
                            // recording is already false here, so updateRecordState runs its
                            // finish branch: stop, duration check, callback.
                            updateRecordState()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    currY = event.y
                    // 上滑超过 100px 视为取消
                    if (startY - currY > 100f) {
                        // Example: a press at y=500 moving to y=380 gives 120 > 100 and marks
                        // cancel; moving back to y=450 gives 50 and clears it. y is relative to
                        // the button, so it can go negative above its top.
                        audioRecordView?.setCancel(true)
                    } else if (audioRecordView?.isCancel == true) {
                        audioRecordView?.setCancel(false)
                    }
                }
            }
            // Every event is consumed except a DOWN refused by canStartRecord.
            true
        }

        // 初始化事件
        binding.ivCallCall.setOnClickListener(this)
        binding.ivOperate.setOnClickListener(this)
        binding.ivRecord.setOnClickListener(this)

        binding.ivPickPhoto.setOnClickListener(this)
        binding.ivTakePhoto.setOnClickListener(this)
        binding.ivCallGift.setOnClickListener(this)

        // 旋转动画
        showOperateAnimator = ObjectAnimator.ofFloat(binding.ivOperate, "rotation", 0f, 135f).also {
            it.duration = 300
            it.addUpdateListener(PickPhotoExpandListener(this))
        }

        hideOperateAnimator = ObjectAnimator.ofFloat(binding.ivOperate, "rotation", 135f, 0f).also {
            it.duration = 300
            it.addUpdateListener(PickPhotoCollapseListener(this))
        }
    }

    // 释放音频录音器
    fun releaseRecorder() {
        // Only stops; unlike onDetachedFromWindow it does not release or drop the MediaRecorder.
        audioRecorder.stopRecord()
    }

    // 更新录音状态
    internal fun updateRecordState() {
        binding.apply {
            if (recording) {
                // 开始录音计时
                tvBtnRecord.text = resources.getString(R.string.im_message_chat_inputview2)
                audioRecordView?.setVisible()
                audioRecordView?.setCancel(false)
                audioRecordView?.binding?.apply {
                    ivLoading.loadImageWithOptions(R.drawable.loading)
                    tvTime.text = "0’’"
                }
                // Any earlier session is stopped and its MediaRecorder released before a new one
                // is built, so each press records with a fresh instance.
                val recorder = audioRecorder
                val dirPath = recorder.cacheDir
                val dir = File(dirPath)
                // Creates the cache directory if missing before the recorder is pointed at a path
                // built from it.
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                recorder.stopRecord()
                recorder.recorder?.release()
                recorder.recorder = null
                val mediaRecorder = MediaRecorder()
                recorder.recorder = mediaRecorder
                // MediaRecorder needs this order: audio source, output format, encoder, output
                // file, then prepare and start. Calls made out of order throw
                // IllegalStateException, which the catch below handles.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // The session is marked recording and timestamped before prepare, so the catch
                // below must undo the flag.
                recorder.recording = true
                recorder.startTime = System.currentTimeMillis()
                recorder.duration = 0L
                // The path is cacheDir followed by record_<current millis>.mp3, giving a new name
                // for each press.
                val filePath = dirPath + "record_" + System.currentTimeMillis() + ".mp3"
                recorder.filePath = filePath
                recorder.recorder?.setOutputFile(filePath)
                try {
                    recorder.recorder?.prepare()
                    recorder.recorder?.start()
                    // The timer starts only after start succeeds, so a failed start produces no
                    // ticks.
                    recorder.startTimer()
                } catch (e: Exception) {
                    // If prepare or start throws, isRecording reverts and no ticks start. The
                    // recorder is released and the overlay is hidden at once.
                    recorder.recording = false
                    Logger.log("startRecordVoice-- 录音启动失败：$e")
                    recorder.recorder?.release()
                    recorder.recorder = null
                    // Clearing the view's flag as well means the coming UP finds recording false
                    // and does nothing for a session that never began.
                    this@MessageChatInputView.recording = false
                    tvBtnRecord.text = resources.getString(R.string.im_message_chat_inputview3)
                    audioRecordView?.run {
                        Glide.with(this).clear(binding.ivLoading)
                        binding.ivLoading.clearAnimation()
                    }
                    audioRecordView?.setGone()
                }
            } else {
                // 结束录音计时
                tvBtnRecord.text = resources.getString(R.string.im_message_chat_inputview3)
                audioRecordView?.run {
                    Glide.with(this).clear(binding.ivLoading)
                    binding.ivLoading.clearAnimation()
                }
                audioRecordView?.setGone()
                // The duration check below reads audioRecorder.duration after this stop.
                audioRecorder.stopRecord()
                // 时长判断
                if (audioRecorder.duration < 1000) {
                    ToastUtil.show(resources.getString(R.string.im_message_chat_inputview4))
                } else {
                    audioRecorder.filePath?.let { filePath ->
                        Logger.log("endRecordVoice-- 录音文件路径：$filePath")
                        inputOpCallback?.onVoiceRecorded(filePath)
                    }
                }
            }
        }
    }

    // 更新当前选中的输入状态
    internal fun updateInputStatus() {
        binding.apply {
            // 0 is the default, 1 is text, 2 is voice and 3 is the photo area. onClick never sets
            // 1, so that state comes from outside through currInputStatus or currentInputStatus.
            when (currInputStatus) {
                // The default state collapses the photo area, shows the text field and hides the
                // keyboard.
                DEFAULT_INPUT_STATUS -> {
                    resetOperateIcon()
                    tvBtnRecord.setGone()
                    etInput.setVisible()
                    ivRecord.isSelected = false
                    ivCallCall.isSelected = false
                    KeyboardUtils.hideSoftInput(etInput)
                }
                // 文字输入
                1 -> {
                    // Text mode leaves the keyboard as it is and sets the send state from the text
                    // already typed.
                    resetOperateIcon()
                    tvBtnRecord.setGone()
                    etInput.setVisible()
                    ivRecord.isSelected = false
                    ivCallCall.isSelected =
                            binding.etInput.text.toString().isNotEmpty()
                }
                // 语音输入
                2 -> {
                    KeyboardUtils.hideSoftInput(etInput)
                    resetOperateIcon()
                    tvBtnRecord.setVisible()
                    etInput.setGone()
                    ivRecord.isSelected = true
                    ivCallCall.isSelected = false
                }
                // 展开选图区域
                3 -> {
                    KeyboardUtils.hideSoftInput(etInput)
                    // The expand rotation plays only when pickPhoto is not yet visible, so
                    // pressing again while it is open does not restart it.
                    if (pickPhoto.visibility != VISIBLE) {
                        // 播放旋转动画
                        hideOperateAnimator.cancel()
                        showOperateAnimator.start()
                    }
                    tvBtnRecord.setGone()
                    etInput.setVisible()
                    ivRecord.isSelected = false
                    ivCallCall.isSelected = false
                }
            }
        }
    }

    // Plays the collapse rotation only when pickPhoto is visible, and cancels a running expand
    // first.
    private fun resetOperateIcon() {
        binding.apply {
            if (pickPhoto.visibility == VISIBLE) {
                showOperateAnimator.cancel()
                hideOperateAnimator.start()
            }
        }
    }

    override fun onClick(v: View) {
        binding.apply {
            when (v) {
                ivOperate -> {
                    // ivOperate toggles 3 and 0: from 3 it goes to 0, and from 0, 1 or 2 it goes
                    // to 3. ivRecord below does the same with 2.
                    currInputStatus = if (currInputStatus == 3) {
                        DEFAULT_INPUT_STATUS
                    } else {
                        3
                    }
                    updateInputStatus()
                }
                ivRecord -> {
                    currInputStatus = if (currInputStatus == 2) {
                        DEFAULT_INPUT_STATUS
                    } else {
                        2
                    }
                    updateInputStatus()
                }
                ivCallCall -> {
                    // isSelected means send mode; it is set by the text watcher in status 1 and by
                    // updateInputStatus. Otherwise the same button places a call. The field is not
                    // cleared here after sending.
                    if (binding.ivCallCall.isSelected) {
                        val text = etInput.text.toString()
                        if (text.isEmpty()) {
                            ToastUtil.show(resources.getString(R.string.im_message_chat_inputview5))
                            return
                        }
                        Logger.log("发送文字消息: $text")
                        inputOpCallback?.onSendText(text)
                    } else {
                        inputOpCallback?.onCallPhone()
                    }
                }
                ivPickPhoto -> {
                    // 相册操作
                    inputOpCallback?.onPickPhoto()
                }
                ivTakePhoto -> { // 拍照操作
                    inputOpCallback?.onTakePhoto()
                }
                ivCallGift -> { // 赠送礼物回调
                    inputOpCallback?.onGiftClick()
                }
            }
        }
    }

    // Hides the input placeholder, shrinks it to a height of 1 and drops the send state of
    // ivCallCall.
    fun resetInputPlace() {
        binding.apply {
            inputPlaceView.setGone()
            inputPlaceView.setHeight(1)
            ivCallCall.isSelected = false
        }
    }

    // Detaching stops and releases the MediaRecorder and drops it. Reading audioRecorder here
    // creates it if it was never used.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        audioRecorder.stopRecord()
        audioRecorder.recorder?.release()
        audioRecorder.recorder = null
    }

    fun setInputHint(hint: String) {
        binding.etInput.hint = hint
    }

    // Every call is optional through inputOpCallback; with no callback set, the actions do nothing
    // and recording is allowed to start.
    interface InputOpCallback {
        // 我要打电话事件
        fun onCallPhone()
        // 语音消息录制完毕
        fun onVoiceRecorded(voice: String)
        // 相册操作
        fun onPickPhoto()
        // 拍摄操作
        fun onTakePhoto()
        // 赠送礼物
        fun onGiftClick()
        // 发送文字消息
        fun onSendText(text: String)
        // 语音录制前判断，返回false将不进行录制
        fun canStartRecord(): Boolean
        // 语音录制取消
        fun onRecordCancelled()
    }

    /** [currInputStatus] under its other name. */
    var currentInputStatus: Int
        get() = currInputStatus
        set(value) {
            currInputStatus = value
        }

    /** [updateInputStatus] under its other name. */
    internal fun updateInputViewStatus() = updateInputStatus()
}
