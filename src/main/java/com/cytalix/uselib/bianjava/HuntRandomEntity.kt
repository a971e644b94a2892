/*
 * User profile with account id, age and call fee; string fields default to empty.
 */
package com.cytalix.uselib.bianjava

data class HuntRandomEntity(
    val accountId: Int,
    val age: Int,
    val avatar: String = "",
    val callFee: Int,
    val coverUrl: String = "",
    val gender: String = "",
    val nickName: String = ""
) : TopData()
