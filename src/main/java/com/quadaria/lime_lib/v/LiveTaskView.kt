/*
 * Shows a live-room task panel: a pager with a marquee text page and a progress page, plus an open
 * background whose first line and progress bar mirror those pages. Callers set the total with
 * setProgressMax, then push progress with setCur and task text with setMoveText. setCur writes
 * both the pager page and the open copy, and setMoveText refreshes the open line only while the
 * background is visible. A coroutine started in init is cancelled, and the cover view and modify
 * callback are dropped, when the view leaves the window.
 */
package com.quadaria.lime_lib.v

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.callbacks.ActionClickListener
import app.callbacks.LiveTaskClickListener

import app.live.ui2.CancelClickListener
import app.live.ui2.InitViewPagerCoroutine
import app.live.ui2.OpenBgClickListener

import app.ui.setGone
import app.ui.setVisible

import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LiveTaskLayoutBinding

import adapter.PagePagerAdapter

import app.billing.ScopeFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveTaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding = LiveTaskLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var coverView: View? = null
    /**
     * The order is fixed by init: index 0 is the marquee page and index 1 the progress page, and
     * every lookup goes by these indexes through getOrNull.
     */
    private val taskViews = ArrayList<View>()//任务UI

    var from = ""

    /**
     * Reset to a no-op on detach, so the view stops holding whatever the lambda captured.
     */
    var onModifyClick: () -> Any = {}
    var job: Job? = null

    /**
     * Called once the open background shows (LiveTaskClickListener): fills its first line with the
     * marquee's task text, as setMoveText does while it is open.
     */
    fun hide() = updateLine1()

    init {
        //直播间任务
        binding.openBg.setOnClickListener(OpenBgClickListener())
        binding.ltlView.setOnClickListener(LiveTaskClickListener(this, 1))
        binding.ivModify.setOnClickListener(ActionClickListener(this, 4))
        LayoutInflater.from(getContext()).inflate(R.layout.layout_task_marquee, null)!!.let {
            taskViews.add(it)
        }
        LayoutInflater.from(getContext()).inflate(R.layout.layout_task_progress, null)!!.let {
            taskViews.add(it)
        }
        binding.ltlVp.adapter = PagePagerAdapter(taskViews)//任务播放
        binding.ltlVp.offscreenPageLimit = 1
        // Kept in job so onDetachedFromWindow can cancel it.
        job = ScopeFactory().launch { InitViewPagerCoroutine(this@LiveTaskView)() }
    }

    public fun setProgressMax(max: Int, cancelView: View) {
        // A max of 0 means no task, so the whole view takes the setGone path; any other value
        // shows it.
        if (max == 0) {
            setGone()
        } else {
            setVisible()
        }
        taskViews.getOrNull(1)?.findViewById<ProgressBar>(R.id.ltp_progress)?.max = max
        binding.progressTaskOpen.max = max
        // The cancel view replaces any earlier one and is cleared again on detach.
        this.coverView = cancelView
        this.coverView?.setOnClickListener(CancelClickListener(this, cancelView))

    }

    private fun updateLine1() {
        var task = ""
        taskViews.getOrNull(0)?.let {
            task = it.findViewById<MarqueeTextView>(R.id.ltm_tvMarquee)?.text?.toString() ?: ""
        }
        binding.tvLine1.text = task
        binding.tvLine1.isSelected = true
        // After the first set, the posted step puts the task and a space before the line's text,
        // so "Gift x3" ends as "Gift x3 Gift x3"; isSelected is set so a marquee-ellipsized
        // TextView can scroll.
        binding.tvLine1.post {
            val sb = StringBuilder(task)
            sb.append(" ")
            sb.append(binding.tvLine1.text)
            binding.tvLine1.text = sb.toString()
        }
    }

    fun setCur(position: Int) {
        binding.progressTaskOpen.progress = position
        // Reads max from the progress page's bar, so setProgressMax(10) then setCur(3) makes both
        // labels read "3/10"; if that bar is not found the label reads "3/null".
        binding.progressTvOpen.text =
            "${position}/${taskViews.getOrNull(1)?.findViewById<ProgressBar>(R.id.ltp_progress)?.max}"

        taskViews.getOrNull(1)?.let { view ->
            view.findViewById<ProgressBar>(R.id.ltp_progress)?.progress = position
            view.findViewById<TextView>(R.id.ltp_progress_tv).text =
                "${position}/${taskViews.getOrNull(1)?.findViewById<ProgressBar>(R.id.ltp_progress)?.max}"
        }

    }

    fun setMoveText(content: String) {
        taskViews.getOrNull(0)?.findViewById<MarqueeTextView>(R.id.ltm_tvMarquee)?.text = content
        // While the open background is not visible, only the marquee page changes here.
        if (binding.openBg.visibility == View.VISIBLE) {
            updateLine1()
        }
    }

    override fun onDetachedFromWindow() {
        coverView = null
        onModifyClick = {}
        job?.cancel(null)
        super.onDetachedFromWindow()
    }

}
