/*
 * Implements StatementBinder by forwarding every bind call and close, with the same arguments, to
 * a wrapped Android SQLiteProgram.
 */
package sqlite

import android.database.sqlite.SQLiteProgram
import app.database.query.StatementBinder

/**
 * The class is open so a statement wrapper can extend it, while its final methods keep the binding
 * behaviour fixed in subclasses.
 */
internal open class SqliteProgramDelegate(private val delegate: SQLiteProgram) : StatementBinder {

    final override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    final override fun bindDouble(index: Int, value: Double) =
        delegate.bindDouble(index, value)

    final override fun bindString(index: Int, value: String) =
            delegate.bindString(index, value)

    final override fun bindBlob(index: Int, value: ByteArray) =
        delegate.bindBlob(index, value)

    final override fun bindNull(index: Int) = delegate.bindNull(index)

    final override fun close() = delegate.close()
}
