/*
 * Holds a clicked banner game's id, name and source, with zero and empty-string constructor
 * defaults.
 */
package com.cytalix.uselib.bianjava

import com.google.gson.annotations.SerializedName

data class HomeBannerCenterGameClick(
    @SerializedName("gameid")
    val gameid: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("gameFrom")
    val gameFrom: String = ""
) : TopData()
