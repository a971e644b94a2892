package com.cytalix.uselib.bianjava

class CustomMessage : TopData()
