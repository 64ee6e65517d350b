/*
 * Room entity for one saved comparison against a baseline, with its overlay settings.
 * baselineImageId is a plain column with no declared foreign key.
 */
package com.pelsania.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "comparison_sessions")
data class ComparisonSession(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val baselineImageId: Long,
    val comparisonImagePath: String,
    val opacity: Float,
    val showGrid: Boolean,
    val showAlignmentGuide: Boolean,
    val zoomLevel: Float
)
