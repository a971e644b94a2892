/*
 * Handles clicks for two adapters, picked by the integer ownerContainer1. Mode 0 toggles the
 * selection in a LabelAdapter; any other mode opens a chat with the account behind a cost record.
 */
package app.lime.audience

import android.view.View
import app.adapter.CostRecordAdapter
import app.base.BaseListAdapter
import app.chat.ChatFragmentFactory
import com.cytalix.uselib.bianjava.CostRecordData
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.TopData

class LabelClickListener(
    val ownerContainer: BaseListAdapter<*, *>,
    val targetContainer: TopData,
    val ownerContainer1: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (ownerContainer1) {
            0 -> {
                val adapter = ownerContainer as LabelAdapter
                val model = targetContainer as EventLabel
                // Tapping the already selected title clears it and reports null, while any other
                // tap selects the label. The full rebind then moves the check mark.
                if (adapter.selectedTitle == model.title) {
                    adapter.selectedTitle = null
                    adapter.selectCallback.invoke(null)
                } else {
                    adapter.selectedTitle = model.title
                    adapter.selectCallback.invoke(model)
                }
                adapter.notifyDataSetChanged()
            }

            else -> {
                val recordAdapter = ownerContainer as CostRecordAdapter
                val record = targetContainer as CostRecordData
                // Only accountId is set on the new PP_PersonData before it is passed to
                // ChatFragmentFactory with 0.
                val ppPersonData = PP_PersonData()
                ppPersonData.accountId = record.objAccountId
                val fragment = ChatFragmentFactory.newInstance(ppPersonData, 0)
                recordAdapter.activity.startRootFragment(fragment)
            }
        }
    }
}
