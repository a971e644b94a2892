package com.cytalix.uselib.bianjava

class HMDData : TopData()
