package report

/** The crash reporter, under the name the live-room code imports. */
typealias ErrorReporter = crash.ErrorReporter
