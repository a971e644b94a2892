package com.cytalix.uselib.bianjava

class PP_ChatConsumeRsp : TopData()
