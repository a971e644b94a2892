/*
 * Holds two required, mutable strings keyed by the language codes en and ar.
 */
package com.cytalix.uselib.bianjava

data class LanguageBanner(
    var en: String,
    var ar: String
)  : TopData()
