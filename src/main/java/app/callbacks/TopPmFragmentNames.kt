package app.callbacks

import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.CZDialog

/** The fragment's CZ dialog, as a Lazy whose value callers read. */
val TopPmFragment<*, *>.czDialogLazy: Lazy<CZDialog>
    get() = lazyOf(czDialog)
