/*
 * Pairs an id with image and description Ints, compared by value as a data class.
 */
package vip.beans

data class SvipFeatureBean(
    val id: Int,
    val imageRes: Int,
    val descRes: Int
)
