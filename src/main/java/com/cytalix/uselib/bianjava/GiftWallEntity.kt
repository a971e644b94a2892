package com.cytalix.uselib.bianjava

class GiftWallEntity : TopData()
