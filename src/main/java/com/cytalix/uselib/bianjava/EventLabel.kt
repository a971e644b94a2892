package com.cytalix.uselib.bianjava

class EventLabel : TopData()
