package player

import android.app.Dialog
import android.content.Context
import app.chat.BlockActionLambda
import app.chat.BlockTipLambda
import app.dialog.DialogStack
import app.loading.LoadingState
import app.moment2.ReportMomentLambda
import app.moment2.ShowToastLambda
import app.moment2.reportMoment
import app.usecase.block.blockAction
import com.cytalix.uselib.bianjava.BlockAction
import com.cytalix.uselib.bianjava.MomentEntity
import androidx.appcompat.app.AlertDialog
import com.cytalix.uselib.dialog.ReportImageDialog
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import com.dradabex.moment_lib.R

/**
 * The moment screens' action dialogs (report the user or the moment, block or unblock the user,
 * delete the moment). Each one shown is kept on the "moment" dialog stack, so dismissAll closes
 * them all when the screen goes away; the requests go through the app's request loader.
 */
object MomentDialogs {

    private const val STACK_TAG = "moment"

    private val stack: DialogStack
        get() = DialogStack.DialogStackRegistry.getOrCreate(STACK_TAG)

    /** The context the dialogs are built on; restore sets it again after dismissAll. */
    private var hostContext: Context? = null

    private fun show(dialog: Dialog) {
        stack.showSingle(dialog, true)
    }

    private fun confirm(context: Context, content: String, onConfirm: () -> Unit) {
        hostContext = context
        show(
            AlertDialog.Builder(context)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
                .create()
        )
    }

    /** Asks for a reason and reports the moment's author with it. */
    fun showReportUserDialog(context: Context, moment: MomentEntity?) {
        val accountId = moment?.accountId ?: return
        hostContext = context
        val success = context.getString(R.string.uilib_report_success)
        val failed = context.getString(R.string.uilib_report_failed)
        show(ReportImageDialog(context) { reason ->
            LoadingState.loader?.request(
                {
                    PP_NetManager.getApi().report(
                        targetAccountId = accountId,
                        body = PP_RequestBodyFactory.buildReportBody(reason, emptyArray(), 0)
                    )
                },
                { _: String -> app.download.ToastUtil.show(success) },
                ShowToastLambda(failed),
                false,
                true
            )
        })
    }

    /** Confirms, then blocks the account ("don't know this person"). */
    fun showBlockUserDialog(context: Context, accountId: Int) {
        confirm(context, context.getString(R.string.moment_menu_block_user) + "?") {
            val action = BlockAction(accountId, true)
            LoadingState.loader?.request({ blockAction(action) }, BlockActionLambda(action, 2), BlockTipLambda(action, 3), false, true)
        }
    }

    /** Confirms, then reports the moment. */
    fun showReportMomentDialog(context: Context, moment: MomentEntity) {
        confirm(context, context.getString(R.string.moment_menu_report_moment) + "?") {
            LoadingState.loader?.request(
                { reportMoment(moment.momentId) },
                ReportMomentLambda(context.getString(R.string.uilib_report_success), moment.momentId, moment.isPaidMoment),
                ShowToastLambda(context.getString(R.string.uilib_report_failed)),
                false,
                true
            )
        }
    }

    /** Confirms the deletion; onConfirm deletes. */
    fun showDeleteMomentDialog(context: Context, momentId: Int, onConfirm: () -> Unit) {
        confirm(context, context.getString(R.string.moment_remind_delete), onConfirm)
    }

    /** Confirms, then lifts the block on the account; onSuccess runs once the server agreed. */
    fun showCancelBlockUserDialog(context: Context, accountId: Int, onSuccess: () -> Unit = {}) {
        confirm(context, context.getString(R.string.cz_UnblockUser) + "?") {
            val action = BlockAction(accountId, false)
            val done = BlockActionLambda(action, 2)
            LoadingState.loader?.request(
                { blockAction(action) },
                { data: Any? ->
                    done(data)
                    onSuccess()
                },
                BlockTipLambda(action, 3),
                false,
                true
            )
        }
    }

    /** Closes every dialog shown. */
    fun dismissAll() {
        stack.dismissAll()
    }

    /** After dismissAll: the next dialogs are built on this context. */
    fun restore(context: Context) {
        hostContext = context
    }

    /** The screen is gone: its dialogs are closed and the stack and context dropped. */
    fun release() {
        DialogStack.DialogStackRegistry.release(STACK_TAG)
        hostContext = null
    }
}
