package com.cytalix.uselib.bianjava

class RoomStateEntity : TopData()
