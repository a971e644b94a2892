package app.moment.ui

import com.dradabex.moment_lib.R

/**
 * The actions a moment row reports through MomentClickListener.onMomentAction: the id of the view
 * that was tapped, which the listeners compare with R.id values.
 */
object MomentPublishType {
    val ACTION_FOLLOW = R.id.tv_follow
    val ACTION_LIKE = R.id.lv_like
    val ACTION_SAY_HI = R.id.tv_say_hi
    val ACTION_OPTION = R.id.iv_operate
}
