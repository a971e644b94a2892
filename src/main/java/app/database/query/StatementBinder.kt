/*
 * Closeable binder that sets typed values or null on positional parameters of a statement.
 */
package app.database.query

import java.io.Closeable

interface StatementBinder : Closeable {
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
    fun bindString(index: Int, value: String)
    fun bindDouble(index: Int, value: Double)
}
