/*
 * Implements SearchRecordDao over a Room database. getAll() reads through a pooled RoomSQLiteQuery
 * and a cursor. The write methods hand records to one of three adapters built once in init. Every
 * method first asserts it is not inside a suspending transaction, and each write runs in its own
 * transaction, so a failure partway through rolls the whole call back.
 */
package app.chat3

import android.database.Cursor
import app.conversation.SearchRecord
import com.cytalix.dblib.TopDatabase
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

public class SearchRecordDaoImpl(
  db: TopDatabase,
) : SearchRecordDao {
  public val database: RoomDatabase

  public val recordInsertionAdapter: SearchRecordInsertionAdapter

  public val recordBatchInsertionAdapter: SearchRecordBatchInsertionAdapter

  public val recordDeletionAdapter: SearchRecordDeletionAdapter

  init {
    database = db
    recordInsertionAdapter = SearchRecordInsertionAdapter(db)
    recordBatchInsertionAdapter = SearchRecordBatchInsertionAdapter(db)
    recordDeletionAdapter = SearchRecordDeletionAdapter(db)
  }

  /**
   * Rows come back ordered by recordTime ascending, with recordTime read as a string.
   */
  public override fun getAll(): ArrayList<SearchRecord> {
    val _sql: String = "SELECT * FROM SearchRecord ORDER BY recordTime ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    database.assertNotSuspendingTransaction()
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    val _cursor: Cursor = query(database, _statement, false, null)
    try {
      // Column indices are looked up once by name, so the loop does not depend on the table's
      // column order; a missing column throws IllegalArgumentException.
      val _cursorIndexOfKeyword: Int = getColumnIndexOrThrow(_cursor, "keyword")
      val _cursorIndexOfRecordTime: Int = getColumnIndexOrThrow(_cursor, "recordTime")
      // The list is presized to the row count; an empty table returns an empty list.
      val _result: ArrayList<SearchRecord> = ArrayList<SearchRecord>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: SearchRecord
        val _tmpKeyword: String?
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword)
        }
        val _tmpRecordTime: String?
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime)
        }
        // A row whose keyword is NULL makes !! throw, so getAll() fails instead of returning a
        // partial list; a NULL recordTime is passed on as null.
        _item = SearchRecord(_tmpKeyword!!,_tmpRecordTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when reading throws.
      _cursor.close()
      _statement.release()
    }
  }

  public override fun insert(vararg records: SearchRecord) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    // setTransactionSuccessful() is reached only when the adapter call returns without throwing,
    // while endTransaction() runs either
    // way.
    try {
      recordInsertionAdapter.insert(records)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * The single delete gets its own transaction, committed only if the adapter call returns
   * normally.
   */
  public override fun delete(record: SearchRecord) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      recordDeletionAdapter.handle(record)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /**
   * The whole list is written in one transaction, so one failing record rolls back the rest. An
   * empty list still opens and commits a transaction.
   */
  public override fun insertAll(records: List<SearchRecord>) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      recordBatchInsertionAdapter.insert(records)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }
}
