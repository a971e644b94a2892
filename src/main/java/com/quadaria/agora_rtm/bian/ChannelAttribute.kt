package com.quadaria.agora_rtm.bian

/** A channel attribute value as the server writes it: a mute lasting until muteExpire. */
class ChannelAttribute {
    /** End of the mute, in milliseconds since the epoch. */
    var muteExpire = 0L
}
