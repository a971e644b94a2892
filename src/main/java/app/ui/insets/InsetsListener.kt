/*
 * Receives system bar insets and changes in keyboard height and visibility.
 */
package app.ui.insets

import androidx.core.graphics.Insets

interface InsetsListener {
    fun onSystemInsets(insets: Insets)
    fun onInsetsChanged(imeHeight: Int, imeVisible: Boolean)
}
