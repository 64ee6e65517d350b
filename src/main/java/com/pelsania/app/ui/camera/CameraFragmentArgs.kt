/*
 * Carries the single imageId navigation argument for the camera screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "imageId". A missing key gives -1L in both readers,
 * matching the constructor default.
 */
package com.pelsania.app.ui.camera

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CameraFragmentArgs(
  val imageId: Long = -1L
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("imageId", this.imageId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("imageId", this.imageId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraFragmentArgs {
      bundle.classLoader = CameraFragmentArgs::class.java.classLoader
      val __imageId : Long
      if (bundle.containsKey("imageId")) {
        __imageId = bundle.getLong("imageId")
      } else {
        __imageId = -1L
      }
      return CameraFragmentArgs(__imageId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraFragmentArgs {
      val __imageId : Long?
      if (savedStateHandle.contains("imageId")) {
        // A key that is present but holds null is rejected rather than given the default, since
        // the Long field cannot hold null.
        __imageId = savedStateHandle["imageId"]
        if (__imageId == null) {
          throw IllegalArgumentException("Argument \"imageId\" of type long does not support null values")
        }
      } else {
        __imageId = -1L
      }
      return CameraFragmentArgs(__imageId)
    }
  }
}
