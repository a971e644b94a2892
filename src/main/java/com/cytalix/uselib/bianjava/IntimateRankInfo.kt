package com.cytalix.uselib.bianjava

class IntimateRankInfo : TopData()
