/*
 * Builds NavDirections for two navigation actions out of the dashboard. Each action puts its
 * arguments in a Bundle under fixed string keys, and the destination must read the same keys. The
 * private constructor leaves the companion factories as the only way in.
 */
package com.pelsania.app.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelsania.app.R

class DashboardFragmentDirections private constructor() {
    companion object {
        /**
         * -1 is passed when the caller gives no image id.
         */
        fun actionDashboardToCamera(imageId: Long = -1): NavDirections {
            return ActionDashboardToCamera(imageId)
        }

        fun actionDashboardToCompare(
            baselineImageId: Long,
            comparisonImageUri: String? = null
        ): NavDirections {
            return ActionDashboardToCompare(baselineImageId, comparisonImageUri)
        }
    }

    private data class ActionDashboardToCamera(
        val imageId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboard_to_camera
        /**
         * The getter builds a new Bundle each time it is read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("imageId", imageId)
                return result
            }
    }

    private data class ActionDashboardToCompare(
        val baselineImageId: Long,
        val comparisonImageUri: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboard_to_compare
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("baselineImageId", baselineImageId)
                // A null URI is still stored under its key, so the key is present even when no
                // comparison image is given.
                result.putString("comparisonImageUri", comparisonImageUri)
                return result
            }
    }
}
