package com.cytalix.uselib.bianjava

class LeanCloudConvDeletedId : TopData()
