package app.lime.audience

/** What lays out a live chat message once its image is loaded: the room's chat list adapter. */
typealias ChatMessageRenderer = DanmuChatAdapter
