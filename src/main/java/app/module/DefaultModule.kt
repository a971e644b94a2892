package app.module

/** The default module ReportViewModel installs through Setup: it carries no settings of its own. */
open class DefaultModule
