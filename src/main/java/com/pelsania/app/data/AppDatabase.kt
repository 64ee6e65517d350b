/*
 * Declares the Room database for baseline images and comparison sessions at schema version 4, and
 * hands out one shared instance per process.
 */
package com.pelsania.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelsania.app.data.migrations.MIGRATION_1_2
import com.pelsania.app.data.migrations.MIGRATION_2_3
import com.pelsania.app.data.migrations.MIGRATION_3_4

@Database(entities = [BaselineImage::class, ComparisonSession::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun baselineImageDao(): BaselineImageDao
    abstract fun comparisonSessionDao(): ComparisonSessionDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside the lock stops two threads from each building one. The singleton
         * keeps the application context, not the caller's.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Room runs the registered migrations in order to bring a file at version 1, 2 or
                // 3 up to version 4.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "pelsania_database")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
