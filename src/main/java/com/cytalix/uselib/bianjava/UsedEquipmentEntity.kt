package com.cytalix.uselib.bianjava

/** An equipment (decoration) in use, as the global config lists it; its file is fetched at start. */
class UsedEquipmentEntity : TopData() {
    var equipmentUrl: String = ""
}
