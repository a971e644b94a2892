package app.medal

/**
 * The light-up event's payload ("EVENT_LIGHT_UP_GIFT_FOR_LIVE" / "..._FOR_MULI_BEAM"): the gift
 * wall posts a GiftSlot whose slot is the account (host or anchor) to light up for.
 */
typealias LightUpGiftEvent = GiftSlot
