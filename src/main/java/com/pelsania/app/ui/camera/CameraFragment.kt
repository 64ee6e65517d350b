/*
 * Runs a CameraX preview and still capture bound to the view lifecycle, with grid, guide and scale
 * overlays that can be toggled above the viewfinder. onViewCreated checks the camera permission,
 * and startCamera then builds the use cases asynchronously and stores imageCapture, which
 * takePhoto needs. Each capture is written to app-specific external storage and turned into a
 * FileProvider Uri by the repository. It is then either saved through the shared dashboard save
 * dialog or passed to Compare as a navigation argument. Callbacks that can outlive the view read
 * _binding and stop when it is null.
 */
package com.pelsania.app.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.pelsania.app.R
import com.pelsania.app.databinding.FragmentCameraBinding
import com.pelsania.app.repository.ImageRepository
import com.pelsania.app.ui.compare.GridDrawable
import com.pelsania.app.ui.compare.HorizontalScaleDrawable
import com.pelsania.app.ui.compare.VerticalScaleDrawable
import com.pelsania.app.ui.dashboard.DashboardViewModel
import com.pelsania.app.ui.dashboard.showSaveImageDialog
import java.io.File

/**
 * Takes a photo with the back camera. With imageId -1 the photo becomes a new baseline; for a
 * baseline id it opens in Compare as that baseline's comparison image.
 */
class CameraFragment : Fragment() {

    /**
     * Holds a binding only between onCreateView and onDestroyView; the binding getter throws
     * outside that span.
     */
    private var _binding: FragmentCameraBinding? = null
    private val binding get() = _binding!!

    private val args: CameraFragmentArgs by navArgs()

    /**
     * Lazy because requireContext fails before the fragment is attached.
     */
    private val repository by lazy { ImageRepository(requireContext()) }

    /**
     * This view model is scoped to this fragment alone; it is used only to drive
     * showSaveImageDialog when the photo becomes a new baseline.
     */
    private val dashboardViewModel: DashboardViewModel by viewModels {
        viewModelFactory { initializer { DashboardViewModel(repository) } }
    }

    /**
     * Stays null until startCamera's listener has built the capture use case; takePhoto treats
     * null as having no camera.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            startCamera()
        } else {
            Toast.makeText(context, "Camera permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.gridButtonContainer.setOnClickListener {
            toggleLayer(binding.gridOverlay) { GridDrawable(requireContext()) }
        }
        binding.guideButtonContainer.setOnClickListener {
            // Both guide lines take their new state from the vertical line, so they always show or
            // hide together.
            val show = !binding.alignmentGuideVertical.isVisible
            binding.alignmentGuideVertical.isVisible = show
            binding.alignmentGuideHorizontal.isVisible = show
        }
        binding.horizontalScaleButtonContainer.setOnClickListener {
            toggleLayer(binding.horizontalScaleOverlay) { HorizontalScaleDrawable(requireContext()) }
        }
        binding.verticalScaleButtonContainer.setOnClickListener {
            toggleLayer(binding.verticalScaleOverlay) { VerticalScaleDrawable(requireContext()) }
        }
        binding.captureButton.setOnClickListener { takePhoto() }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * As in Compare: a fresh drawable when the layer shows, none when it hides.
     */
    private fun toggleLayer(layer: View, drawable: () -> Drawable) {
        // isVisible is read again after the flip, so a drawable is built only when the layer has
        // just become visible.
        layer.isVisible = !layer.isVisible
        layer.background = if (layer.isVisible) drawable() else null
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the provider is ready, which may be after
        // the view is gone; then it returns without touching the camera.
        cameraProviderFuture.addListener({
            val binding = _binding ?: return@addListener
            try {
                val cameraProvider = cameraProviderFuture.get()
                if (cameraProvider.availableCameraInfos.isEmpty()) {
                    Toast.makeText(context, "No cameras available", Toast.LENGTH_SHORT).show()
                    return@addListener
                }
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

                // Same setting and qualities as CompareFragment's capture.
                val highQuality = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getBoolean("high_quality_images", true)
                // Maximize-quality mode with JPEG quality 95 when the preference is on (its
                // default) and 80 when it is off.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setJpegQuality(if (highQuality) 95 else 80)
                    .build()

                // unbindAll clears use cases from any earlier start before this preview and
                // capture are bound to the view lifecycle, so the camera closes when the view is
                // destroyed.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (exc: Exception) {
                // Covers a failed provider future and a failed bind, such as a device with no back
                // camera; the user sees only a toast.
                Log.e("CameraFragment", "Failed to start camera", exc)
                Toast.makeText(context, R.string.error_camera_access, Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        // If the camera never started, a tap on capture reports that no camera is available and
        // writes no file.
        val capture = imageCapture ?: run {
            Toast.makeText(context, "No cameras available", Toast.LENGTH_SHORT).show()
            return
        }
        // Under the FileProvider's images/ path, so the photo can be handed on as a content Uri.
        val photoFile = File(requireContext().getExternalFilesDir(null), "images/capture_${System.currentTimeMillis()}.jpg")
        // The progress layout stays up until one of the two callbacks hides it.
        binding.progressLayout.isVisible = true
        binding.progressText.text = "Capturing photo..."

        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                // Both callbacks run on the main executor and may arrive after the view is
                // destroyed, so they reach the progress layout through _binding.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    _binding?.progressLayout?.isVisible = false
                    onPhotoTaken(photoFile)
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraFragment", "Photo capture failed", exception)
                    _binding?.progressLayout?.isVisible = false
                    Toast.makeText(context, "Failed to capture photo", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    private fun onPhotoTaken(photoFile: File) {
        val photoUri: Uri = repository.getFileProviderUri(photoFile)
        // -1 marks a new baseline; any other value is the id of the baseline this photo is
        // compared against.
        if (args.imageId == -1L) {
            // The repository keeps its own copy, so the capture itself is dropped once saved.
            showSaveImageDialog(dashboardViewModel, photoUri) { success ->
                if (success) {
                    photoFile.delete()
                    findNavController().popBackStack()
                } else {
                    // On failure the capture stays on disk and the screen stays open, so the user
                    // can try again.
                    Toast.makeText(context, R.string.error_save_image, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // The Uri is passed as a string argument together with the baseline id, and Compare
            // opens it as the comparison image.
            findNavController().navigate(
                CameraFragmentDirections.actionCameraToCompare(args.imageId, photoUri.toString())
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; later callbacks see null.
        _binding = null
    }
}
