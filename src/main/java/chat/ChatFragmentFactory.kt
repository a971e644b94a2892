package chat

/** The person page's factory, under the name the hunt end screen imports. */
typealias ChatFragmentFactory = app.chat.ChatFragmentFactory
