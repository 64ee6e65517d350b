/*
 * Backs a settings screen by reading and writing two boolean flags in the default
 * SharedPreferences and publishing a storage summary as LiveData. loadStorageInfo adds up
 * per-image sizes from the repository on an IO thread and posts a formatted megabyte string.
 * clearAllData wipes repository data, posts a zero summary and reports success or failure through
 * a callback. refreshStorageInfo reruns the same scan.
 */
package com.pelsania.app.ui.settings

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.pelsania.app.repository.ImageRepository
import com.pelsania.app.utils.LocationUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(private val context: Context) : ViewModel() {
    
    private val imageRepository: ImageRepository = ImageRepository(context)
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    
    private val _storageInfo = MutableLiveData<String>()
    val storageInfo: LiveData<String> = _storageInfo
    
    fun updateHighQualitySetting(enabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean("high_quality_images", enabled)
            .apply()
    }
    
    fun getHighQualitySetting(): Boolean {
        // When the key has never been written this returns true, unlike save_location, which
        // returns false.
        return sharedPreferences.getBoolean("high_quality_images", true)
    }
    
    fun updateLocationSetting(enabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean("save_location", enabled)
            .apply()
    }
    
    fun getLocationSetting(): Boolean {
        return sharedPreferences.getBoolean("save_location", false)
    }
    
    fun shouldSaveLocation(): Boolean {
        // True only when the user opted in, permission is granted and location services are on.
        // The && short-circuits, so the later checks are skipped once one fails.
        return getLocationSetting() && LocationUtils.hasLocationPermission(context) && LocationUtils.isLocationEnabled(context)
    }
    
    fun loadStorageInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Get all images and calculate their total file size
                val images = imageRepository.getAllImages()
                Log.d("SettingsViewModel", "Loading storage info for ${images.size} images")
                var totalSize = 0L
                
                for (image in images) {
                    var fileSize: Long
                    
                    // Try to get file size from database first, fallback to calculating it
                    if (image.fileSize > 0) {
                        fileSize = image.fileSize
                        Log.d("SettingsViewModel", "Using database fileSize for image ${image.id}: ${fileSize} bytes")
                    } else {
                        // Fallback: calculate from file
                        val file = File(image.imagePath)
                        // A missing file counts as 0 bytes, so one stale path does not abort the
                        // whole sum.
                        fileSize = if (file.exists()) file.length() else 0L
                        Log.d("SettingsViewModel", "Calculated fileSize for image ${image.id}: ${fileSize} bytes (file exists: ${file.exists()})")
                    }
                    
                    totalSize += fileSize
                }
                
                // Convert to MB and format
                val sizeInMB = "%.1f".format(totalSize / (1024.0 * 1024))
                // For example, 3,145,728 bytes / 1,048,576 gives "3.0". format uses the default
                // locale, so the decimal separator may be a comma.
                Log.d("SettingsViewModel", "Total storage: $totalSize bytes = $sizeInMB MB")
                // postValue is required because this runs off the main thread.
                _storageInfo.postValue("Storage used: $sizeInMB MB")
            } catch (e: Exception) {
                Log.e("SettingsViewModel", "Error loading storage info", e)
                // Any failure, including one from getAllImages, shows the same text as an empty
                // store.
                _storageInfo.postValue("Storage used: 0 MB")
            }
        }
    }
    
    fun clearAllData(onCleared: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The summary is reset only if this returns without throwing. On failure the
                // previous text stays.
                imageRepository.clearAllData()
                
                // Update storage info
                _storageInfo.postValue("Storage used: 0 MB")
                
                // Notify success
                onCleared(true)
            } catch (e: Exception) {
                Log.e("SettingsViewModel", "Error clearing data", e)
                // The callback runs on the IO thread in both branches, so callers updating views
                // must switch to the main thread.
                onCleared(false)
            }
        }
    }
    
    fun refreshStorageInfo() {
        loadStorageInfo()
    }
}
