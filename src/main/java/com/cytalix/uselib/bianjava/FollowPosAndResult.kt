package com.cytalix.uselib.bianjava

/** Follow result of the list item at pos; isSc tells whether it is now followed. */
data class FollowPosAndResult(val pos: Int, val isSc: Boolean) : TopData()
