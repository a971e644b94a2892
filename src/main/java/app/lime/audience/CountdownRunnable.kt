/*
 * Shows an event countdown on a banner holder and decides whether its rank cards keep flipping.
 * The formatted time goes to both countdown labels. While that text is not the zero string, the
 * runnable reposts itself on holder.handler every second. The flipped flags it sets are read by
 * ViewFlipperTickRunnable.
 */
package app.lime.audience

/**
 * 倒计时Runnable
 * 用于活动结束倒计时
 */
class CountdownRunnable(val holder: LiveBannerController.LiveBannerHolder,
                        val remainingTime: Int) : Runnable {

    override fun run() {
        val timeText = LiveBannerController.LiveBannerHolder.formatCountdown(remainingTime.toLong())
        // Ending is detected by comparing the formatted text, so this relies on formatCountdown
        // producing exactly this zero string.
        val isEnded = timeText == "00h:00m:00s"
        holder.countdownEnded = isEnded

        // 更新UI
        holder.info?.let { info ->
            holder.binding.apply {
                // 根据排名和规则决定是否自动翻转卡片

                // 主播卡片
                val hasAnchorRank = info.hostRank == 1
                // A first-place rank never flips; any other rank flips only while time remains.
                // For example, rank 3 with time left flips, while rank 1 or an ended countdown
                // pins the flipper on child 1.
                val shouldFlipAnchor = if (hasAnchorRank) false else !isEnded
                holder.anchorPointFlipped = shouldFlipAnchor
                if (!shouldFlipAnchor) {
                    vsAnchorPoint.reset()
                    vsAnchorPoint.setAnimateFirstView(false)
                    vsAnchorPoint.displayedChild = 1
                }

                // 用户卡片
                val hasUserRank = info.myRank == 1
                val shouldFlipUser = if (hasUserRank) false else !isEnded
                holder.userPointFlipped = shouldFlipUser
                if (!shouldFlipUser) {
                    vsUserPoint.reset()
                    vsUserPoint.setAnimateFirstView(false)
                    vsUserPoint.displayedChild = 1
                }
            }
        }

        // 更新倒计时文本
        holder.binding.tvAnchorCountdown.text = timeText
        holder.binding.tvUserCountdown.text = timeText

        // 倒计时未结束则继续执行
        if (!isEnded) {
            holder.handler.postDelayed(this, 1000)
        }
    }
}
