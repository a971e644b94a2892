package crash

/** Reports a caught exception to the crash service: ErrorReporter under the name the room screen uses. */
typealias CrashReporter = ErrorReporter
