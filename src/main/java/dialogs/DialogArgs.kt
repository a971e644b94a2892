package dialogs

/** The recharge dialog builder, under the package the ticket screen imports it from. */
typealias DialogArgs = app.recharge.DialogArgs
