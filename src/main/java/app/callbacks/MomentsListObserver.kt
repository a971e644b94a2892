/*
 * Reacts to request results for two fragments chosen by kind. Kind 0 takes a person load on the
 * anchor details page and starts loading that account's moments. Any other kind hands a successful
 * list result to the video fragment's PK contribution view.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.frag.AnchorDetailsMomentsFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import com.quadaria.lime_lib.frag.LiMeVideoFragment
import jm.NetProperty
import app.viewmodel3.PersonDetailViewModel

class MomentsListObserver(private val owner: TopVMFragment<*, *>,private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val b = t as RequestResult<*>
        when (kind) {
            0 -> { val a = owner as AnchorDetailsMomentsFragment
                if (b.success) {
                    // pageIndex holds the account id here. Example: an old value of 0 always
                    // loads; old 42 and new 42 returns without reloading; old 42 and new 7 loads
                    // for 7.
                    val old = a.pageIndex
                    a.pageIndex = (b.data as PP_PersonData?)?.accountId ?: 0
                    if (old != 0 && old == a.pageIndex) return
                    // Both branches request page 0 for the same id; isSh only picks which
                    // view-model call is used.
                    if(NetProperty.isSh()){
                        (a.viewModel2 as PersonDetailViewModel).getMoment(a.pageIndex, 0)
                    }else{
                        (a.viewModel2 as PersonDetailViewModel).getMomentListByAccountId(a.pageIndex, 0)
                    }
                }
            }
            else -> { val a = owner as LiMeVideoFragment
                // Failures and null data are ignored and leave the current view as it is.
                if (!b.success) return
                val resultList = b.data as List<*>?
                if (resultList == null) return
                a.showPkContribution(resultList, isHas = false)
            }
        }
    }
}
