package com.cytalix.uselib.bianjava

class PrivateGiftEntity : TopData()
