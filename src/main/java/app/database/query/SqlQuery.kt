package app.database.query

/**
 * Wraps fixed SQL text; sql returns it unchanged and nothing is bound.
 */
class SqlQuery(val queryText: String) : Queryable {
    override val sql: String
        get() = queryText

    // A plain query has no arguments to bind.
    override fun bindTo(statement: StatementBinder) {}

    companion object
}
