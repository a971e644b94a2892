package app.callbacks

import app.base.model.RequestResult
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.video.LiMeMember

class XQListObserver(val fragment: XQFragment) : androidx.lifecycle.a0_2 {
    override fun onChanged(it: Any?) {
        it as RequestResult
        // A failed result leaves videoList unchanged. Null data becomes an empty list, and
        // otherwise the data is copied into a new ArrayList.
        if (it.success) {
            val list = it.data as List<LiMeMember>?
            val members = if (list != null) ArrayList<LiMeMember>(list) else ArrayList<LiMeMember>()
            fragment.videoList = members
            fragment.updatePictures()
        }
    }
}
