/*
 * Declares a single-method contract for anything that can be hidden.
 */
package app.overlay2

interface Hideable {

    fun hide()
}
