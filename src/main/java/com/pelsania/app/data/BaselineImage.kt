package com.pelsania.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A baseline photo. The columns are those of the table that MIGRATION_2_3 builds, plus
 * MIGRATION_3_4's locationAccuracy.
 */
@Entity(tableName = "baseline_images")
data class BaselineImage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val description: String = "",
    val imagePath: String,
    val thumbnailPath: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val fileSize: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationName: String? = null,
    val locationAccuracy: Float? = null
)
