package com.cytalix.uselib.bianjava

class FullScreenGamePrivateEntrance : TopData()
