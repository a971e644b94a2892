/*
 * Serves two unrelated callbacks through one owner, which is cast differently in each. A list-item
 * click on a SearchFragment result opens the anchor details screen. An activity result on a
 * ProxyBillingActivityV2 forwards the billing response code and extras, then finishes the
 * activity. Each method needs the owner to have the matching type, or the cast throws a
 * ClassCastException.
 */
package app.callbacks

import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzb
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.SearchFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import app.dialog.ActionListener

class AnchorSelectCallback(val owner: Any) :
    ActionListener,
    e.a_2 {
    override fun onItemClick(position: Int) {
        val fragment = owner as SearchFragment
        val adapter = fragment.resultAdapter
        if (adapter != null) {
            val items = adapter.items
            if (items != null) {
                // getOrNull turns an out-of-range position into null, so that click does nothing
                // instead of throwing.
                val person = items.getOrNull(position) as PP_PersonData?
                if (person != null) {
                    val arguments = Bundle()
                    arguments.putSerializable("anchorInfo", person)
                    arguments.putBoolean("isFromLive", false)
                    arguments.putString("from", "search")
                    val detailsFragment = AnchorDetailsFragment()
                    detailsFragment.arguments = arguments
                    fragment.startActRootFragment(detailsFragment)
                }
            }
        }
    }

    override fun onActivityResult(result: Any) {
        val activityResult = result as ActivityResult
        val activity = owner as ProxyBillingActivityV2
        val intent = activityResult.data
        val responseCode = zzb.zze(intent, "ProxyBillingActivityV2").responseCode
        activity.c?.send(responseCode, intent?.extras)
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK. A canceled result or a nonzero billing code is only logged
        // here, because the response was already sent above.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode",
            )
        }
        activity.finish()
    }
}
