package com.cytalix.uselib.bianjava

class PP_AddDiamondMsg : TopData()
