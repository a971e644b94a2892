/*
 * Observes a LiveData for one of two fragments chosen by kind. Kind 0 takes a new cover string for
 * the edit screen. Any other kind takes a request result on the video screen and takes back a like
 * on the current video.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.actions.UserSession
import app.base.model.RequestResult
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.frag.EditFragment
import com.cytalix.uilib.frag.SPX2Fragment

class EditCoverObserver(private val owner: TopVMFragment<*, *>,private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
     when (kind) {
         0 -> { t as String?
             val a = owner as EditFragment
             // A null value leaves the stored cover and the pictures untouched. refreshPictures
             // runs after the session field is set, so it reads the new value.
             if (t != null) {
                 UserSession.currentPerson()?.corver = t
                 a.refreshPictures()
             }
         }
         else -> { t as RequestResult<*>
             val a = owner as SPX2Fragment
                 // Only a successful result lowers the count and updates the label and selection,
                 // and then posts the changed video on the event bus.
                 if (t.success) {
                     a.currentVideo?.apply {
                         isLiked = false
                         likes -= 1
                         a.binding.tvLike.text = likes.toString()
                         a.binding.tvLike.isSelected = isLiked
                         // 发送点赞状态改变的消息
                         EventBusHelper.post(EventMessage("EVENT_SPX_CHANGE", this))
                     }
                 }
             }
         }
    }
}
