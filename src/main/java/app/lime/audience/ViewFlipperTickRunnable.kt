/*
 * Every two seconds, advances each visible points flipper whose flipped flag is set;
 * CountdownRunnable sets those flags, so a card stops alternating once its flag clears. The
 * runnable reposts itself on holder.handler indefinitely.
 */
package app.lime.audience

import android.view.View

/**
 * 定时切换ViewFlipper显示内容的Runnable
 * 每2秒切换一次用户和主播的积分显示
 */
class ViewFlipperTickRunnable(val holder: LiveBannerController.LiveBannerHolder) : Runnable {
    override fun run() {
        // 处理用户翻转卡片
        if (holder.binding.vsUserPoint.visibility == View.VISIBLE && holder.userPointFlipped) {
            holder.binding.vsUserPoint.showNext()
        }

        // 处理主播翻转卡片
        if (holder.binding.vsAnchorPoint.visibility == View.VISIBLE && holder.anchorPointFlipped) {
            holder.binding.vsAnchorPoint.showNext()
        }

        // 再次调度下次切换
        holder.handler.postDelayed(this, 2000)
    }
}
