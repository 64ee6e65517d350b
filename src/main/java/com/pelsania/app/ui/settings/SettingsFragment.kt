/*
 * Reads and writes the high-quality and save-location preferences through SettingsViewModel, shows
 * storage use from its LiveData, offers to clear all data, and opens the documentation, policy,
 * terms and support-email links. Turning location on without permission starts a request for fine
 * and coarse location, and the result sets both the stored setting and the switch. Results that
 * arrive asynchronously reach the view only through _binding or the UI thread.
 */
package com.pelsania.app.ui.settings

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsania.app.R
import com.pelsania.app.databinding.FragmentSettingsBinding
import com.pelsania.app.utils.LocationUtils

class SettingsFragment : Fragment() {

    /**
     * Non-null only while the view exists; the binding getter throws outside that span.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SettingsViewModel by viewModels {
        viewModelFactory { initializer { SettingsViewModel(requireContext()) } }
    }

    /**
     * Saving the location stays on only when either location permission is granted.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        val granted = grants.values.any { it }
        // For example, fine denied and coarse granted still gives true.
        viewModel.updateLocationSetting(granted)
        // If this changes the switch, its listener runs and takes the else branch, because it asks
        // only when turning on without permission, so the same value is stored again and no new
        // request starts.
        _binding?.locationSwitch?.isChecked = granted
        if (!granted) {
            Toast.makeText(context, "Location permission is required to save the location", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.screenTitle.setText(R.string.settings_title)

        viewModel.storageInfo.observe(viewLifecycleOwner) { binding.storageInfo.text = it }
        viewModel.loadStorageInfo()

        // Initial states are set before the listeners are attached, so loading them does not write
        // them back.
        binding.highQualitySwitch.isChecked = viewModel.getHighQualitySetting()
        binding.highQualitySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateHighQualitySetting(isChecked)
        }

        binding.locationSwitch.isChecked = viewModel.getLocationSetting()
        binding.locationSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !LocationUtils.hasLocationPermission(requireContext())) {
                // Both permissions are requested at once; the user may grant only coarse, which
                // still counts.
                locationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            } else {
                // Turning off, or turning on with permission already held, is stored directly.
                viewModel.updateLocationSetting(isChecked)
            }
        }

        binding.clearDataButton.setOnClickListener { confirmClearAllData() }

        // Flags 0 reads this app's own basic package info, including its versionName.
        val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.appVersion.text = getString(R.string.version, versionName)

        binding.documentationButton.setOnClickListener { openPage(R.string.documentation_url) }
        binding.privacyButton.setOnClickListener { openPage(R.string.privacy_url) }
        binding.tosButton.setOnClickListener { openPage(R.string.tos_url) }
        binding.supportEmailButton.setOnClickListener {
            // ACTION_SENDTO with a mailto: Uri offers only apps that handle email.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${getString(R.string.support_email)}")))
        }
    }

    private fun confirmClearAllData() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Clear all data?")
            .setMessage("Every baseline, its files and all comparison sessions will be removed.")
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.clearAllData { success ->
                    // The view model answers on an IO thread.
                    activity?.runOnUiThread {
                        val message = if (success) "All data cleared" else "Failed to clear data"
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun openPage(urlRes: Int) {
        // The address comes from a string resource, and ACTION_VIEW lets the system choose the app
        // that opens it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; late callbacks use _binding.
        _binding = null
    }
}
