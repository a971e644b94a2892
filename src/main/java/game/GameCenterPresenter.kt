package game

/** The game center's recharge presenter is the recharge dialog's (DialogArgs.create). */
typealias GameCenterPresenter = app.recharge.DialogArgs
