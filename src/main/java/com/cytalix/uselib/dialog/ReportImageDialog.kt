/*
 * Shows a bottom sheet listing report reasons and returns the chosen ones as one newline-separated
 * string. setupContent fills the adapter with eight fixed reasons, the last being the free-text
 * option; every selection change and every edit recomputes whether Done is enabled and dimmed.
 * Done joins the selected reasons, shows a success toast, passes the string to
 * reasonSelectedCallBack and closes. The inset and bar overrides adjust padding and margin around
 * the content, and showLoading and hideLoading toggle a reusable busy indicator.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.ReportImageAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogReportImageBinding
import app.ui.gone
import app.ui.setHeight
import app.ui.visible

class ReportImageDialog(
    context: Context,
    private val reasonSelectedCallBack: (String) -> Unit,
) : BaseBindingDialog<DialogReportImageBinding>(context) {

    /**
     * Assigned in setupContent; its selectedPositions drives the Done state, the text box and the
     * result.
     */
    internal lateinit var adapter:ReportImageAdapter

    val reasons: ArrayList<String> = ArrayList<String>()


    override fun setupContent() {
        applyBottomStyle()
        // Height is 0.73 of ScreenUtils.getScreenHeight(); for example, 2000 gives 1460.
        viewBinding.llRoot.setHeight((ScreenUtils.getScreenHeight() * 0.73).toInt())

        binding.rvBody.layoutManager = LinearLayoutManager(context)

        binding.rvBody.isNestedScrollingEnabled = false


        // Done starts disabled because nothing is selected yet.
        binding.tvDone.isEnabled = false

        val list = arrayListOf(
            context.getString(R.string.fake_photo_string),
            context.getString(R.string.rude_or_abusive_behavior_string),
            context.getString(R.string.inappropriate_content_string),
            context.getString(R.string.scam_or_commercial_string),
            context.getString(R.string.identity_based_hate_string),
            context.getString(R.string.underage_string),
            context.getString(R.string.not_interested_string),
            context.getString(R.string.other_string)
        )
        adapter = ReportImageAdapter(context) { _, _ ->
            // 最后一项为“其他”，选中时显示输入框
            val isOtherSelected = adapter.selectedPositions.contains(list.size - 1)
            // With the last item selected, Done needs non-empty text whatever else is chosen; for
            // example, selecting items 0 and 7 with an empty box keeps Done disabled at alpha 0.5.
            if (isOtherSelected) {
                binding.clEditRoot.visible()
                if (binding.edContent.text.toString().length > 0) {
                    binding.tvDone.isEnabled = true
                    binding.tvDone.alpha = 1f
                } else {
                    binding.tvDone.isEnabled = false
                    binding.tvDone.alpha = .5f
                }
                // Posted so fling runs on the scroll view after the layout change from showing the
                // text box.
                binding.svBody.post { binding.svBody.fling(0) }
            } else {
                binding.clEditRoot.gone()
                if (adapter.selectedPositions.isNotEmpty()) {
                    binding.tvDone.isEnabled = true
                    binding.tvDone.alpha = 1f
                } else {
                    binding.tvDone.isEnabled = false
                    binding.tvDone.alpha = .5f
                }
            }
        }
        binding.rvBody.adapter = adapter

        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length out of 300, for example 12/300; Done is
                // enabled here only when the last item is selected and the text is non-empty.
                binding.tvCount.text = "${s.toString().length}/300"
                if (adapter.selectedPositions.contains(list.size - 1) && s.toString().length > 0) {
                    binding.tvDone.isEnabled = true
                    binding.tvDone.alpha = 1f
                } else {
                    binding.tvDone.isEnabled = false
                    binding.tvDone.alpha = .5f
                }
            }

        })
        // Eight reasons are submitted, so position 7 is the free-text item checked above.
        adapter.submitList(list)

        binding.tvDone.setOnClickListener {
            var reasonString=""
            // Reasons are appended in the order selectedPositions yields them, each followed by a
            // newline; the last item contributes its fixed prefix plus the typed text.
            for (index in adapter.selectedPositions) {
                if (index == list.size - 1) {
                    reasonString += "其他：${binding.edContent.text.toString()}\n"
                } else {
                    // Other reasons are read from the tvTitle view of the row's bound view holder
                    // rather than from list.
                    reasonString += binding.rvBody.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.tvTitle).getText() as String + "\n"
                }
            }

            Toast.makeText(context, context.getString(R.string.successfully_reported_string), Toast.LENGTH_SHORT).show()
            // The toast is shown before the callback receives the joined string.
            reasonSelectedCallBack.invoke(reasonString)

            // 关闭弹框
            dismiss()
        }

    }

    override fun applyBottomInset(inset: Int) {
        // Any inset above SizeUtils.dp2px(24f) is reduced by that amount; otherwise it is used whole. For
        // example, with SizeUtils.dp2px(24f) at 72, an inset of 100 gives 28 and an inset of 60 gives 60.
        val contentPaddingBottom = if (inset > SizeUtils.dp2px(24f)) {
            inset - SizeUtils.dp2px(24f)
        } else {
            inset
        }
        binding.llContent.setPadding(
            binding.llContent.paddingLeft,
            binding.llContent.paddingTop,
            binding.llContent.paddingRight,
            contentPaddingBottom
        )
    }

    override fun onBarVisibilityChanged(height: Int, visible: Boolean) {
        val params: LinearLayout.LayoutParams = binding.svBody.layoutParams as LinearLayout.LayoutParams
        // Only the part of height above SizeUtils.dp2px(69f) becomes margin. With that at 207, a height of
        // 300 gives 93. The visible flag is not used.
        if (height > SizeUtils.dp2px(69f)) {
            params.bottomMargin = height - SizeUtils.dp2px(69f)
        } else {
            params.bottomMargin = 0
        }
        binding.svBody.layoutParams = params
    }

    /** The busy indicator shown over the dialog while a report is being sent. */
    private var loadingDialog: app.ui.view.LoadingDialog? = null

    /** Shows the busy indicator and blocks Done until the report has been answered. */
    fun showLoading() {
        binding.tvDone.isEnabled = false
        // Created on first use and reused by later calls.
        if (loadingDialog == null) loadingDialog = app.ui.view.LoadingDialog(context)
        loadingDialog?.show()
    }

    /** Hides the busy indicator and lets Done be pressed again. */
    fun hideLoading() {
        loadingDialog?.dismiss()
        binding.tvDone.isEnabled = true
    }
}
