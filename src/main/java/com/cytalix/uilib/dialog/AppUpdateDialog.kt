/*
 * Shows an app update prompt with the new version string, a RecyclerView of change notes taken
 * from AppVersionData.appDesc, a progress bar reset to zero, and an update button whose clicks go
 * to an AppUpdateClickListener built with this dialog. setupContent sets the adapter first, then
 * copies the notes into contentList and notifies it, because the adapter reads that backing list
 * directly. With forceUpdate set, back presses are also ignored.
 */
package com.cytalix.uilib.dialog

import app.dialog.gift.AppUpdateClickListener
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppInitializer
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogUpdateBinding
import com.cytalix.uilib.databinding.ItemUpdateContentBinding
import com.cytalix.uselib.bianjava.AppVersionData
import com.cytalix.uselib.dialog.BaseBindingDialog

class AppUpdateDialog(val activity: Activity, val appVersion: AppVersionData, val forceUpdate: Boolean = false) :
    BaseBindingDialog<DialogUpdateBinding>(activity) {
    val updateListener by lazy {
        AppInitializer()
    }

    override fun setupContent() {
        setCanceledOnTouchOutside(false)
        viewBinding.run {
            downloadProgress.progress = 0
            // Math.random() returns a value in [0, 1), so the count is an int from 80 to 99; for
            // example, 0.37 gives 87.4, which truncates to 87. The "%" is passed as a second
            // format argument.
            tvUpdateCount.text = activity.getString(R.string.update_count, (80 + Math.random() * 20).toInt(), "%")
            tvNewVersion.text = appVersion.appVerStr
            rcUpdateContent.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            mAdapter = ContentAdapter()
            rcUpdateContent.adapter = mAdapter

            // The close icon still dismisses even when forceUpdate is set.
            ivCloseUpdate.setOnClickListener { dismiss() }
            tvUpdateNow.setOnClickListener(AppUpdateClickListener(this@AppUpdateDialog))
        }
        contentList.addAll(appVersion.appDesc)
        mAdapter.notifyDataSetChanged()
        if (forceUpdate) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private lateinit var mAdapter: ContentAdapter
    private val contentList = ArrayList<String>()

    inner class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return contentList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only creates ContentViewHolder instances.
            holder as ContentViewHolder
            holder.binding.tvContentItem.text = contentList[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemUpdateContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ContentViewHolder(binding)
        }

        inner class ContentViewHolder(val binding: ItemUpdateContentBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
