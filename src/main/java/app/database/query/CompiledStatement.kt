/*
 * Bindable prepared statement, run as an update, delete or insert.
 */
package app.database.query

interface CompiledStatement : StatementBinder {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
