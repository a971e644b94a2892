package user

/** The chat screens' view of the logged-in user, under the package the room screens import. */
typealias UserManager = account.UserManager
