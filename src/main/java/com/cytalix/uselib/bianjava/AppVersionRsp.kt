package com.cytalix.uselib.bianjava

class AppVersionRsp : TopData()
