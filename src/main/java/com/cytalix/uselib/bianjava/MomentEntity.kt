package com.cytalix.uselib.bianjava

class MomentEntity : TopData()
