package com.quadaria.lime_lib.dialog

import android.content.Context
import android.content.DialogInterface
import callback.FollowStateHolder
import com.quadaria.lime_lib.databinding.DialogLiveSpinBinding
import com.quadaria.lime_lib.widget.SpinView
import com.cytalix.uselib.bianjava.TurnTableBean
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.ui.setGone
import app.ui.setVisible
import kotlinx.coroutines.Job

//大转盘


class LiveSpinDialog(
    context: Context,
    val isHost: Boolean = false,
    val spinCallback: FollowStateHolder
) : ViewBindingDialog<DialogLiveSpinBinding>(context), SpinView.AnimCallback {

    var turnTableBean: TurnTableBean? = null
    private var pendingSpin: Job? = null

    override fun setupContent() {

        viewBinding.spinView.setSpinCallback(spinCallback)
        viewBinding.spinView.setAnimCallback(this)
        //点击开始抽
        viewBinding.ivSpinEdit.setOnClickListener {
            // With no bean loaded, both comparisons are false, so no tip shows before data
            // arrives. A zero in either count is enough to show it.
            if (turnTableBean?.repeat_times == 0 || turnTableBean?.repeat_free_times == 0) {
                LiMeFRoomDialog(context).show("暂无抽奖次数")
            }
        }
        //点击是否开启抽奖权限
        viewBinding.spinSwitch.setOnCheckedChangeListener { _, _ ->
        }
        //非主播隐藏主播操作区
        if (!isHost){
            viewBinding.hostGroup.setGone()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewBinding.tvSpinTitle.isSelected = false
        // Dismissal hands null to any pending spin and hides the result layout, so a reopened
        // dialog starts without the last result.
        pendingSpin?.cancel(null)
        viewBinding.spinResultLay.layResult.setGone()
    }

    override fun onSpinStart() {
        // During a spin, back and outside touches cannot close the dialog and interceptView covers
        // the content. onSpinEnd undoes all four.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        viewBinding.interceptView.setVisible()
        viewBinding.ivSpinEdit.isEnabled = false
    }

    override fun onSpinEnd() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        viewBinding.interceptView.setGone()
        viewBinding.ivSpinEdit.isEnabled = true
    }

    /** The room's listener for the wheel's spins (see FollowStateHolder). */
    interface SpinListener : FollowStateHolder

    /** Told when the dialog is closed. */
    var callback: (() -> Unit)? = null

    /** Whether this user may turn the wheel now (the room's switch aside). */
    var canTurn = true

    init {
        setOnDismissListener { callback?.invoke() }
    }

    /** The go button's check: the turntable's items have arrived. */
    fun checkDataComplete(): Boolean = !turnTableBean?.turnTableInfoList.isNullOrEmpty()

    /** Spins the wheel to the item the server chose. */
    fun stopAt(index: Int) {
        viewBinding.spinView.startSpin(index)
    }
}
