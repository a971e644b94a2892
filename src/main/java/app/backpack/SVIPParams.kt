/*
 * Parsed JSON arguments for svip(); only type is read there.
 */
package app.backpack

data class SVIPParams(val page: String, val from: String, val type: String)
