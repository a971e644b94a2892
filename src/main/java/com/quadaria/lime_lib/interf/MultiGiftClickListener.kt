package com.quadaria.lime_lib.interf

/** The gift panel's listener in a multi room: the room's MultiAnchorListener. */
typealias MultiGiftClickListener = app.webbridge.MultiAnchorListener
