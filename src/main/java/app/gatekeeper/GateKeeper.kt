/*
 * Holds one named boolean flag as an immutable value compared by its fields.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
