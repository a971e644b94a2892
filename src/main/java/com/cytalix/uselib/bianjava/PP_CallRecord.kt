package com.cytalix.uselib.bianjava

class PP_CallRecord : TopData()
