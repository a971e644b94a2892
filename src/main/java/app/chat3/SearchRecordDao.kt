/*
 * Declares reading, inserting (one, several or a list) and deleting stored search records.
 */
package app.chat3

import app.conversation.SearchRecord

public interface SearchRecordDao {
  public fun getAll(): ArrayList<SearchRecord>

  public fun insert(vararg records: SearchRecord)

  public fun delete(record: SearchRecord)

  public fun insertAll(records: List<SearchRecord>)
}
