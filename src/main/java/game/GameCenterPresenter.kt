package game

/**
 * The game center's recharge dialog, as DialogArgs.create builds it (GameCenterJsBridge): shown
 * with showStatusWithDefaults, refreshed when coins change.
 */
typealias GameCenterPresenter = app.ui.dialog.DialogHost
