package route

/** The recharge dialog builder, under the package these screens import it from. */
typealias DialogArgs = app.recharge.DialogArgs
