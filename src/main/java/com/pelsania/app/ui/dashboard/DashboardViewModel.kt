/*
 * Exposes a dashboard's image list, total image count, loading flag and error message as read-only
 * StateFlows backed by an ImageRepository, running each repository check, load, save, update and
 * delete inside viewModelScope. Load, update and delete set the loading flag around their work,
 * and update and delete reload through loadImages after success. saveImage reports progress and
 * outcome through caller-supplied callbacks instead of the loading flag. Location accuracy
 * messages from the repository are relayed to whatever listener is assigned here.
 */
package com.pelsania.app.ui.dashboard

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.repository.ImageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val repository: ImageRepository
) : ViewModel() {
    
    // Callback for location accuracy updates
    var onLocationAccuracyImproved: ((String, Float) -> Unit)? = null
    
    // UI State
    private val _images = MutableStateFlow<List<BaselineImage>>(emptyList())
    val images: StateFlow<List<BaselineImage>> = _images.asStateFlow()
    
    private val _imageCount = MutableStateFlow(0)
    val imageCount: StateFlow<Int> = _imageCount.asStateFlow()
    
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()
    
    /**
     * The forwarding lambda reads onLocationAccuracyImproved on each call, so a listener assigned
     * after construction still receives updates, and while it is null updates are dropped.
     */
    init {
        // Set up the repository callback to forward location accuracy updates
        repository.onLocationAccuracyImproved = { message, accuracy ->
            onLocationAccuracyImproved?.invoke(message, accuracy)
        }
    }
    
    fun loadImages() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val allImages = repository.getAllImages()
                // images keeps at most the first five in repository order while imageCount keeps
                // the full size; for example, 12 stored images give 5 and 12, and 3 give 3 and 3.
                val recentImages = allImages.take(5)
                _images.value = recentImages
                _imageCount.value = allImages.size
                // A successful load clears any earlier error.
                _error.value = null
            } catch (e: Exception) {
                _error.value = "Failed to load images: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }
    
    fun saveImage(
        name: String, 
        description: String, 
        imageUri: Uri,
        onProgress: (String, String) -> Unit,
        onSaved: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Check if location saving is enabled
                val saveLocation = repository.hasLocationSavingEnabled()
                
                // Progress is reported as two strings; isLoading is not changed during a save.
                onProgress("Saving image...", "Processing image data...")
                
                val savedImage = repository.saveImage(name, description, imageUri, saveLocation)
                
                // The inner try covers only the progress callback, the reload and onSaved, so an
                // exception thrown by onSaved(true) leads to onSaved(false) in the catch below.
                try {
                    // Update progress based on location saving
                    if (saveLocation && savedImage != null) {
                        onProgress("Image saved!", "Improving location accuracy in background...")
                    }
                    
                    // A null result from the repository counts as a failed save.
                    if (savedImage != null) {
                        loadImages() // Refresh the list
                        onSaved(true)
                    } else {
                        _error.value = "Failed to save image. Please try again."
                        onSaved(false)
                    }
                } catch (e: Exception) {
                    _error.value = "Failed to save image: ${e.message}"
                    onSaved(false)
                }
            } catch (e: Exception) {
                _error.value = "Failed to save image: ${e.message}"
                onSaved(false)
            }
        }
    }
    
    fun updateImage(image: BaselineImage) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = repository.updateImage(image)
                if (success) {
                    // loadImages launches its own coroutine and returns at once, so the finally
                    // below can clear isLoading while the reload is still running; the reload sets
                    // and clears the flag itself.
                    loadImages() // Refresh the list
                } else {
                    _error.value = "Failed to update image"
                }
            } catch (e: Exception) {
                _error.value = "Failed to update image: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }
    
    fun deleteImage(image: BaselineImage) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = repository.deleteImage(image)
                if (success) {
                    loadImages() // Refresh the list
                } else {
                    _error.value = "Failed to delete image"
                }
            } catch (e: Exception) {
                _error.value = "Failed to delete image: ${e.message}"
            } finally {
                _isLoading.value = false
            }
        }
    }
    
    /**
     * Lets the UI dismiss a shown message; a successful load also clears it.
     */
    fun clearError() {
        _error.value = null
    }
}
