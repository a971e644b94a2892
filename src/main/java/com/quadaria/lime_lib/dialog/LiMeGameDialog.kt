/*
 * Shows the game records in a config in a four-column grid inside a bottom dialog that the user
 * cannot cancel. setupContent reads config once and submits its records, and tapping a record
 * calls clickUser and then dismisses the dialog. The gameConfig setter only replaces the held
 * config and does not resubmit the list, so a change made after setup is not shown until
 * setupContent runs again.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.DialogActionClickListener3
import app.lime.audience.RecordAdapter
import com.quadaria.lime_lib.databinding.DialogLimeGameBinding
import com.cytalix.uselib.bianjava.multi.GameConfigEntity
import com.cytalix.uselib.bianjava.multi.Recored
import com.cytalix.uselib.dialog.BaseBindingDialog

/**
 *
 * 直播间游戏战绩
 */
class LiMeGameDialog(
    context: Context,
    private var config: GameConfigEntity?,
    private val clickUser: (record: Recored) -> Unit
) : BaseBindingDialog<DialogLimeGameBinding>(context) {

    var recordAdapter: RecordAdapter? = null

    override fun setupContent() {
        mode = MODE_HEIGHT
        contentView = viewBinding.viewBottom

        hideSystemBars()
        applyBottomStyle()
        // Back presses and outside taps cannot close it, so a record tap is the one way out shown
        // here, and that tap dismisses the dialog after reporting the record.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        viewBinding.dlgRv.layoutManager = GridLayoutManager(context, 4)
        recordAdapter = RecordAdapter(context) { record ->
            clickUser(record)
            dismiss()
        }
        viewBinding.dlgRv.adapter = recordAdapter
        // config is read only here, and with a null config null is submitted to the adapter.
        recordAdapter?.submitList(config?.recoreds)

        viewBinding.dlgViewTop.setOnClickListener(DialogActionClickListener3(this, 3))
    }

    override fun applyBottomInset(height: Int) {
        val v = viewBinding.viewBottom
        val lp = (v.layoutParams as LinearLayout.LayoutParams).apply {
            this.height = height
        }
        v.layoutParams = lp
    }

    /** The room's game list (config) under the name the room screen sets it by. */
    var gameConfig: GameConfigEntity?
        get() = config
        set(value) {
            config = value
        }
}
