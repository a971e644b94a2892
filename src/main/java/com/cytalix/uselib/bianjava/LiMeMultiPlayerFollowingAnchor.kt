package com.cytalix.uselib.bianjava

class LiMeMultiPlayerFollowingAnchor : TopData()
