/*
 * Overlays a second picture, or a live back-camera preview, on a baseline image so the two can be
 * compared and lined up. The baseline path comes asynchronously from the view model using the
 * navigation argument id. The comparison picture can come from the arguments, a system content
 * picker, a string left on this back stack entry, or CameraX. Three shared flags,
 * isLiveCameraActive, hasComparisonImage and isOverlayVisible, decide which view the opacity
 * slider and the eye toggle act on: the baseline in live mode, the comparison image otherwise. The
 * grid, guide and scale toggles each keep their own flag and work independently of these modes.
 */
package com.pelsania.app.ui.compare

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsania.app.R
import com.pelsania.app.databinding.FragmentCompareBinding
import java.io.File

class CompareFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws a
     * NullPointerException outside that window, so asynchronous callbacks read _binding instead.
     */
    private var _binding: FragmentCompareBinding? = null
    private val binding get() = _binding!!

    private val args: CompareFragmentArgs by navArgs()
    
    /**
     * The factory lambda runs only when viewModel is first read, so requireContext() is not called
     * while the fragment is being constructed.
     */
    private val viewModel: CompareViewModel by viewModels {
        CompareViewModelFactory(requireContext())
    }

    /**
     * This says whether the active overlay (preview or comparison image) is shown. The baseline
     * image itself is never hidden.
     */
    private var isOverlayVisible = true
    private var isGridVisible = false
    private var isGuideVisible = false
    private var isHorizontalScaleVisible = false
    private var isVerticalScaleVisible = false
    /**
     * The code keeps this and isLiveCameraActive from both being true. Starting live mode clears
     * this flag, and loading a picture stops the camera first.
     */
    private var hasComparisonImage = false
    private var isLiveCameraActive = false
    /**
     * Both are filled in the provider listener in setupLiveCamera and set back to null in
     * stopLiveCamera.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null

    /**
     * Launchers are registered as field initializers because registration has to happen before the
     * fragment is started. When permission is granted, takePhotoForComparison runs again and now
     * takes its navigate branch.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            takePhotoForComparison()
        } else {
            Toast.makeText(context, "Camera permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This works like cameraPermissionLauncher, but a grant goes straight to setupLiveCamera,
     * because the permission is already known at that point.
     */
    private val liveCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            setupLiveCamera()
        } else {
            Toast.makeText(context, "Camera permission is required for live camera", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * GetContent gives a null Uri when the picker is cancelled, and in that case nothing changes.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { loadComparisonImage(it) }
    }

    private val gallerySelectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result that carries a "comparisonImageUri" string extra loads
            // anything. Any other result is ignored.
            val returnedUri = result.data?.getStringExtra("comparisonImageUri")
            returnedUri?.let { loadComparisonImage(Uri.parse(it)) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCompareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The listeners must exist before loadImages runs, because loadImages calls
        // updateOverlayButtonState on the views that setupUI configured.
        setupUI()
        setupObservers()
        // loadImages runs before the slider is set to 100, so a comparison image from the
        // arguments first takes its alpha from the layout's progress. If setting 100 changes the
        // value, the listener then applies 1.0.
        loadImages()

        // Set initial opacity to 100%
        binding.opacitySeekBar.progress = 100

        // Listen for result from comparison image selection
        Log.d("CompareFragment", "Setting up result listener for comparisonImageUri")
        
        // A destination reached from here can leave a string under "comparisonImageUri" on this
        // entry's SavedStateHandle. Observing it with viewLifecycleOwner delivers the value once
        // this view is active again and drops the observer when the view is destroyed.
        val navBackStackEntry = findNavController().currentBackStackEntry
        if (navBackStackEntry != null) {
            val savedStateHandle = navBackStackEntry.savedStateHandle
            
            savedStateHandle.getLiveData<String>("comparisonImageUri").observe(viewLifecycleOwner) { imageUri ->
                Log.d("CompareFragment", "Received comparisonImageUri result: $imageUri")
                // The null check covers the case where the LiveData holds no string.
                if (imageUri != null) {
                    Log.d("CompareFragment", "Loading comparison image from URI: $imageUri")
                    loadComparisonImage(Uri.parse(imageUri))
                    // Clear the result so it doesn't persist
                    val currentBackStackEntry = findNavController().currentBackStackEntry
                    if (currentBackStackEntry != null) {
                        // Removing the key after loading keeps the same URI from being loaded
                        // again when a later view of this fragment observes the entry.
                        currentBackStackEntry.savedStateHandle.remove<String>("comparisonImageUri")
                    }
                    Log.d("CompareFragment", "Cleared comparisonImageUri result")
                }
            }
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener {
            // This pops every entry above navigation_dashboard, not only this screen. With
            // inclusive set to false, the dashboard itself stays on the stack.
            findNavController().popBackStack(R.id.navigation_dashboard, false)
        }

        binding.opacitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is treated as a percentage. For example, a progress of 40 gives an
                // alpha of 0.4.
                val alpha = progress / 100f
                Log.d("CompareFragment", "Opacity changed to: $alpha, isLiveCameraActive: $isLiveCameraActive, hasComparisonImage: $hasComparisonImage")
                
                // In live mode the preview stays opaque and the baseline on top fades. Otherwise
                // the comparison image fades. When neither source exists, only the label changes.
                if (isLiveCameraActive) {
                    // Live camera should always be at 100%, opacity controls baseline
                    binding.baselineImage.alpha = alpha
                    Log.d("CompareFragment", "Applied baseline image alpha ${alpha} for live camera - current alpha: ${binding.baselineImage.alpha}")
                } else if (hasComparisonImage) {
                    // Opacity controls the comparison image
                    binding.comparisonImage.alpha = alpha
                    Log.d("CompareFragment", "Applied alpha $alpha to comparison image")
                }
                
                binding.opacityValue.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.overlayButtonContainer.setOnClickListener {
            Log.d("CompareFragment", "Overlay button clicked - current state: isOverlayVisible=$isOverlayVisible, isLiveCameraActive=$isLiveCameraActive, hasComparisonImage=$hasComparisonImage")
            toggleOverlay()
        }

        binding.gridButtonContainer.setOnClickListener {
            toggleGrid()
        }

        binding.guideButtonContainer.setOnClickListener {
            toggleGuide()
        }

        binding.horizontalScaleButtonContainer.setOnClickListener {
            toggleHorizontalScale()
        }

        binding.verticalScaleButtonContainer.setOnClickListener {
            toggleVerticalScale()
        }

        // The same button starts a source or stops the camera. Its icon is swapped in
        // setupLiveCamera and stopLiveCamera to match.
        binding.fabAddComparison.setOnClickListener {
            if (isLiveCameraActive) {
                // If live camera is active, stop it instead
                stopLiveCamera()
            } else {
                showAddComparisonImageDialog()
            }
        }

        // Initialize overlay button state
        updateOverlayButtonState()
    }

    /**
     * The toggle is enabled only when there is a preview or a picture to hide. When it is
     * disabled, it shows the eye-slash icon at half alpha.
     */
    private fun updateOverlayButtonState() {
        val hasOverlay = isLiveCameraActive || hasComparisonImage
        binding.toggleOverlayButton.isEnabled = hasOverlay
        
        if (hasOverlay) {
            // With an overlay present, the icon follows isOverlayVisible rather than always
            // showing eye-slash.
            updateOverlayButtonIcon()
            binding.toggleOverlayButton.alpha = 1.0f
        } else {
            // Set to eye-slash icon when nothing to show
            binding.toggleOverlayButton.setImageResource(R.drawable.ic_eye_slash)
            binding.toggleOverlayButton.alpha = 0.5f
        }
        
        Log.d("CompareFragment", "updateOverlayButtonState: hasOverlay=$hasOverlay, isOverlayVisible=$isOverlayVisible, isLiveCameraActive=$isLiveCameraActive, hasComparisonImage=$hasComparisonImage")
    }


    private fun setupObservers() {
        // Baseline image will be loaded directly in loadImages method
    }

    /**
     * The baseline arrives through a callback from the view model. The comparison image comes from
     * the optional argument in the same pass.
     */
    private fun loadImages() {
        val baselineImageId = args.baselineImageId
        val comparisonImageUri = args.comparisonImageUri

        // Look up the baseline image path through the ViewModel
        viewModel.loadBaselineImage(baselineImageId) { imagePath ->
            // The view may have been destroyed while the image loaded.
            if (_binding == null) return@loadBaselineImage
            // A null path only logs, so the baseline view keeps whatever the layout gives it.
            if (imagePath != null) {
                val file = File(imagePath)
                // Glide gets the path as a String when the file exists, and as a File built from
                // the same path otherwise.
                if (file.exists()) {
                    Glide.with(this).load(imagePath).into(binding.baselineImage)
                } else {
                    Glide.with(this).load(file).into(binding.baselineImage)
                }
            } else {
                android.util.Log.e("CompareFragment", "No image path found for ID: $baselineImageId")
            }
        }

        if (comparisonImageUri != null) {
            // Glide loads asynchronously and reports load failures outside this block. The catch
            // only covers exceptions thrown while the request is being set up.
            try {
                val uri = Uri.parse(comparisonImageUri)
                Glide.with(this).load(uri).into(binding.comparisonImage)
                // Set up visibility for comparison image
                binding.liveCameraPreview.visibility = View.GONE
                binding.comparisonImage.visibility = View.VISIBLE
                // These lines set the same flags as loadComparisonImage. The camera is not stopped
                // here because isLiveCameraActive is false when the view is first created.
                isOverlayVisible = true
                hasComparisonImage = true
                // Set initial alpha to match opacity seekbar value
                val initialOpacity = binding.opacitySeekBar.progress / 100f
                binding.comparisonImage.alpha = initialOpacity
                Log.d("CompareFragment", "Initial comparison image loaded - image visible: ${binding.comparisonImage.visibility}, alpha: $initialOpacity")
                updateOverlayButtonState()
            } catch (e: Exception) {
                Log.e("CompareFragment", "Error loading comparison image: ${e.message}")
            }
        }
    }

    /**
     * The toggle acts on whichever source is current and does nothing when there is none. The
     * early return keeps isOverlayVisible from flipping while the button has nothing to hide.
     */
    private fun toggleOverlay() {
        val hasOverlay = isLiveCameraActive || hasComparisonImage
        
        if (!hasOverlay) {
            Log.d("CompareFragment", "No overlay to toggle - isLiveCameraActive=$isLiveCameraActive, hasComparisonImage=$hasComparisonImage")
            return
        }
        
        // For example, with a comparison image showing, one tap sets the flag to false, makes
        // comparisonImage GONE, and switches the icon to the open eye.
        isOverlayVisible = !isOverlayVisible
        
        if (isLiveCameraActive) {
            binding.liveCameraPreview.visibility = if (isOverlayVisible) View.VISIBLE else View.GONE
        } else if (hasComparisonImage) {
            binding.comparisonImage.visibility = if (isOverlayVisible) View.VISIBLE else View.GONE
        }
        
        Log.d("CompareFragment", "Toggle overlay: isOverlayVisible=$isOverlayVisible, isLiveCameraActive=$isLiveCameraActive, hasComparisonImage=$hasComparisonImage")
        updateOverlayButtonIcon()
    }

    private fun updateOverlayButtonIcon() {
        // The icon shows eye-slash while the overlay is visible and the open eye while it is
        // hidden.
        if (isOverlayVisible) {
            binding.toggleOverlayButton.setImageResource(R.drawable.ic_eye_slash)
        } else {
            binding.toggleOverlayButton.setImageResource(R.drawable.ic_eye)
        }
    }

    private fun toggleGrid() {
        Log.d("CompareFragment", "toggleGrid() called - current state: isGridVisible=$isGridVisible")
        isGridVisible = !isGridVisible
        binding.gridOverlay.visibility = if (isGridVisible) View.VISIBLE else View.GONE
        
        if (isGridVisible) {
            // A new GridDrawable is created each time the grid is shown, and it is dropped when
            // the grid is hidden.
            binding.gridOverlay.background = GridDrawable(requireContext())
        } else {
            binding.gridOverlay.background = null
        }
        
        // The same icon is set in both states, so the button's look does not follow isGridVisible.
        binding.toggleGridButton.setImageResource(R.drawable.ic_table_cells)
        Log.d("CompareFragment", "toggleGrid() completed - new state: isGridVisible=$isGridVisible, visibility: ${binding.gridOverlay.visibility}")
    }

    private fun toggleGuide() {
        Log.d("CompareFragment", "toggleGuide() called - current state: isGuideVisible=$isGuideVisible")
        isGuideVisible = !isGuideVisible
        // One flag drives both guide lines, so they always appear and disappear together.
        binding.alignmentGuideVertical.visibility = if (isGuideVisible) View.VISIBLE else View.GONE
        binding.alignmentGuideHorizontal.visibility = if (isGuideVisible) View.VISIBLE else View.GONE
        binding.toggleGuideButton.setImageResource(R.drawable.ic_crosshairs)
        Log.d("CompareFragment", "toggleGuide() completed - new state: isGuideVisible=$isGuideVisible, vertical visibility: ${binding.alignmentGuideVertical.visibility}, horizontal visibility: ${binding.alignmentGuideHorizontal.visibility}")
    }

    private fun toggleHorizontalScale() {
        Log.d("CompareFragment", "toggleHorizontalScale() called - current state: isHorizontalScaleVisible=$isHorizontalScaleVisible")
        isHorizontalScaleVisible = !isHorizontalScaleVisible
        binding.horizontalScaleOverlay.visibility = if (isHorizontalScaleVisible) View.VISIBLE else View.GONE
        
        if (isHorizontalScaleVisible) {
            // This follows the grid pattern: a fresh drawable when shown, and a null background
            // when hidden.
            binding.horizontalScaleOverlay.background = HorizontalScaleDrawable(requireContext())
        } else {
            binding.horizontalScaleOverlay.background = null
        }
        
        Log.d("CompareFragment", "toggleHorizontalScale() completed - new state: isHorizontalScaleVisible=$isHorizontalScaleVisible, visibility: ${binding.horizontalScaleOverlay.visibility}")
    }

    private fun toggleVerticalScale() {
        Log.d("CompareFragment", "toggleVerticalScale() called - current state: isVerticalScaleVisible=$isVerticalScaleVisible")
        isVerticalScaleVisible = !isVerticalScaleVisible
        binding.verticalScaleOverlay.visibility = if (isVerticalScaleVisible) View.VISIBLE else View.GONE
        
        if (isVerticalScaleVisible) {
            // This is the vertical counterpart of toggleHorizontalScale, with its own flag and
            // view.
            binding.verticalScaleOverlay.background = VerticalScaleDrawable(requireContext())
        } else {
            binding.verticalScaleOverlay.background = null
        }
        
        Log.d("CompareFragment", "toggleVerticalScale() completed - new state: isVerticalScaleVisible=$isVerticalScaleVisible, visibility: ${binding.verticalScaleOverlay.visibility}")
    }

    private fun showAddComparisonImageDialog() {
        Log.d("CompareFragment", "showAddComparisonImageDialog() called")
        // The index passed to the click handler is the position in this array, so reordering the
        // labels means reordering the when branches below.
        val options = arrayOf(
            "Live Camera",
            "Take Photo",
            "Phone Gallery", 
            "App Gallery"
        )

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Add Comparison Image")
            .setItems(options) { _, which ->
                Log.d("CompareFragment", "Dialog option selected: $which")
                when (which) {
                    0 -> startLiveCamera()
                    1 -> takePhotoForComparison()
                    2 -> openPhoneGallery()
                    3 -> openAppGallery()
                }
            }
            .show()
    }

    private fun takePhotoForComparison() {
        // With permission already granted, this navigates to the camera destination and passes the
        // baseline id. Without it, the launcher asks, and a grant calls this method again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val action = CompareFragmentDirections.actionCompareToCamera(args.baselineImageId)
            findNavController().navigate(action)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun openPhoneGallery() {
        // The MIME filter limits the picker to images. The chosen Uri arrives in galleryLauncher's
        // callback.
        galleryLauncher.launch("image/*")
    }

    private fun openAppGallery() {
        // The baseline id goes along with the navigation. A picked image can come back through the
        // savedStateHandle listener set up in onViewCreated.
        val action = CompareFragmentDirections.actionCompareToGallery(args.baselineImageId)
        findNavController().navigate(action)
    }

    private fun startLiveCamera() {
        Log.d("CompareFragment", "startLiveCamera() called")
        checkCameraPermissionForLive()
    }

    private fun checkCameraPermissionForLive() {
        Log.d("CompareFragment", "checkCameraPermissionForLive() called")
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Log.d("CompareFragment", "Camera permission granted, calling setupLiveCamera")
            setupLiveCamera()
        } else {
            Log.d("CompareFragment", "Camera permission not granted, launching permission request")
            liveCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The preview is made visible at once, then the camera provider is fetched asynchronously. Its
     * listener runs on the main executor, so it can touch views directly. The flags change only
     * after binding succeeds, and every failure path restores the comparison view.
     */
    private fun setupLiveCamera() {
        Log.d("CompareFragment", "setupLiveCamera() called")
        Log.d("CompareFragment", "Fragment lifecycle state: ${lifecycle.currentState}")
        
        // Ensure we're still in a valid state
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            Log.e("CompareFragment", "Fragment is destroyed, cannot setup camera")
            return
        }
        
        Log.d("CompareFragment", "Setting UI visible before camera setup")
        // Showing the PreviewView before the provider is ready lets it be laid out, so it has a
        // surface to offer when the Preview use case connects.
        binding.liveCameraPreview.visibility = View.VISIBLE
        binding.comparisonImage.visibility = View.GONE
        
        // Camera should always be at 100% opacity, baseline overlay controls blending
        Log.d("CompareFragment", "Camera will stay at 100% opacity, baseline overlay controls blending")
        
        // Force layout update
        binding.liveCameraPreview.requestLayout()
        Log.d("CompareFragment", "After setting visibility - preview: ${binding.liveCameraPreview.visibility}")

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        
        cameraProviderFuture.addListener({
            try {
                Log.d("CompareFragment", "Camera provider future listener started")
                // The listener runs only after the future completes, so get() returns at once. Its
                // failure is rethrown and reaches the catch below.
                cameraProvider = cameraProviderFuture.get()
                Log.d("CompareFragment", "Camera provider obtained successfully")
                
                Log.d("CompareFragment", "Creating Preview use case")
                Log.d("CompareFragment", "PreviewView width: ${binding.liveCameraPreview.width}, height: ${binding.liveCameraPreview.height}")
                Log.d("CompareFragment", "PreviewView surface provider: ${binding.liveCameraPreview.surfaceProvider}")
                
                val preview = Preview.Builder().build()
                Log.d("CompareFragment", "Setting surface provider for PreviewView")
                preview.setSurfaceProvider(binding.liveCameraPreview.surfaceProvider)
                
                Log.d("CompareFragment", "Creating ImageCapture use case")
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
                // The setting defaults to true when it was never saved. It picks a JPEG quality of
                // 95 or 80.
                val highQuality = sharedPreferences.getBoolean("high_quality_images", true)
                Log.d("CompareFragment", "High quality setting: $highQuality")
                
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setJpegQuality(if (highQuality) 95 else 80)
                    .build()

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                Log.d("CompareFragment", "Using back camera selector")

                // Check available cameras
                val availableCameras = cameraProvider?.availableCameraInfos
                Log.d("CompareFragment", "Available cameras: ${availableCameras?.size ?: 0}")
                
                // This returns before any flags change, so isLiveCameraActive stays false and the
                // toggle and slider act as before; the views go back to that mode too.
                if (availableCameras.isNullOrEmpty()) {
                    Log.e("CompareFragment", "No cameras available!")
                    binding.liveCameraPreview.visibility = View.GONE
                    // The comparison view reappears only if a picture was loaded and the overlay
                    // had not been hidden. For example, with hasComparisonImage true and
                    // isOverlayVisible false, it stays GONE.
                    binding.comparisonImage.visibility = if (hasComparisonImage && isOverlayVisible) View.VISIBLE else View.GONE
                    Toast.makeText(context, "No cameras available", Toast.LENGTH_SHORT).show()
                    return@addListener
                }

                Log.d("CompareFragment", "Unbinding all use cases")
                // Unbinding first means starting live mode again does not add a second set of use
                // cases on top of the first.
                cameraProvider?.unbindAll()
                
                Log.d("CompareFragment", "Binding use cases to lifecycle")
                // The use cases are bound to the fragment's lifecycle, so CameraX pauses and
                // resumes with it. stopLiveCamera unbinds them explicitly.
                cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)

                // Set up the UI for live camera
                Log.d("CompareFragment", "Setting up UI for live camera")
                binding.liveCameraPreview.visibility = View.VISIBLE
                binding.comparisonImage.visibility = View.GONE
                
                // Clearing hasComparisonImage means that leaving live mode leaves nothing to
                // toggle. A picture has to be loaded again to get a comparison overlay back.
                isLiveCameraActive = true
                isOverlayVisible = true  // Set to true so the camera is visible
                hasComparisonImage = false
                
                Log.d("CompareFragment", "Camera setup complete, preview should be visible")
                Log.d("CompareFragment", "Live camera UI setup - preview visible: ${binding.liveCameraPreview.visibility}, layerType: ${binding.liveCameraPreview.layerType}")
                Log.d("CompareFragment", "PreviewView background: ${binding.liveCameraPreview.background}")
                
                // Update overlay button state now that we have an active overlay
                updateOverlayButtonState()
                
                // Update the FAB to show stop camera option
                binding.fabAddComparison.setImageResource(android.R.drawable.ic_media_pause)
                
                // Check the PreviewView size once it has been laid out
                binding.liveCameraPreview.post {
                    // The post runs after a layout pass, when the view may already be destroyed.
                    // The local binding shadows the property so the null check covers the whole
                    // block.
                    val binding = _binding ?: return@post
                    Log.d("CompareFragment", "PreviewView post-layout - width: ${binding.liveCameraPreview.width}, height: ${binding.liveCameraPreview.height}")
                    // A zero width or height means the preview has no area to draw into. In that
                    // case the starting baseline alpha is not applied.
                    if (binding.liveCameraPreview.width > 0 && binding.liveCameraPreview.height > 0) {
                        Log.d("CompareFragment", "PreviewView is properly sized, camera should be working")
                        // Apply initial opacity to baseline image for live camera
                        val initialOpacity = binding.opacitySeekBar.progress / 100f
                        binding.baselineImage.alpha = initialOpacity
                        Log.d("CompareFragment", "Applied initial baseline image alpha $initialOpacity")
                        
                        // Log the preview state again after a delay
                        binding.liveCameraPreview.postDelayed({
                            // The view may be gone by now.
                            val binding = _binding ?: return@postDelayed
                            Log.d("CompareFragment", "Delayed check - PreviewView visible: ${binding.liveCameraPreview.visibility}, baseline alpha: ${binding.baselineImage.alpha}")
                        }, 1500)
                    } else {
                        Log.e("CompareFragment", "PreviewView is not properly sized!")
                    }
                }
                
                Log.d("CompareFragment", "Live camera setup completed successfully")
                
                // Show toast to confirm completion
                Toast.makeText(context, "Live camera setup completed", Toast.LENGTH_SHORT).show()

            } catch (exc: Exception) {
                // Failures from the provider or from binding end up here. The _binding?. calls
                // allow for the view having been destroyed before the listener ran. The flags are
                // left as they were.
                Log.e("CompareFragment", "Failed to start live camera", exc)
                _binding?.liveCameraPreview?.visibility = View.GONE
                _binding?.comparisonImage?.visibility = if (hasComparisonImage && isOverlayVisible) View.VISIBLE else View.GONE
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * This resets isLiveCameraActive and the baseline's opacity, which the slider set in live mode.
     * hasComparisonImage is already false in live mode, so the overlay button ends up disabled and
     * dimmed. isOverlayVisible is left as it was.
     */
    private fun stopLiveCamera() {
        try {
            // Unbinding releases the camera, and clearing both references makes the next start
            // fetch a new provider.
            cameraProvider?.unbindAll()
            cameraProvider = null
            imageCapture = null
            
            isLiveCameraActive = false
            binding.baselineImage.alpha = 1f
            binding.liveCameraPreview.visibility = View.GONE
            // Both overlay views are hidden, so only the baseline remains on screen.
            binding.comparisonImage.visibility = View.GONE
            
            // Update overlay button state now that overlay is gone
            updateOverlayButtonState()
            
            // Update the FAB back to camera icon
            binding.fabAddComparison.setImageResource(android.R.drawable.ic_menu_camera)
            
        } catch (exc: Exception) {
            Log.e("CompareFragment", "Failed to stop live camera", exc)
        }
    }

    /**
     * This is reached from the content picker, the activity result and the back-stack result.
     * Stopping the camera first keeps live mode and a loaded picture from both being active.
     */
    private fun loadComparisonImage(imageUri: Uri) {
        Log.d("CompareFragment", "Loading comparison image: $imageUri")
        
        // Stop live camera if it's active
        if (isLiveCameraActive) {
            Log.d("CompareFragment", "Stopping live camera before loading comparison image")
            stopLiveCamera()
        }
        
        // Set up the UI for comparison image
        Log.d("CompareFragment", "Loading image with Glide")
        // The request is tied to this fragment, and the picture appears once Glide finishes
        // loading it.
        Glide.with(this).load(imageUri).into(binding.comparisonImage)
        
        binding.liveCameraPreview.visibility = View.GONE
        binding.comparisonImage.visibility = View.VISIBLE
        
        // Apply the current opacity setting
        isOverlayVisible = true
        hasComparisonImage = true
        // The current slider value is applied again here, because in live mode it was driving the
        // baseline instead. For example, 70 gives the new picture an alpha of 0.7.
        val currentOpacity = binding.opacitySeekBar.progress / 100f
        
        binding.comparisonImage.alpha = currentOpacity
        
        Log.d("CompareFragment", "Comparison image loaded - image visible: ${binding.comparisonImage.visibility}, alpha: $currentOpacity, hasComparisonImage: $hasComparisonImage")
        
        // Update overlay button state now that we have an active overlay
        updateOverlayButtonState()
    }

    /**
     * The camera is stopped before _binding is cleared, because stopLiveCamera writes to views
     * through binding and would throw after the clear.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        
        // Stop live camera if active
        if (isLiveCameraActive) {
            stopLiveCamera()
        }
        
        _binding = null
    }

}
