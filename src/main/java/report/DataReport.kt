package report

/** The event tracker, under the name the fake hunting page imports. */
typealias DataReport = app.analytics.EventTracker2
