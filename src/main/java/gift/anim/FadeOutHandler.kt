/*
 * Handles a message whose what is a gift key: it finds the owner's child tagged with that key,
 * fades it out and lets CollapseAnimationListener shrink it afterwards.
 */
package gift.anim

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.cytalix.agoralib.R
import com.cytalix.agoralib.hd.LWView

/**
 * 按消息的 what 找到对应礼物 view，淡出后收缩移除，并从已显示列表中移除
 */
class FadeOutHandler(val owner: LWView) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val giftUuid = msg.what
        // findViewWithTag compares tags with equals, so the view must carry this same Int value as
        // its tag.
        val removeView = owner.findViewWithTag<View>(giftUuid)
        if (null != removeView) {
            val animation: Animation = AnimationUtils.loadAnimation(owner.context, R.anim.gift_item_fade_out_anim)
            val fra = CollapseAnimationListener(owner, removeView)
            //第一次消失之后才进行列表收缩
            animation.setAnimationListener(fra)
            removeView.startAnimation(animation)
        }
        // This runs even when no view carries the tag.
        owner.shownGifts.remove(giftUuid)
        return false
    }

}
