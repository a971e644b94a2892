package dialogs

/** The recharge dialog builder, under the package the ticket screen imports it from. */
/** The recharge dialog builder, under the package these screens import it from. */
typealias DialogArgs = app.recharge.DialogArgs
