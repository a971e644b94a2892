package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * A dialog offering choices: PersonDetailCallback closes it and hands the chosen text to
 * onSelected. Nothing in the tree opens one or says what it shows, so it is kept to the plainest
 * form: a dialog holding that listener (which does nothing until one is set).
 */
open class ChoiceDialog(context: Context) : Dialog(context) {
    var onSelected: (String) -> Unit = {}
}
