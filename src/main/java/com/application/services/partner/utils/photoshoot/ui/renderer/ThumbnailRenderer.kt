/*
 * Builds the preview strip's thumbnail cells in code as fixed-size, centre-cropped images. Binding
 * dims every photo but the shown one and loads the photo with Glide. A tap reports the cell's
 * adapter position to the preview callbacks.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewCallbacks
import com.application.services.partner.utils.photoshoot.ui.model.ThumbnailItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.bumptech.glide.Glide

/** A thumbnail in the multi-photo preview's strip: the shown photo stands out; a tap shows that photo. */
class ThumbnailRenderer(private val callbacks: PhotoPreviewCallbacks) :
    ViewRenderer<ThumbnailItem, BindingViewHolder<ThumbnailItem>>(ThumbnailItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ThumbnailItem> {
        // Converts 64 dp to pixels; for example, a density of 2.0 gives 128 px for both sides.
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = RecyclerView.LayoutParams(size, size)
        }
        return BindingViewHolder<ThumbnailItem>(image).apply {
            // The position is read when the cell is tapped, not when it is bound, so a holder
            // reused for another row reports its current row.
            image.setOnClickListener { callbacks.onThumbnailClicked(bindingAdapterPosition) }
        }
    }

    override fun bindViewHolder(model: ThumbnailItem, viewHolder: BindingViewHolder<ThumbnailItem>) {
        val image = viewHolder.itemView as ImageView
        image.alpha = if (model.isSelected) 1f else 0.5f
        // Glide ties the load to the view, so a recycled cell's new bind replaces its earlier
        // request.
        Glide.with(image).load(model.path).into(image)
    }
}
