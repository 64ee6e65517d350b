/*
 * Shows baselines from GalleryViewModel's LiveData in a two-column grid, and a tap has one of
 * three outcomes: a details dialog, opening Compare, or handing the file back to Compare through
 * the previous back-stack entry. A popup menu on the header switches the adapter into selection
 * mode. Deletion reads the selected ids from the adapter, asks the view model to remove them, and
 * resets the mode on the main thread. The adapter owns the selection state, and the fragment reads
 * it back to build the menu and the header title.
 */
package com.pelsania.app.ui.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelsania.app.R
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.databinding.DialogImageDetailsBinding
import com.pelsania.app.databinding.FragmentGalleryBinding
import com.pelsania.app.utils.LocationUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every baseline in a grid. Opened from Compare (with its baselineImageId), a tap hands the image
 * back to Compare as its comparison image instead of showing its details.
 */
class GalleryFragment : Fragment() {

    /**
     * Non-null only while the view exists; the binding getter throws outside that span.
     */
    private var _binding: FragmentGalleryBinding? = null
    private val binding get() = _binding!!

    private val viewModel: GalleryViewModel by viewModels {
        viewModelFactory { initializer { GalleryViewModel(requireContext()) } }
    }

    private lateinit var adapter: GalleryAdapter

    /**
     * Evaluated on each tap. If the arguments are null or the id is missing, the value is -1,
     * which gives false; any other id means the gallery was opened to pick a comparison image.
     */
    private val isPickingForCompare get() = (arguments?.getLong("baselineImageId", -1L) ?: -1L) != -1L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.screenTitle.setText(R.string.gallery_title)
        // onSelectionChanged reads the adapter field, which is already assigned when a selection
        // change fires.
        adapter = GalleryAdapter(
            onImageClick = { image -> if (isPickingForCompare) handBackToCompare(image) else showImageDetails(image) },
            onCompareClick = { image -> openCompare(image) },
            onSelectionChanged = { count ->
                binding.header.screenTitle.text =
                    if (adapter.selectionMode) "$count selected" else getString(R.string.gallery_title)
            }
        )
        // Two columns per row.
        binding.galleryRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.galleryRecyclerView.adapter = adapter

        // The header bar carries the gallery's menu.
        binding.header.screenTitleBar.setOnClickListener { showMenu(it) }

        // Observing with viewLifecycleOwner stops updates at onDestroyView, so the binding is
        // valid inside this observer.
        viewModel.images.observe(viewLifecycleOwner) { images ->
            adapter.updateImages(images)
            binding.emptyStateText.isVisible = images.isEmpty()
        }
        viewModel.loadGalleryImages()
    }

    private fun showMenu(anchor: View) {
        PopupMenu(requireContext(), anchor).apply {
            inflate(R.menu.menu_gallery)
            // Select shows only outside selection mode, while Delete and Cancel show only inside
            // it.
            menu.findItem(R.id.action_select).isVisible = !adapter.selectionMode
            menu.findItem(R.id.action_delete).isVisible = adapter.selectionMode
            menu.findItem(R.id.action_cancel).isVisible = adapter.selectionMode
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_select -> setSelectionMode(true)
                    R.id.action_delete -> confirmDeleteSelected()
                    R.id.action_cancel -> setSelectionMode(false)
                }
                // Every click counts as handled, even for an id that none of the branches match.
                true
            }
        }.show()
    }

    /**
     * clearSelection rebinds every row, so the checkboxes follow the new mode.
     */
    private fun setSelectionMode(enabled: Boolean) {
        adapter.selectionMode = enabled
        adapter.clearSelection()
    }

    private fun confirmDeleteSelected() {
        val ids = adapter.getSelectedIds()
        if (ids.isEmpty()) return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm_delete)
            .setMessage(R.string.confirm_delete_message)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.deleteSelected(ids) { success ->
                    // The view model answers on an IO thread.
                    activity?.runOnUiThread {
                        if (!success) Toast.makeText(context, R.string.error_delete_image, Toast.LENGTH_SHORT).show()
                        // The reset runs only while the view still exists, because the callback
                        // can arrive after the view is destroyed.
                        if (_binding != null) setSelectionMode(false)
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showImageDetails(image: BaselineImage) {
        val details = DialogImageDetailsBinding.inflate(layoutInflater)
        // Glide loads straight from the stored file path.
        Glide.with(this).load(image.imagePath).into(details.dialogImage)
        details.dialogImageName.text = image.name
        details.dialogImageDescription.text = image.description
        // createdAt is epoch milliseconds, and DateFormat.format accepts the Long as a Number.
        details.dialogImageDate.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(image.createdAt)
        details.dialogImageLocation.text = image.locationName ?: "No location saved"
        // With no accuracy the row is hidden and its text is set to null.
        details.dialogImageAccuracy.isVisible = image.locationAccuracy != null
        details.dialogImageAccuracy.text = image.locationAccuracy?.let { LocationUtils.getAccuracyDescription(it) }

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(details.root)
            .setPositiveButton(R.string.ok, null)
            .show()
        // The details dialog closes before navigating, so it does not stay on top of Compare.
        details.dialogCompareButton.setOnClickListener {
            dialog.dismiss()
            openCompare(image)
        }
        // Copied to locals so the null check and the click lambda see the same values.
        val latitude = image.latitude
        val longitude = image.longitude
        // The map button appears only when both coordinates are saved.
        details.dialogViewOnMapButton.isVisible = latitude != null && longitude != null
        details.dialogViewOnMapButton.setOnClickListener {
            // For latitude 10.0 and longitude 20.0 this builds geo:10.0,20.0?q=10.0,20.0, a centre
            // point plus a query that asks the map app to mark it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
        }
    }

    private fun openCompare(image: BaselineImage) {
        findNavController().navigate(GalleryFragmentDirections.actionGalleryToCompare(image.id))
    }

    /**
     * CompareFragment listens for "comparisonImageUri" on its own back-stack entry.
     */
    private fun handBackToCompare(image: BaselineImage) {
        // With no previous entry nothing is stored, but the pop still happens. Unlike the camera's
        // content Uri, this hands back a file Uri.
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.set("comparisonImageUri", Uri.fromFile(File(image.imagePath)).toString())
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept.
        _binding = null
    }
}
