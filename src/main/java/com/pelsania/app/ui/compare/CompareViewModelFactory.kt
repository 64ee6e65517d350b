/*
 * Builds a CompareViewModel from the given context for any requested ViewModel class, and the cast
 * makes it the type the caller asked for.
 */
package com.pelsania.app.ui.compare

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CompareViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CompareViewModel(context) as T
}
