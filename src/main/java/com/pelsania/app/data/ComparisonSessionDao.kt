/*
 * Room DAO for comparison_sessions: inserts one session, lists one baseline image's sessions by
 * descending id, and deletes every row in the table.
 */
package com.pelsania.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ComparisonSessionDao {
    /**
     * Room returns the inserted row's id.
     */
    @Insert
    fun insertSession(session: ComparisonSession): Long

    @Query("SELECT * FROM comparison_sessions WHERE baselineImageId = :baselineImageId ORDER BY id DESC")
    fun getSessionsForImage(baselineImageId: Long): List<ComparisonSession>

    @Query("DELETE FROM comparison_sessions")
    fun deleteAllSessions()
}
