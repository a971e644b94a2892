package com.cytalix.uselib.bianjava

class RankNewInfo : TopData()
