package com.cytalix.uselib.bianjava

class LiveBannerInfoList : TopData()
