/*
 * Checks that AppDatabase opens at schema version 4, both on a fresh install and over a hand-built
 * version 1 database whose row must survive the migrations.
 */
package com.pelsania.app

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest : AppTestSupport() {

    @Test
    fun freshInstallCreatesVersion4() {
        // The first DAO call makes Room create the database, so the version is read from a
        // database that has just been created.
        assertEquals(0, io { database.baselineImageDao().getImageCount() })
        assertEquals(4, io { database.openHelper.readableDatabase.version })
    }

    @Test
    fun version1DatabaseOpensAtVersion4WithItsRows() {
        // This must be the file that AppDatabase opens. Otherwise Room would create a separate
        // empty database and the old row would not appear.
        val file = context.getDatabasePath("pelsania_database")
        file.parentFile!!.mkdirs()
        // Plain SQLite, closed by use before Room touches the file, so Room finds a database
        // already marked with version 1.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                """CREATE TABLE baseline_images (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                name TEXT NOT NULL UNIQUE, description TEXT NOT NULL DEFAULT '', imagePath TEXT NOT NULL,
                thumbnailPath TEXT, createdAt INTEGER NOT NULL, updatedAt INTEGER NOT NULL,
                fileSize INTEGER NOT NULL DEFAULT 0, width INTEGER NOT NULL DEFAULT 0, height INTEGER NOT NULL DEFAULT 0)"""
            )
            db.execSQL(
                """CREATE TABLE comparison_sessions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                baselineImageId INTEGER NOT NULL, comparisonImagePath TEXT NOT NULL, opacity REAL NOT NULL,
                showGrid INTEGER NOT NULL, showAlignmentGuide INTEGER NOT NULL, zoomLevel REAL NOT NULL)"""
            )
            // One row with fileSize 300. The columns that version 1 lacks, such as latitude and
            // locationAccuracy, must come back null after migration.
            db.execSQL(
                "INSERT INTO baseline_images (name, description, imagePath, createdAt, updatedAt, fileSize, width, height) " +
                    "VALUES ('Old', 'kept', '/old.jpg', 1, 2, 300, 40, 30)"
            )
            // Sets SQLite's user_version, which Room reads to choose the migrations it runs.
            db.version = 1
        }

        val images = io { database.baselineImageDao().getAllImages() }
        assertEquals(4, io { database.openHelper.readableDatabase.version })
        assertEquals(1, images.size)
        with(images[0]) {
            assertEquals("Old", name)
            assertEquals("kept", description)
            assertEquals(300L, fileSize)
            assertEquals(null, latitude)
            assertEquals(null, locationAccuracy)
        }
        // MIGRATION_2_3 dropped the UNIQUE constraint on the name.
        io { database.baselineImageDao().insertImage(images[0].copy(id = 0)) }
        assertEquals(2, io { database.baselineImageDao().getImageCount() })
    }
}
