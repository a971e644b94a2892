package com.quadaria.lime_lib.frag

import app.medal.GiftSlot

/** The account a light-up GiftSlot is for: the live room's host ... */
val GiftSlot.hostAccountId: Int
    get() = slot

/** ... or the multi-beam anchor. */
val GiftSlot.anchorId: Int
    get() = slot
