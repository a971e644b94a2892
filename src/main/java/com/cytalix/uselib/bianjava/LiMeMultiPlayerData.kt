package com.cytalix.uselib.bianjava

class LiMeMultiPlayerData : TopData()
