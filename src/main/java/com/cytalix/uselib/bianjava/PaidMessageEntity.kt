package com.cytalix.uselib.bianjava

class PaidMessageEntity : TopData()
