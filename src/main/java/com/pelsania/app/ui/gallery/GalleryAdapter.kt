/*
 * Shows baseline images as a grid of thumbnails with a date label, and supports tapping, a compare
 * button and multi-select. It keeps the current image list and a set of selected image ids. In
 * selection mode, a row tap or a checkbox tap toggles that image's id in the set, redraws the row
 * and reports the new count through onSelectionChanged. Otherwise a tap is passed to onImageClick.
 * Setting selectionMode does not redraw rows by itself, so visible rows only pick up a change on
 * their next bind, for example after updateImages or clearSelection.
 */
package com.pelsania.app.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.databinding.ItemGalleryImageBinding
import java.text.SimpleDateFormat
import java.util.Locale

// Adapter for the baseline gallery. Supports image taps, a compare button and multi-select.
class GalleryAdapter(
    private val onImageClick: (BaselineImage) -> Unit,
    private val onCompareClick: (BaselineImage) -> Unit,
    private val onSelectionChanged: (Int) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    private var images = listOf<BaselineImage>()
    /**
     * Selection is keyed by image id rather than by position, so it survives a reordered list from
     * updateImages. Ids missing from the new list stay in the set until clearSelection.
     */
    private val selectedIds = mutableSetOf<Long>()
    var selectionMode = false

    fun updateImages(newImages: List<BaselineImage>) {
        images = newImages
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so later toggles do not change a list the caller already holds.
     */
    fun getSelectedIds(): List<Long> = selectedIds.toList()

    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
        // Reports a count of zero so the caller can reset any count display.
        onSelectionChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = ItemGalleryImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount() = images.size

    inner class GalleryViewHolder(
        private val binding: ItemGalleryImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: BaselineImage) {
            // Thumbnail
            Glide.with(binding.root.context)
                .load(image.imagePath)
                .into(binding.galleryImage)

            // Date label
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // createdAt is shown as a day only, with the year, month and day pattern, in the
            // device locale.
            binding.imageDate.text = dateFormat.format(image.createdAt)

            // Selection mode UI
            binding.selectionCheck.visibility = if (selectionMode) View.VISIBLE else View.GONE
            binding.selectionCheck.isChecked = image.id in selectedIds
            // The activated state lets a state-based background mark selected rows, alongside the
            // checkbox.
            binding.root.isActivated = image.id in selectedIds

            // Click: toggle selection or report the image click
            binding.root.setOnClickListener {
                if (selectionMode) {
                    // Toggles the id: an id in the set is removed, and any other id is added. For
                    // example, with {3, 7} selected, tapping image 7 leaves {3} and reports 1.
                    if (image.id in selectedIds) selectedIds.remove(image.id) else selectedIds.add(image.id)
                    // Rebinds only this row so the checkbox and activated state redraw. The
                    // position is read at click time, not captured when the row was bound.
                    notifyItemChanged(bindingAdapterPosition)
                    onSelectionChanged(selectedIds.size)
                } else {
                    onImageClick(image)
                }
            }
            // Toggles the same way as a row tap but without checking selectionMode. The checkbox
            // is only visible if selectionMode was true at bind time.
            binding.selectionCheck.setOnClickListener {
                if (image.id in selectedIds) selectedIds.remove(image.id) else selectedIds.add(image.id)
                notifyItemChanged(bindingAdapterPosition)
                onSelectionChanged(selectedIds.size)
            }

            // The compare button forwards the image in both modes.
            binding.compareButton.setOnClickListener { onCompareClick(image) }
        }
    }
}
