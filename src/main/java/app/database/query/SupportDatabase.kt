/*
 * Database contract covering transactions, raw SQL, compiled statements and cursor queries built
 * from Queryable objects; one query variant takes a nullable CancellationSignal to stop a running
 * read.
 */
package app.database.query

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SupportDatabase : Closeable {
    fun beginTransaction()
    fun endTransaction()
    fun setVersion()
    fun rawQuery(query: Queryable): Cursor
    fun isDbLockedByCurrentThread(): Boolean
    fun clearStatements()
    fun inTransaction(): Boolean
    fun execSql(sql: String)
    fun isOpen(): Boolean
    fun compileStatement(sql: String): CompiledStatement
    fun rawQueryCancellable(query: Queryable, cancellationSignal: CancellationSignal?): Cursor
}
