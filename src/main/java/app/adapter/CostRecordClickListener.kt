/*
 * Toggles the record's open flag on each click and asks the owning adapter to rebind that row's
 * cost type from the updated data.
 */
package app.adapter

import android.view.View
import com.cytalix.uselib.bianjava.CostRecordData
import app.base.BaseListAdapter
import com.cytalix.uilib.databinding.ItemXfjlBinding

class CostRecordClickListener(val holder: BaseListAdapter.BindingViewHolder<ItemXfjlBinding>, val data: CostRecordData, val adapter: CostRecordAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {

        val itemView = holder.itemView
        data.isOpen = !data.isOpen

        adapter.bindCostType(holder, data);

    }

}
