package com.pelsania.app.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Cette migration préserve TOUTES les données existantes
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // The columns have no NOT NULL and no default, so SQLite fills every existing row with NULL
    // and no row is rewritten.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Ajouter les colonnes de géolocalisation
        database.execSQL("ALTER TABLE baseline_images ADD COLUMN latitude REAL")
        database.execSQL("ALTER TABLE baseline_images ADD COLUMN longitude REAL")
        database.execSQL("ALTER TABLE baseline_images ADD COLUMN locationName TEXT")
        
        // PRÉSERVER les données existantes - aucune perte
        // Les anciennes images auront NULL pour les nouvelles colonnes
        // (comportement backward-compatible)
    }
}
