/*
 * Loads every baseline image from ImageRepository on an IO coroutine and publishes the list
 * through images. Deletes go through the same repository and then trigger a reload.
 */
package com.pelsania.app.ui.gallery

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.repository.ImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryViewModel(private val context: Context) : ViewModel() {
    private val imageRepository = ImageRepository(context)

    private val _images = MutableLiveData<List<BaselineImage>>()
    val images: LiveData<List<BaselineImage>> = _images

    fun loadGalleryImages() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val allImages = imageRepository.getAllImages()
                // postValue is used because this runs off the main thread.
                _images.postValue(allImages)
            } catch (e: Exception) {
                Log.e("GalleryViewModel", "Error loading gallery images", e)
                // On failure, observers receive an empty list, not the previous one.
                _images.postValue(emptyList())
            }
        }
    }

    fun deleteImage(imageId: Long, onDeleted: (Boolean) -> Unit) {
        // Delete a single image through the list-based repository call
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val success = imageRepository.deleteImagesByIds(listOf(imageId))
                // loadGalleryImages launches its own coroutine and returns at once, so onDeleted
                // can run before the refreshed list is posted.
                loadGalleryImages() // Refresh
                // onDeleted is invoked on the IO thread, so callers that touch views must switch
                // to the main thread.
                onDeleted(success)
            } catch (e: Exception) {
                onDeleted(false)
            }
        }
    }

    fun deleteSelected(ids: List<Long>, onDeleted: (Boolean) -> Unit) {
        // Delete multiple selected images
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // All ids go in one repository call, and the single Boolean result covers the
                // whole batch.
                val success = imageRepository.deleteImagesByIds(ids)
                loadGalleryImages() // Refresh
                onDeleted(success)
            } catch (e: Exception) {
                onDeleted(false)
            }
        }
    }
}
