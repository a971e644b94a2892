package com.cytalix.uselib.bianjava

class PP_EnterPriChaData : TopData()
