/*
 * A bottom dialog that lists event labels. They come from the labels passed in when from is
 * "anchor", and from UserSession.eventLabels for any other from value. setupContent and
 * refreshList pick the source the same way and show the empty layout instead of the list when the
 * source is null or empty. Only refreshList makes the list visible again, so call it after labels,
 * the session or the source type change. Selections reach selectCallback through LabelAdapter.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.UserSession
import app.lime.audience.LabelAdapter
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.databinding.LimeDialogMetalListBinding
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.dialog.BaseBindingDialog

/**
 * 标签管理对话框
 */
class LiMeMetalListDialog(
    context: Context,
    private val ownerId: String? = null,
    private val selectCallback: (EventLabel) -> Unit,
    var labels: List<EventLabel>? = null,
    private val multiSelect: Boolean = true,
    private var from: String = "user" // 数据源类型：user-用户标签，anchor-主播标签
) : BaseBindingDialog<LimeDialogMetalListBinding>(context) {

    private var adapter: LabelAdapter? = null

    override fun setupContent() {
        mode = MODE_HEIGHT
        contentView = viewBinding.viewBottom
        applyBottomStyle()

        val rcMetal = viewBinding.rcMetal
        val layEmpty = viewBinding.layEmpty

        rcMetal.layoutManager = LinearLayoutManager(context)
        // LabelAdapter may pass a null label, and those nulls are dropped so selectCallback only
        // receives a real label.
        adapter = LabelAdapter(context, ownerId, { label -> if (label != null) selectCallback(label) }, multiSelect)
        rcMetal.adapter = adapter

        // 根据数据源类型加载不同的数据
        if (from == "anchor") {
            // 主播标签，使用传入的labels数据
            if (labels.isNullOrEmpty()) {
                setGone(rcMetal)
                setVisible(layEmpty)
            } else {
                // The isNullOrEmpty check just above rules out null, and labels is re-read because
                // it is a public var.
                adapter?.submitList(labels!!)
            }
        } else {
            // 用户标签，从UserSession获取
            val labels = UserSession.eventLabels

            // 更新界面
            if (labels.isNullOrEmpty()) {
                // 隐藏列表，显示空提示
                setGone(rcMetal)
                setVisible(layEmpty)
            } else {
                adapter?.submitList(labels)
            }
        }
    }

    override fun applyBottomInset(height: Int) {
        val v = viewBinding.viewBottom
        val lp = (v.layoutParams as LinearLayout.LayoutParams).apply {
            this.height = height
        }
        v.layoutParams = lp
    }

    /**
     * Unlike setupContent, this sets both views every time. For example, if the session had no
     * labels at setup, the empty layout is shown. When labels arrive later, this call shows
     * rcMetal, hides layEmpty and submits them.
     */
    fun refreshList() {
        val rcMetal = viewBinding.rcMetal
        val layEmpty = viewBinding.layEmpty

        // Any from value other than "anchor", not only "user", reads the session labels.
        if (from == "anchor") {
            // 主播标签刷新，使用传入的labels数据
            if (labels.isNullOrEmpty()) {
                setGone(rcMetal)
                setVisible(layEmpty)
            } else {
                setVisible(rcMetal)
                setGone(layEmpty)
                adapter?.submitList(labels!!)
            }
        } else {
            // 用户标签刷新，从UserSession获取
            val updatedLabels = UserSession.eventLabels

            // 更新界面
            if (updatedLabels.isNullOrEmpty()) {
                // 隐藏列表，显示空提示
                setGone(rcMetal)
                setVisible(layEmpty)
            } else {
                setVisible(rcMetal)
                setGone(layEmpty)
                adapter?.submitList(updatedLabels!!)
            }
        }
    }

    /** Shows the labels again, e.g. after the list was fetched. */
    fun refresh() = refreshList()

    /** The label source, user or anchor, held in from. */
    var sourceType: String
        get() = from
        set(value) {
            // Changing the source here reloads nothing. It takes effect on the next refreshList.
            from = value
        }
}
