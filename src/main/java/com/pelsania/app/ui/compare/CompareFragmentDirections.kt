/*
 * Builds the navigation actions that leave the compare screen: one to the camera carrying an image
 * id, and one to the gallery carrying the baseline id. Each action pairs a fixed action id with a
 * Bundle that is built afresh on every read of arguments. The private constructor and private
 * classes mean the companion factories are the only way to get these actions.
 */
package com.pelsania.app.ui.compare

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsania.app.R

class CompareFragmentDirections private constructor() {
    private data class ActionCompareToCamera(val imageId: Long = -1L): NavDirections {
        override val actionId: Int = R.id.action_compare_to_camera

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("imageId", this@ActionCompareToCamera.imageId)
                return result
            }
    }

    private data class ActionCompareToGallery(val baselineImageId: Long): NavDirections {
        override val actionId: Int = R.id.action_compare_to_gallery

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("baselineImageId", this@ActionCompareToGallery.baselineImageId)
                return result
            }
    }

    companion object {
        /**
         * When the caller gives no id, -1 is still written into the bundle under imageId.
         */
        fun actionCompareToCamera(imageId: Long = -1L): NavDirections = ActionCompareToCamera(imageId)

        fun actionCompareToGallery(baselineImageId: Long): NavDirections = ActionCompareToGallery(baselineImageId)
    }
}
