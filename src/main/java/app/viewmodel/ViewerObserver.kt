/*
 * Applies LiveData changes to a fragment chosen by kind. For 0, a Boolean turns swiping on the
 * ImageViewerDialog's pager on or off, and null counts as on. For any other value, a successful
 * request result shows the report toast and dismisses the multi-op fragment's dialog by its key.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

import app.base.model.RequestResult
import app.download.ToastUtil

class ViewerObserver (val fragment: Fragment, val kind:Int): Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> {
                val dialog = fragment as ImageViewerDialog
                val enabled = p0 as Boolean?
                dialog.binding.viewer.isUserInputEnabled = enabled ?: true
            }
            else->{
                val multiOp = fragment as LiMeMultiOpFragment
                val result = p0 as RequestResult<*>
                if (result.success == true) {
                    ToastUtil.show(multiOp.getString(R.string.f_room_multi_report))
                    LiMeDelegate.dialogManager.dismiss(multiOp.dialogKey)
                }
            }
        }
    }
}
