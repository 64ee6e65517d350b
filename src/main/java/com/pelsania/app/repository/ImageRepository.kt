/*
 * Copies user-picked images into app-owned JPEG files with smaller, orientation-corrected
 * thumbnails, and keeps their rows and comparison-session rows in the app database through two
 * DAOs. saveImage copies the bytes from the URI, builds the thumbnail, reads the pixel size and
 * can attach a quick location fix. It then inserts the row and starts a detached coroutine that
 * may overwrite the location with a more accurate fix and report it through
 * onLocationAccuracyImproved. The save, update and delete calls turn exceptions into null or
 * false. Image, thumbnail and comparison files share the two directories created in init.
 */
package com.pelsania.app.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import com.pelsania.app.data.AppDatabase
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.data.ComparisonSession
import com.pelsania.app.utils.LocationUtils

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Context is also used by the background location coroutine after saveImage has returned.
 */
class ImageRepository(private val context: Context) {
    
    private val database = AppDatabase.getDatabase(context)
    private val baselineImageDao = database.baselineImageDao()
    private val comparisonSessionDao = database.comparisonSessionDao()
    
    private val imagesDir = File(context.getExternalFilesDir(null), "images")
    private val thumbnailsDir = File(context.getExternalFilesDir(null), "thumbnails")
    
    // Callback for when location accuracy improves in background
    var onLocationAccuracyImproved: ((String, Float) -> Unit)? = null
    
    /**
     * mkdirs returns false when a directory already exists, and that result is ignored; the
     * directories must exist before saveImage and saveComparisonSession open FileOutputStreams in
     * them.
     */
    init {
        imagesDir.mkdirs()
        thumbnailsDir.mkdirs()
    }
    
    // Baseline Image operations
    suspend fun getAllImages(): List<BaselineImage> = withContext(Dispatchers.IO) {
        val images = baselineImageDao.getAllImages()
        Log.d("ImageRepository", "Loaded ${images.size} images: ${images.map { "${it.id}:${it.name}" }}")
        images
    }
    
    suspend fun getImageById(imageId: Long): BaselineImage? = withContext(Dispatchers.IO) {
        baselineImageDao.getImageById(imageId)
    }
    
    suspend fun saveImage(
        name: String,
        description: String,
        imageUri: Uri,
        saveLocation: Boolean = false
    ): BaselineImage? = withContext(Dispatchers.IO) {
        try {
            // Generate unique filename
            val timestamp = System.currentTimeMillis()
            // Both names share one millisecond timestamp, so a timestamp of 123 pairs
            // image_123.jpg with thumb_123.jpg.
            val imageFile = File(imagesDir, "image_$timestamp.jpg")
            val thumbnailFile = File(thumbnailsDir, "thumb_$timestamp.jpg")
            
            // Copy image from URI to file
            context.contentResolver.openInputStream(imageUri)?.use { input ->
                FileOutputStream(imageFile).use { output ->
                    input.copyTo(output)
                }
            }
            
            // Create thumbnail
            createThumbnail(imageFile, thumbnailFile)
            
            // Get image dimensions
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds, decodeFile allocates no pixels and only fills outWidth and
            // outHeight. These are the stored full-resolution dimensions, not rotated for EXIF,
            // and BitmapFactory sets them to -1 if the file cannot be decoded.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imageFile.absolutePath, options)
            
            // Get location data if enabled
            var latitude: Double? = null
            var longitude: Double? = null
            var locationName: String? = null
            var locationAccuracy: Float? = null
            
            // Location errors are caught here so the image still saves, with all four location
            // fields left null.
            if (saveLocation) {
                try {
                    // Try to get a quick location
                    val location = LocationUtils.getCurrentLocation(context)
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                        locationAccuracy = location.accuracy
                        locationName = LocationUtils.getLocationName(location.latitude, location.longitude)
                    }
                } catch (e: Exception) {
                    Log.w("ImageRepository", "Failed to get quick location", e)
                }
            }
            
            // Create baseline image entity
            val baselineImage = BaselineImage(
                name = name,
                description = description,
                imagePath = imageFile.absolutePath,
                thumbnailPath = thumbnailFile.absolutePath,
                fileSize = imageFile.length(),
                width = options.outWidth,
                height = options.outHeight,
                latitude = latitude,
                longitude = longitude,
                locationName = locationName,
                locationAccuracy = locationAccuracy
            )
            
            // Save to database and return the image with generated ID
            val imageId = baselineImageDao.insertImage(baselineImage)
            // The Long returned by insertImage is used as the row id, so later updates from the
            // background job target this row.
            val savedImage = baselineImage.copy(id = imageId)
            Log.d("ImageRepository", "Saved image: ID=${imageId}, Path=${savedImage.imagePath}, File exists: ${File(savedImage.imagePath).exists()}")
            
            // If we got a quick location, try to improve its accuracy in background
            if (saveLocation && savedImage.latitude != null && savedImage.longitude != null) {
                // This scope is not tied to the caller, so the job keeps running after saveImage
                // returns and is not cancelled with the caller's coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val betterLocation = LocationUtils.getCurrentLocation(context)
                        if (betterLocation != null) {
                            // If the quick fix had no accuracy, MAX_VALUE makes any new fix
                            // qualify.
                            val currentAccuracy = savedImage.locationAccuracy ?: Float.MAX_VALUE
                            // Accuracy is a radius in metres, so smaller is better. If the quick
                            // fix is 20 and the new one is 14, then 14 < 15 and the row is
                            // updated; a new value of 16 is ignored.
                            if (betterLocation.accuracy < currentAccuracy - 5f) { // 5 meter improvement threshold
                                // Built from the row as it stands now, so edits made since the
                                // save are kept.
                                val updatedImage = (baselineImageDao.getImageById(imageId) ?: savedImage).copy(
                                    latitude = betterLocation.latitude,
                                    longitude = betterLocation.longitude,
                                    locationAccuracy = betterLocation.accuracy,
                                    locationName = LocationUtils.getLocationName(betterLocation.latitude, betterLocation.longitude)
                                )
                                // The row is written before the callback fires, so a listener that
                                // reloads the data sees the new location.
                                baselineImageDao.updateImage(updatedImage)
                                Log.d("ImageRepository", "Updated location with better accuracy: ${betterLocation.accuracy}m")
                                
                                // Notify via callback
                                onLocationAccuracyImproved?.invoke("Location accuracy improved", betterLocation.accuracy)
                            }
                        }
                    } catch (e: Exception) {
                        Log.w("ImageRepository", "Failed to get better location in background", e)
                    }
                }
            }
            
            // The returned object keeps the quick location; a refined location reaches only the
            // database.
            savedImage
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * updateImage reports failure as false instead of throwing.
     */
    suspend fun updateImage(image: BaselineImage): Boolean = withContext(Dispatchers.IO) {
        try {
            baselineImageDao.updateImage(image)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Files go first. File.delete returns false instead of throwing when a file is missing, so a
     * missing file does not block removal of the row.
     */
    suspend fun deleteImage(image: BaselineImage): Boolean = withContext(Dispatchers.IO) {
        try {
            // Delete files
            File(image.imagePath).delete()
            image.thumbnailPath?.let { File(it).delete() }
            
            // Delete from database
            baselineImageDao.deleteImage(image)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    suspend fun deleteImagesByIds(ids: List<Long>): Boolean = withContext(Dispatchers.IO) {
        try {
            // Get images to delete files
            val images = baselineImageDao.getAllImages().filter { it.id in ids }
            images.forEach { image ->
                File(image.imagePath).delete()
                image.thumbnailPath?.let { File(it).delete() }
            }
            
            // Delete from database
            baselineImageDao.deleteImagesByIds(ids)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    suspend fun getImageCount(): Int = withContext(Dispatchers.IO) {
        baselineImageDao.getImageCount()
    }
    
    // Comparison Session operations
    suspend fun saveComparisonSession(
        baselineImageId: Long,
        comparisonImageUri: Uri,
        opacity: Float = 0.5f,
        showGrid: Boolean = false,
        showAlignmentGuide: Boolean = true,
        zoomLevel: Float = 1.0f
    ): ComparisonSession? = withContext(Dispatchers.IO) {
        try {
            // Save comparison image
            val timestamp = System.currentTimeMillis()
            // Comparison files share imagesDir under a comparison_ prefix, so clearAllData removes
            // them too.
            val comparisonFile = File(imagesDir, "comparison_$timestamp.jpg")
            
            context.contentResolver.openInputStream(comparisonImageUri)?.use { input ->
                FileOutputStream(comparisonFile).use { output ->
                    input.copyTo(output)
                }
            }
            
            // Create session
            val session = ComparisonSession(
                baselineImageId = baselineImageId,
                comparisonImagePath = comparisonFile.absolutePath,
                opacity = opacity,
                showGrid = showGrid,
                showAlignmentGuide = showAlignmentGuide,
                zoomLevel = zoomLevel
            )
            
            // Save to database
            val sessionId = comparisonSessionDao.insertSession(session)
            // The returned session carries the id returned by insertSession.
            session.copy(id = sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    suspend fun getComparisonSessions(baselineImageId: Long): List<ComparisonSession> = 
        withContext(Dispatchers.IO) {
            comparisonSessionDao.getSessionsForImage(baselineImageId)
        }
    
    // Helper functions
    private fun createThumbnail(sourceFile: File, thumbnailFile: File) {
        // Any failure here is only printed, so saveImage goes on and still records thumbnailPath.
        try {
            // Read EXIF orientation
            val exif = ExifInterface(sourceFile.absolutePath)
            // Images without an orientation tag count as ORIENTATION_NORMAL.
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            
            val options = BitmapFactory.Options()
            // A sample size of 8 keeps every eighth pixel in each direction, so a 4000x3000 photo
            // decodes to 500x375, one sixty-fourth of the pixels.
            options.inSampleSize = 8 // Reduce size for thumbnail
            
            // If the file cannot be decoded, bitmap is null, rotateBitmap returns null and
            // compress is skipped, which leaves an empty thumbnail file behind.
            val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, options)
            
            // Rotate bitmap based on EXIF data
            val rotatedBitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                else -> bitmap
            }
            
            FileOutputStream(thumbnailFile).use { out ->
                rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
            }
            
            // Without rotation both names point to the same bitmap, and this check stops it from
            // being recycled twice.
            if (rotatedBitmap != bitmap) {
                rotatedBitmap?.recycle()
            }
            bitmap?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun rotateBitmap(bitmap: Bitmap?, degrees: Float): Bitmap? {
        if (bitmap == null) return null
        // createBitmap moves the rotated result back into view, and a 90 degree turn swaps the
        // sides, so 500x375 becomes 375x500.
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    
    /**
     * The authority must match a FileProvider declared in the manifest; getUriForFile throws
     * IllegalArgumentException for a file outside that provider's configured paths.
     */
    fun getFileProviderUri(file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }
    
    /**
     * Errors are only printed, so a failure partway can leave some rows or files in place.
     */
    suspend fun clearAllData() = withContext(Dispatchers.IO) {
        try {
            // Clear database
            baselineImageDao.deleteAllImages()
            comparisonSessionDao.deleteAllSessions()
            
            // Clear files
            imagesDir.listFiles()?.forEach { it.delete() }
            thumbnailsDir.listFiles()?.forEach { it.delete() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Check if location saving is enabled and permissions are granted
     */
    fun hasLocationSavingEnabled(): Boolean {
        // All three must hold: the save_location preference, which defaults to false, location
        // permission, and enabled location services.
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getBoolean("save_location", false) && 
               LocationUtils.hasLocationPermission(context) &&
               LocationUtils.isLocationEnabled(context)
    }
}
