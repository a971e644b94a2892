package com.cytalix.uselib.bianjava

class AnchorTag : TopData()
