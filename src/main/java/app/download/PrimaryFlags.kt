/*
 * Holds one process-wide mutable switch, off until code sets it.
 */
package app.download

object PrimaryFlags {

    var enabled = false

}
