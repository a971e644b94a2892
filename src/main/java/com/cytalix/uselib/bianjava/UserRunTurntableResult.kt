package com.cytalix.uselib.bianjava

class UserRunTurntableResult : TopData()
