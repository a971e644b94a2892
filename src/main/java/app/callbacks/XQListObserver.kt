/*
 * On a successful result, copies the returned list, or an empty list for null data, into
 * XQFragment's videoList and redraws. A failed result keeps the old list.
 */
package app.callbacks

import app.base.model.RequestResult
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.PP_VideoShowData

class XQListObserver(val fragment: XQFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(it: Any?) {
        it as RequestResult<*>
        if (it.success) {
            val list = it.data as List<PP_VideoShowData>?
            val members = if (list != null) ArrayList<PP_VideoShowData>(list) else ArrayList<PP_VideoShowData>()
            fragment.videoList = members
            fragment.updatePictures()
        }
    }
}
