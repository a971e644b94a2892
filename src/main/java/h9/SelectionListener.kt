package h9

/** The gift a GiftView banner shows: the model the rooms hand it (gift.anim.GiftModel). */
typealias SelectionListener = gift.anim.GiftModel
