package route

/** The person page's factory, under the name the moment screens import. */
typealias ChatFragmentFactory = app.chat.ChatFragmentFactory
