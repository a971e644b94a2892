package person

/** The person page's factory, under the name the live rooms import. */
typealias ChatFragmentFactory = app.chat.ChatFragmentFactory
