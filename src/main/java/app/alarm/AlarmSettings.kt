package app.alarm

/** The daily local reminder's settings; the server's alarm config (AlarmPushCallback) sets the hour. */
class AlarmSettings {
    /** Hour of the day (0-23) the reminder is due; 22 until the server says otherwise. */
    var hour = 22
}
