package com.pelsania.app.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration 3 → 4
 * 
 * Ajout du champ locationAccuracy dans la table baseline_images
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable and has no default, so rows from version 3 get NULL accuracy.
        database.execSQL("ALTER TABLE baseline_images ADD COLUMN locationAccuracy REAL")
    }
}
