/*
 * Holds two gift lists, recommended and set; both are empty rather than null by default.
 */
package com.cytalix.uselib.bianjava

class PrivateFastGiftConfig : TopData() {
    var recommendGifts: List<DlQuickGiftEntity> = emptyList()
    var settingGifts: List<DlQuickGiftEntity> = emptyList()
}
