package com.cytalix.uilib.act

import android.app.Dialog
import app.ui.dialog.DialogHost

/** The host's dialog, under the getter name the main screen calls. */
internal fun DialogHost.getDialog(): Dialog = dialog
