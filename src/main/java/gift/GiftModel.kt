package gift

/** The gift model the multi-beam room shows: the one written in gift.anim. */
typealias GiftModel = gift.anim.GiftModel
