/*
 * Holds a fixed id and name plus a distractSelect flag that can be changed in place.
 */
package vip.beans

data class DistractBean(
    val distractId: Int,
    val distractName: String,
    var distractSelect: Boolean
)
