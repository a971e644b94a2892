package com.cytalix.uselib.bianjava

/**
 * The server's local-notification config: the daily time and one text list per language
 * ("hi", "ar", otherwise English).
 */
class PP_AlarmPushBean : TopData() {
    var localNotification: LocalNotification? = null

    class LocalNotification : TopData() {
        var hour = 0
        var minute = 0
        var hiTexts: List<NotifyText>? = null
        var arTexts: List<NotifyText>? = null
        var enTexts: List<NotifyText>? = null
    }

    class NotifyText : TopData() {
        var title: String? = null
        var content: String? = null
    }
}
