/*
 * Builds leading badge spans on a chat TextView: a level badge rendered from an inflated layout
 * into a bitmap, then an anchor, SVIP or VIP tag icon. Order matters: the level step replaces the
 * view's text, and the tag step appends to whatever text is there after it. When level is 0 or
 * less, the tag is appended to the existing text.
 */
package app.lime.audience

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.download.setLevelBackground
import app.download.setLevelTextGradient
import com.quadaria.lime_lib.R
import com.cytalix.uselib.databinding.LayoutMessageLevelBinding
import spans.ImageSpanBuilder
import span.SpanUtils2

class MessageLevelBadgeTask(
    private val isAnchor:Boolean,
    private val isSvip:Boolean,
    private val isVip:Boolean,
    private val level:Int,
    private val adapter: DanmuChatAdapter,
    private val textView: TextView
) : Runnable {
    override fun run() {
        // Anchor wins over SVIP, which wins over VIP; -1 means no tag icon.
        val resId = if(isAnchor){
            R.drawable.lime_icon_multi_tag_anchor
        }else if(isSvip){
            R.drawable.lime_icon_multi_tag_svip
        }else if(isVip){
            R.drawable.lime_icon_multi_tag_vip
        }else{
            -1
        }
        var icon_per_width = 33
        val threshold = adapter.background0ColorThreshold
        if(level>0){
            val w = SizeUtils.dp2px(40f)
            val h = SizeUtils.dp2px(14f)
            // The badge layout is sized to 40 by 14 dp and captured with view2Bitmap so it can sit
            // in the text as an image span.
            val levelBinding = LayoutMessageLevelBinding.inflate(LayoutInflater.from(adapter.context))
            levelBinding.root.layoutParams = ViewGroup.LayoutParams(w, h)
            levelBinding.root.setLevelBackground(level)
            levelBinding.tvLevel.text = level.toString()
            levelBinding.tvLevel.setLevelTextGradient(level)
            val bitmap = ImageUtils.view2Bitmap(levelBinding.root)
            val levelDrawable = if (bitmap == null) {
                null
            } else {
                BitmapDrawable(Utils.getApp().resources, bitmap)
            }
            var iconSpan1 = ImageSpanBuilder(textView,levelDrawable!!).apply {
                setSize(w,h)
                setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            }
            textView.text = SpanUtils2.appendText(SpanUtils2.createSpan("zzz", iconSpan1, 33), " ")
        }
        if(resId!=-1){
            // anchor tags are wider, plain vip tags narrower than the default width
            var advWidth = icon_per_width
            if(isAnchor){
                advWidth = 39
            }else if(!isSvip){
                advWidth = 29
            }
            // Reads the text after the level step, so the tag follows the level badge.
            var txt = textView.text

            var iconSpan2 = ImageSpanBuilder(textView,resId).apply {
                // Width keeps a ratio of advWidth to 14 against a height of threshold; with
                // threshold 42, an anchor tag is 39 / 14 * 42 = 117 px wide.
                val w = (advWidth / 14.0 * threshold).toInt()
                setSize(w,threshold)
                setAlign(ImageSpanBuilder.ImageAlign.CENTER)
            }
            textView.text = SpanUtils2.appendText(SpanUtils2.appendSpan(txt, "aaa", iconSpan2), " ")
        }
    }
}
