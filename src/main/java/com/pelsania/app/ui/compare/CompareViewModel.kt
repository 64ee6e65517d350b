package com.pelsania.app.ui.compare

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsania.app.repository.ImageRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * CompareViewModel - Handles comparison screen data and operations
 */
class CompareViewModel(private val context: Context) : ViewModel() {
    
    private val imageRepository = ImageRepository(context)
    
    /**
     * Load a baseline image by ID
     */
    fun loadBaselineImage(imageId: Long, onLoaded: (String?) -> Unit) {
        // The load is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val image = imageRepository.getImageById(imageId)
                android.util.Log.d("CompareViewModel", "Loading image ID: $imageId, found: ${image != null}, path: ${image?.imagePath}")
                
                // The callback is switched to the main thread so it can update views.
                withContext(Dispatchers.Main) {
                    onLoaded(image?.imagePath)
                }
            } catch (e: Exception) {
                android.util.Log.e("CompareViewModel", "Error loading image: ${e.message}")
                withContext(Dispatchers.Main) {
                    onLoaded(null)
                }
            }
        }
    }
    
    /**
     * Stores the comparison session with a copy of its comparison image, given as a file path or
     * a Uri string
     */
    fun saveComparisonSession(
        baselineImageId: Long,
        comparisonImagePath: String,
        opacity: Float,
        showGrid: Boolean,
        showGuide: Boolean,
        onSaved: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val imageUri = Uri.parse(comparisonImagePath).takeIf { it.scheme != null } ?: Uri.fromFile(File(comparisonImagePath))
                val session = imageRepository.saveComparisonSession(baselineImageId, imageUri, opacity, showGrid, showGuide)
                // Unlike onLoaded, this callback runs on an IO thread and not on the main thread.
                onSaved(session != null)
            } catch (e: Exception) {
                onSaved(false)
            }
        }
    }
}
