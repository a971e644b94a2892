package lightup

/** The light-up event's payload; see app.medal.LightUpGiftEvent. */
typealias LightUpGiftEvent = app.medal.GiftSlot
