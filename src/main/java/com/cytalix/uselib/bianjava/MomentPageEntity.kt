package com.cytalix.uselib.bianjava

class MomentPageEntity : TopData()
