/*
 * Holds the compare screen's navigation arguments, a required baseline image id and an optional
 * comparison image Uri string, and converts them to and from a Bundle or a SavedStateHandle under
 * the same two keys. Both read paths reject input that lacks the baseline id and fall back to null
 * when the comparison key is absent, so writing an instance out and reading it back gives an equal
 * instance.
 */
package com.pelsania.app.ui.compare

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompareFragmentArgs(
    val baselineImageId: Long,
    val comparisonImageUri: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("baselineImageId", this.baselineImageId)
        result.putString("comparisonImageUri", this.comparisonImageUri)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["baselineImageId"] = baselineImageId
        result["comparisonImageUri"] = comparisonImageUri
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareFragmentArgs {
            bundle.classLoader = CompareFragmentArgs::class.java.classLoader
            // Bundle.getLong returns 0 for a missing key, so presence is checked first; without
            // this check a missing id would quietly become image 0.
            if (!bundle.containsKey("baselineImageId")) {
                throw IllegalArgumentException("Required argument \"baselineImageId\" is missing and does not have an android:defaultValue")
            } else {
                val baselineImageId = bundle.getLong("baselineImageId")
                val comparisonImageUri: String?
                if (bundle.containsKey("comparisonImageUri")) {
                    // A key that is present but holds null also gives null here.
                    comparisonImageUri = bundle.getString("comparisonImageUri")
                } else {
                    comparisonImageUri = null
                }
                return CompareFragmentArgs(baselineImageId, comparisonImageUri)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompareFragmentArgs {
            if (!savedStateHandle.contains("baselineImageId")) {
                throw IllegalArgumentException("Required argument \"baselineImageId\" is missing and does not have an android:defaultValue")
            } else {
                // A key that exists but holds null is rejected, since the id must be a non-null
                // Long.
                val baselineImageId = savedStateHandle.get<Long>("baselineImageId") ?: throw IllegalArgumentException("Argument \"baselineImageId\" of type long does not support null values")
                val comparisonImageUri: String?
                if (savedStateHandle.contains("comparisonImageUri")) {
                    comparisonImageUri = savedStateHandle.get<String>("comparisonImageUri")
                } else {
                    comparisonImageUri = null
                }
                return CompareFragmentArgs(baselineImageId, comparisonImageUri)
            }
        }
    }
}
