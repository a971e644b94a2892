/*
 * Pairs a search keyword with its optional recording time; equality compares both fields.
 */
package app.conversation

data class SearchRecord(val keyword: String, val recordTime: String?)
