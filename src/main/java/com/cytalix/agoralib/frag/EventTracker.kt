package com.cytalix.agoralib.frag

import app.analytics.EventTracker2
import com.cytalix.uselib.bianjava.DlQuickGiftEntity
import org.json.JSONObject

/**
 * Events of the call page's quick gift bar, sent through EventTracker2.
 */
object EventTracker {

    /** A quick-bar gift came into view at position (0-based). */
    fun reportGiftShow(position: Int, entity: DlQuickGiftEntity) {
        val json = JSONObject()
        json.put("order", position)
        json.put("gift_id", entity.giftId)
        json.put("coins", entity.giftPrice)
        EventTracker2.logEvent("private_quick_gift_show", json)
    }

    /**
     * A guide was shown on a quick-bar gift: type 1 and 2 the first bubble (first-call gift or
     * not), 2 and 3 the bounces at 70 s and 130 s, 4 the bubble at 310 s.
     */
    fun reportGuideShow(type: Int, entity: DlQuickGiftEntity?) {
        val json = JSONObject()
        json.put("type", type)
        json.put("gift_id", entity?.giftId ?: 0)
        EventTracker2.logEvent("private_quick_gift_guide_show", json)
    }
}
