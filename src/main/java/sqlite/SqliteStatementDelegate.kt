/*
 * Adds update/delete and insert execution of a wrapped SQLiteStatement to the binding wrapper.
 */
package sqlite

import android.database.sqlite.SQLiteStatement
import app.database.query.CompiledStatement

/**
 * The same statement is passed to the parent, so values bound through it apply to the execution
 * calls.
 */
internal class SqliteStatementDelegate(private val delegate: SQLiteStatement) : SqliteProgramDelegate(delegate),
    CompiledStatement {

    final override fun executeUpdateDelete() = delegate.executeUpdateDelete()

    final override fun executeInsert() = delegate.executeInsert()

}
