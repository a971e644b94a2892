package app.chat3

import android.database.Cursor
import app.conversation.SearchRecord
import com.cytalix.dblib.TopDatabase
import m3.l_2
import m3.n_2
import o3.a_2
import o3.b_2

public class SearchRecordDaoImpl(
  db: TopDatabase,
) : SearchRecordDao {
  public val database: l_2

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
   * Returns an empty list when the table has no rows. A NULL keyword or recordTime arrives as null
   * in the SearchRecord.
   */
  public override fun getAll(): ArrayList<SearchRecord> {
    val _sql: String = "SELECT * FROM SearchRecord ORDER BY recordTime ASC"
    val _statement: n_2 = n_2.j(0, _sql)
    database.b()
    val _cursor: Cursor = b_2.b(database, _statement)
    try {
      val _cursorIndexOfKeyword: Int = a_2.a(_cursor, "keyword")
      val _cursorIndexOfRecordTime: Int = a_2.a(_cursor, "recordTime")
      // Presized to the row count, so adding rows never grows the list.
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
        _item = SearchRecord(_tmpKeyword,_tmpRecordTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs even if reading a row throws, so the cursor and statement are always closed and
      // released.
      _cursor.close()
      _statement.release()
    }
  }

  public override fun insert(vararg records: SearchRecord) {
    database.b()
    database.c()
    // n() is reached only when the adapter call returns without throwing, while j() runs either
    // way.
    try {
      recordInsertionAdapter.g(records)
      database.n()
    } finally {
      database.j()
    }
  }

  public override fun delete(record: SearchRecord) {
    database.b()
    database.c()
    try {
      recordDeletionAdapter.f(record)
      database.n()
    } finally {
      database.j()
    }
  }

  public override fun insertAll(records: List<SearchRecord>) {
    database.b()
    database.c()
    try {
      recordBatchInsertionAdapter.g(records)
      database.n()
    } finally {
      database.j()
    }
  }
}
