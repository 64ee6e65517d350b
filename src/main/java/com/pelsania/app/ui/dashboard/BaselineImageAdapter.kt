/*
 * Shows BaselineImage rows in a RecyclerView; ListAdapter runs ImageDiffCallback to work out row
 * changes when a new list is submitted. Each row binds name, description, creation date and a
 * Glide-loaded thumbnail. Taps and long presses pass that row's image to the constructor
 * callbacks.
 */
package com.pelsania.app.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelsania.app.R
import com.pelsania.app.data.BaselineImage
import com.pelsania.app.databinding.ItemBaselineImageBinding
import java.text.SimpleDateFormat
import java.util.Locale

class BaselineImageAdapter(
    private val onImageClick: (BaselineImage) -> Unit,
    private val onImageLongClick: (BaselineImage) -> Unit
) : ListAdapter<BaselineImage, BaselineImageAdapter.ImageViewHolder>(ImageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemBaselineImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position)
        holder.bind(image)
    }

    /**
     * The holder is inner so bind can reach the adapter's callback lambdas.
     */
    inner class ImageViewHolder(private val binding: ItemBaselineImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: BaselineImage) {
            binding.apply {
                imageName.text = image.name
                imageDescription.text = image.description
                
                // Month names follow the device locale; a new formatter is built on each bind.
                val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                imageDate.text = dateFormat.format(image.createdAt)

                // Load thumbnail or image
                Glide.with(imageThumbnail.context)
                    .load(image.thumbnailPath ?: image.imagePath)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .centerCrop()
                    .into(imageThumbnail)

                // Listeners are set again on every bind, so a recycled row reports its current
                // image and not one it showed before.
                root.setOnClickListener {
                    onImageClick(image)
                }

                root.setOnLongClickListener {
                    onImageLongClick(image)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
    }

    private class ImageDiffCallback : DiffUtil.ItemCallback<BaselineImage>() {
        /**
         * A matching id marks the same row; equal ids with unequal contents make the row rebind in
         * place instead of being removed and added.
         */
        override fun areItemsTheSame(oldItem: BaselineImage, newItem: BaselineImage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaselineImage, newItem: BaselineImage): Boolean {
            return oldItem == newItem
        }
    }
}
