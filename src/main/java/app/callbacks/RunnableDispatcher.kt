/*
 * One Runnable does one of two jobs, picked by kind. Kind 0 sizes the pagCall view from the call
 * button's width, and any other kind hands a cache removal notification to its listener. The casts
 * of first and second must match the kind.
 */
package app.callbacks

import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.cytalix.uilib.databinding.FragmentAnchorDetailsBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment

class RunnableDispatcher(
    private val kind: Int,
    private val first: Any,   // AnchorDetailsFragment / RemovalListener
    private val second: Any   // binding / RemovalNotification
) : Runnable {
    override fun run() {
        when (kind) {
            // 按 layoutBtnCall 的宽度调整 pagCall 的宽高。
            0 -> {
                val fragment = first as AnchorDetailsFragment
                val it = second as FragmentAnchorDetailsBinding
                val width = (fragment.getBinding() as FragmentAnchorDetailsBinding)
                    .layoutBtnCall.width
                val layoutWidth = width + com.blankj.utilcode.util.SizeUtils.dp2px(30f)
                // Height keeps the width's 296:96 proportion. Where 30dp is 90 px, a 200 px button
                // gives a width of 290 and a height of 290 / 296 * 96 ≈ 94 px. If layoutBtnCall
                // has not been laid out yet, its width is 0 and only the 30dp is left.
                val layoutHeight = (layoutWidth.toFloat() / 296 * 96)
                it.pagCall.let { view ->
                    val params = view.layoutParams
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    params.width = layoutWidth
                    params.height = layoutHeight.toInt()
                    view.layoutParams = params
                }
            }
            // 将缓存移除通知转交给 RemovalListener。
            else -> (first as RemovalListener<Any?, Any?>).onRemoval(
                second as RemovalNotification<Any?, Any?>
            )
        }
    }
}
