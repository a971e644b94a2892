package app.callbacks

import com.quadaria.lime_lib.dialog.WishGiftConfirmDialog

/** The dialog's confirm callback. */
val WishGiftConfirmDialog.onClick: () -> Unit
    get() = confirmCallback
