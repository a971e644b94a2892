/*
 * Click handler picked by kind. Kind 0 forwards an item click from a MultiGiftAnchorAdapter row.
 * Any other kind opens a web page from b's addressUrl in a QidongActivity.
 */
package app.lime.audience

import android.content.Intent
import android.view.View
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.act.WebActivity
import com.cytalix.uselib.bianjava.Activity
import app.base.BaseListAdapter.BindingViewHolder

class MultiClickListener(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0-> {
                val adapter = first as MultiGiftAnchorAdapter
                val vh = second as BindingViewHolder<*>
                // Position is read at click time, not at bind time.
                adapter.clickHandler.onItemClick(vh.adapterPosition)
            }
            else->{
                val b = first as Activity
                val activity = second as QidongActivity
                // Without a URL the click is ignored and the countdown keeps running.
                if(b.addressUrl.isNullOrEmpty()) return
                // The countdown is stopped before leaving for the web page.
                activity.countdownJob?.cancel(null)
                activity.startActivity(
                    Intent(
                        activity,
                        WebActivity::class.java
                    ).putExtra("openUrl", b.addressUrl)
                        .putExtra("title", b.name ?: "")
                        .putExtra("needBackToMainActivity", true)
                )
            }
        }
    }
}
