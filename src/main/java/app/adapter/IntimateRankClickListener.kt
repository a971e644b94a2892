/*
 * Handles a tap on a ranking row's user avatar. For a hidden user (status 1) it shows a toast
 * string; otherwise it passes the holder's current adapter position to the adapter's
 * clickListener.
 */
package app.adapter

import android.view.View
import com.cytalix.uilib.R
import com.cytalix.uselib.bianjava.IntimateRankInfo
import app.base.BaseListAdapter
import app.download.ToastUtil

class IntimateRankClickListener(val rankInfo: IntimateRankInfo,
                                val adapter: IntimateRankAdapter,
                                val holder: BaseListAdapter.BindingViewHolder<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (rankInfo.userHideStatus == 1){
            val toast1: String = adapter.context.resources.getString(R.string.uilib_a_phb2)
            ToastUtil.showToast(toast1)
        } else {
            adapter.clickListener.onItemClick(holder.adapterPosition)
        }
    }
}
