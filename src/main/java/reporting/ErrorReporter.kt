package reporting

/** Reports a caught exception to the crash service: crash.ErrorReporter under the package the VAP view imports. */
typealias ErrorReporter = crash.ErrorReporter
