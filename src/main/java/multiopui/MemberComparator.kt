package multiopui

/** The audience order of the live rooms; see app.live.ui.MemberComparator. */
typealias MemberComparator = app.live.ui.MemberComparator
