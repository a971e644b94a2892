package com.cytalix.uselib.bianjava

class UsedEquipmentEntity : TopData()
