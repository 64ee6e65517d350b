/*
 * Builds the navigation action from the gallery to the compare screen. It packs a baseline image
 * id and an optional comparison image URI into a Bundle, under keys that the destination reads by
 * name. Instances are created only through the companion factory.
 */
package com.pelsania.app.ui.gallery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsania.app.R

class GalleryFragmentDirections private constructor() {
  private data class ActionGalleryToCompare(
    public val baselineImageId: Long,
    public val comparisonImageUri: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gallery_to_compare

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read. A null URI is stored as null under its key.
        val result = Bundle()
        result.putLong("baselineImageId", this.baselineImageId)
        result.putString("comparisonImageUri", this.comparisonImageUri)
        return result
      }
  }

  public companion object {
    public fun actionGalleryToCompare(baselineImageId: Long, comparisonImageUri: String? = null):
        NavDirections = ActionGalleryToCompare(baselineImageId, comparisonImageUri)
  }
}
