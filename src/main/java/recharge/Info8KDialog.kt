package recharge

/** The coin recharge dialog under the name the gift dialogs use: Info8KDialog.create(activity, from). */
typealias Info8KDialog = app.recharge.DialogArgs
