package dialogs

/** The confirm dialog's negative-button listener, under the package GyConfirmDialog imports it from. */
typealias DialogClickListener = app.dialog.DialogClickListener
