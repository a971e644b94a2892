package viewmodel

/**
 * Callers in the call-history screen name the call-history view model here; it is app.viewmodel3's.
 */
typealias CallHistoryViewModel = app.viewmodel3.CallHistoryViewModel
