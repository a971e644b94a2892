/*
 * Routes a view click to one of three handlers chosen by flag, casting the untyped s and d to the
 * pair of types that branch expects. A mismatched pairing fails with ClassCastException only when
 * the click happens. The secondary constructor fixes flag to 0 for banner tab clicks.
 */
package app.gift

import android.view.View
import app.analytics.EventTracker2
import app.gift2.MsgAdapter
import logging.Logger
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.cytalix.agoralib.MsgData
import com.cytalix.uselib.bianjava.BannerData
import org.json.JSONObject

class ActionClickListener(val s: Any, val position: Int, val flag: Int, val d: Any): View.OnClickListener{
    constructor(s: BannerTabAdapter, position: Int, d: BannerData): this(s, position, 0, d)

    override fun onClick(v: View) {
        when (flag) {
            0 -> (s as BannerTabAdapter).onTabSelected?.invoke(position, d as BannerData)
            1 -> {
                val msgData: MsgData = s as MsgData
                val msgAdapter: MsgAdapter = d as MsgAdapter
                // Only messages of type 2 are tracked and forwarded; clicks on any other message
                // type do nothing.
                if (msgData.msgType == 2) {
                    val json = JSONObject()
                    json.put("from", "private")
                    EventTracker2.trackEvent("click_danmu", json)
                    msgAdapter.clickListener.onClickView(position, v)
                }
            }
            else -> {
                val adapter: LiMeReportDialog.PicAdapter = s as LiMeReportDialog.PicAdapter
                val dialog: LiMeReportDialog = d as LiMeReportDialog
                // With 4 items the add action still runs; with 5 or more the click is ignored.
                if (adapter.items.size <= 4) {
                    dialog.chooseAction.onClick(v)
                    adapter.refresh()
                    Logger.log("响应添加图片事件--$position")
                }
            }
        }
    }
}
