package app.language

/**
 * Callers name the app's language list AppLanguages; it is LanguageUtils.
 */
typealias AppLanguages = LanguageUtils
