/*
 * Moves the schema from version 2 to 3 by rebuilding baseline_images. A new table is created with
 * the same thirteen columns and no UNIQUE constraint, every row is copied into it, then the old
 * table is dropped and the new one takes its name. The copy must come before the drop, or every
 * row would be lost.
 */
package com.pelsania.app.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_2_3 = object : Migration(2, 3) {
    // The SELECT names latitude, longitude and locationName, so the source table must already have
    // the columns that MIGRATION_1_2 adds; a NULL in any NOT NULL column would make the INSERT
    // fail.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. Créer nouvelle table SANS contrainte UNIQUE
        database.execSQL("""
            CREATE TABLE baseline_images_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                name TEXT NOT NULL,
                description TEXT NOT NULL DEFAULT '',
                imagePath TEXT NOT NULL,
                thumbnailPath TEXT,
                createdAt INTEGER NOT NULL,
                updatedAt INTEGER NOT NULL,
                fileSize INTEGER NOT NULL DEFAULT 0,
                width INTEGER NOT NULL DEFAULT 0,
                height INTEGER NOT NULL DEFAULT 0,
                latitude REAL,
                longitude REAL,
                locationName TEXT
            )
        """)
        
        // 2. Copier données existantes (sans contrainte)
        database.execSQL("""
            INSERT INTO baseline_images_new (
                id, name, description, imagePath, thumbnailPath, 
                createdAt, updatedAt, fileSize, width, height,
                latitude, longitude, locationName
            )
            SELECT 
                id, name, description, imagePath, thumbnailPath,
                createdAt, updatedAt, fileSize, width, height,
                latitude, longitude, locationName
            FROM baseline_images
        """)
        
        // 3. Remplacer ancienne table
        database.execSQL("DROP TABLE baseline_images")
        // The rename can only follow the DROP, since both tables cannot share the name; because id
        // is copied explicitly, every row keeps its old id.
        database.execSQL("ALTER TABLE baseline_images_new RENAME TO baseline_images")
    }
}
