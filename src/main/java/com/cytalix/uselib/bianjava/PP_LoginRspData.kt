package com.cytalix.uselib.bianjava

class PP_LoginRspData : TopData()
