/*
 * Feeds the list and header from DashboardViewModel's images, imageCount and error flows, each
 * collected in the view lifecycle scope. New baselines come from the camera screen or the system
 * picker, and a picked Uri goes to showSaveImageDialog, which chains showImageForm with the view
 * model's saveImage. Edits and deletes also go through the view model, and its flows then refresh
 * the list. The two top-level extensions are shared with CameraFragment, so any fragment can run
 * the same save flow against a view model it passes in.
 */
package com.pelsania.app.ui.dashboard

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsania.app.R
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.databinding.DialogSaveImageBinding
import com.pelsania.app.databinding.DialogSavingImageBinding
import com.pelsania.app.databinding.FragmentDashboardBinding
import com.pelsania.app.repository.ImageRepository
import com.pelsania.app.utils.LocationUtils
import kotlinx.coroutines.launch

/**
 * The start screen: the most recent baselines, the total, and the ways to add, compare, edit and
 * delete them.
 */
class DashboardFragment : Fragment() {

    /**
     * Non-null only while the view exists; the binding getter throws outside that span.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory runs once per ViewModelStore, so the view model and its repository survive view
     * recreation and rotation.
     */
    private val viewModel: DashboardViewModel by viewModels {
        viewModelFactory { initializer { DashboardViewModel(ImageRepository(requireContext())) } }
    }

    /**
     * Assigned in onViewCreated before the collectors that call submitList are launched.
     */
    private lateinit var adapter: BaselineImageAdapter

    /**
     * GetContent yields null when the picker is cancelled, and then nothing happens.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let { showSaveImageDialog(viewModel, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap opens Compare for that baseline's id, and a long press offers edit or delete.
        adapter = BaselineImageAdapter(
            onImageClick = { image ->
                findNavController().navigate(DashboardFragmentDirections.actionDashboardToCompare(image.id))
            },
            onImageLongClick = { image -> showImageOptions(image) }
        )
        binding.imagesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.imagesRecyclerView.adapter = adapter

        binding.addBaselineButton.setOnClickListener { showAddBaselineDialog() }

        // The repository reports from a background thread.
        viewModel.onLocationAccuracyImproved = { message, accuracy ->
            activity?.runOnUiThread {
                Toast.makeText(context, "$message: ${LocationUtils.getAccuracyDescription(accuracy)}", Toast.LENGTH_SHORT).show()
            }
        }

        // Each flow gets its own coroutine because collect suspends for as long as the flow runs,
        // so a second collect in the same launch would never be reached.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.images.collect { images ->
                adapter.submitList(images)
                // The empty state and the list are always shown the other way round from each
                // other.
                binding.emptyState.isVisible = images.isEmpty()
                binding.imagesRecyclerView.isVisible = images.isNotEmpty()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // For example, with 6 baselines the title reads dashboard_title, a middle dot, then
            // image_count formatted with 6.
            viewModel.imageCount.collect { count ->
                binding.header.screenTitle.text =
                    "${getString(R.string.dashboard_title)} · ${getString(R.string.image_count, count)}"
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // clearError sets the value back to null after the toast, so the same message does not
            // stay pending for the next collector.
            viewModel.error.collect { error ->
                if (error != null) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                    viewModel.clearError()
                }
            }
        }

        // Runs on every view creation, and the collectors above receive the result.
        viewModel.loadImages()
    }

    private fun showAddBaselineDialog() {
        // Positions in this array are the which values below: 0 opens the camera and 1 opens the
        // picker.
        val options = arrayOf("Camera", "Phone Gallery")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.add_baseline)
            .setItems(options) { _, which ->
                when (which) {
                    0 -> findNavController().navigate(DashboardFragmentDirections.actionDashboardToCamera())
                    // Restricts the system picker to images of any subtype.
                    1 -> galleryLauncher.launch("image/*")
                }
            }
            .show()
    }

    private fun showImageOptions(image: BaselineImage) {
        val options = arrayOf(getString(R.string.edit_image), getString(R.string.delete_image))
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(image.name)
            .setItems(options) { _, which ->
                when (which) {
                    // copy keeps the id, paths, location and createdAt, so the @Update matches the
                    // row by its primary key and only name, description and updatedAt change.
                    0 -> showImageForm(R.string.edit_image, image.name, image.description) { name, description ->
                        viewModel.updateImage(
                            image.copy(name = name, description = description, updatedAt = System.currentTimeMillis())
                        )
                    }
                    // Deletion waits for a second confirmation dialog, and Cancel closes it
                    // without calling the view model.
                    1 -> MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.confirm_delete)
                        .setMessage(R.string.confirm_delete_message)
                        .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteImage(image) }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the toast callback so the view model no longer holds this fragment after its
        // view is gone.
        viewModel.onLocationAccuracyImproved = null
        _binding = null
    }
}

/**
 * The save dialog (name and description), filled with the given values.
 */
fun Fragment.showImageForm(
    titleRes: Int,
    name: String,
    description: String,
    onConfirm: (String, String) -> Unit
) {
    // The same form serves editing, where it is prefilled, and a new baseline, which passes empty
    // strings.
    val form = DialogSaveImageBinding.inflate(layoutInflater)
    form.nameEditText.setText(name)
    form.descriptionEditText.setText(description)
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(titleRes)
        .setView(form.root)
        .setPositiveButton(R.string.save) { _, _ ->
            onConfirm(form.nameEditText.text.toString().trim(), form.descriptionEditText.text.toString().trim())
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/**
 * Saves a picked or captured image as a new baseline: the save dialog, then the saving dialog with
 * the view model's progress until the save ends.
 */
fun Fragment.showSaveImageDialog(
    viewModel: DashboardViewModel,
    imageUri: Uri,
    onSaved: (Boolean) -> Unit = {}
) {
    // The saving dialog opens only after the form is confirmed; if the form is cancelled, neither
    // saveImage nor onSaved runs.
    showImageForm(R.string.add_baseline, "", "") { name, description ->
        val progress = DialogSavingImageBinding.inflate(layoutInflater)
        // Not cancellable, so it stays on screen until the onSaved callback below dismisses it.
        val savingDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(progress.root)
            .setCancelable(false)
            .show()
        // onSaved closes the saving dialog before it passes success on. CameraFragment, for
        // example, deletes its capture and leaves the screen only on true.
        viewModel.saveImage(
            name,
            description,
            imageUri,
            onProgress = { status, detail ->
                progress.statusText.text = status
                progress.detailText.text = detail
            },
            onSaved = { success ->
                savingDialog.dismiss()
                onSaved(success)
            }
        )
    }
}
