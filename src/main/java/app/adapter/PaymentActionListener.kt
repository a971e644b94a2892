/*
 * Routes a click to the owning EditPicAdapter's callback: action 1 requests adding a picture, any
 * other action reports the picture at index action minus one.
 */
package app.adapter

import android.view.View

class PaymentActionListener(
    private val action: Int,  // 1:上传，其余:图片操作（对应索引 action - 1）
    private val owner: EditPicAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(owner) {
            if (action == 1) callback.onAddClick() else {
                try {
                    // An index outside pics throws here, and the catch below only prints the
                    // trace, so such a click does nothing.
                    callback.onPicClick(action - 1, pics[action - 1])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
