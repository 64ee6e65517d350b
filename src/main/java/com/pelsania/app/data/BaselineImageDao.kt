/*
 * Room access to the baseline_images table. The methods are plain blocking calls, so Room requires
 * callers to run them off the main thread.
 */
package com.pelsania.app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BaselineImageDao {
    /**
     * id DESC breaks ties between rows created in the same millisecond, so the later insert still
     * comes first.
     */
    @Query("SELECT * FROM baseline_images ORDER BY createdAt DESC, id DESC")
    fun getAllImages(): List<BaselineImage>

    @Query("SELECT * FROM baseline_images WHERE id = :imageId")
    fun getImageById(imageId: Long): BaselineImage?

    @Insert
    fun insertImage(image: BaselineImage): Long

    @Update
    fun updateImage(image: BaselineImage)

    @Delete
    fun deleteImage(image: BaselineImage)

    @Query("DELETE FROM baseline_images WHERE id IN (:ids)")
    fun deleteImagesByIds(ids: List<Long>)

    @Query("SELECT COUNT(*) FROM baseline_images")
    fun getImageCount(): Int

    @Query("DELETE FROM baseline_images")
    fun deleteAllImages()
}
