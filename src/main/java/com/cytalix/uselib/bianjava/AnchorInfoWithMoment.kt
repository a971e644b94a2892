package com.cytalix.uselib.bianjava

class AnchorInfoWithMoment : TopData()
