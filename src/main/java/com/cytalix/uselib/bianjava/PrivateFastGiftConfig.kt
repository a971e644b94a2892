package com.cytalix.uselib.bianjava

class PrivateFastGiftConfig : TopData()
