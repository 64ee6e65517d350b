/*
 * Builds the navigation action from the camera screen to the compare screen; only the companion
 * factory can create it, since the constructor and the action type are private.
 */
package com.pelsania.app.ui.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsania.app.R

class CameraFragmentDirections private constructor() {
  private data class ActionCameraToCompare(
    val baselineImageId: Long,
    val comparisonImageUri: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_camera_to_compare

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("baselineImageId", this.baselineImageId)
        // putString runs even when the URI is null, so the key is always in the Bundle and may
        // carry null.
        result.putString("comparisonImageUri", this.comparisonImageUri)
        return result
      }
  }

  companion object {
    fun actionCameraToCompare(baselineImageId: Long, comparisonImageUri: String? = null):
        NavDirections = ActionCameraToCompare(baselineImageId, comparisonImageUri)
  }
}
