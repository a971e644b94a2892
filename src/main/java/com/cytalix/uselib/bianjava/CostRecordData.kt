package com.cytalix.uselib.bianjava

class CostRecordData : TopData()
