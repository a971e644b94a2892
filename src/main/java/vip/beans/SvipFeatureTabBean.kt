/*
 * Pairs a tab id with icon and title Ints, compared by value as a data class.
 */
package vip.beans

data class SvipFeatureTabBean(
    val id: Int,
    val iconRes: Int,
    val titleRes: Int
)
