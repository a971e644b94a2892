/*
 * SQL text plus a step that binds its arguments into a statement.
 */
package app.database.query

interface Queryable {
    val sql: String

    fun bindTo(statement: StatementBinder)
}
