/*
 * Renders a gallery photo tile in one of two modes, chosen by which constructor made it: grid mode
 * with a selection listener, or pager mode with preview callbacks, never both. createViewHolder
 * builds a frame whose first child is always the image and whose second is either a remove label
 * (pager) or a tick box (grid). bindViewHolder relies on that child order to load the photo with
 * Glide and to show the tick only for selectable items.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.application.services.partner.R
import com.application.services.partner.utils.photoshoot.PhotoItemEvents
import com.application.services.partner.utils.photoshoot.PhotoSelectionListener
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewCallbacks
import com.application.services.partner.utils.photoshoot.ui.model.GalleryPhotoItem
import com.application.services.partner.utils.photoshoot.ui.model.SelectablePhotoItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A photo's tile. In the gallery grid ([selection]) a tap goes to the page; in the multi-pick grid it first turns the
 * photo's selection over, and the tile's tick shows it. In the multi-photo preview's pager ([preview]) the photo fills
 * the page, with a remove action.
 */
class PhotoItemRenderer private constructor(
    private val selection: PhotoSelectionListener?,
    private val preview: PhotoPreviewCallbacks?,
) : ViewRenderer<GalleryPhotoItem, BindingViewHolder<GalleryPhotoItem>>(GalleryPhotoItem::class.java) {

    constructor(listener: PhotoSelectionListener) : this(listener, null)

    constructor(callbacks: PhotoPreviewCallbacks) : this(null, callbacks)

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<GalleryPhotoItem> {
        // In the pager each photo fills the whole page; in the grid it sits in a square tile.
        val tile = if (preview != null) FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else SquareTile(parent.context)
        tile.addView(ImageView(tile.context).apply {
            // Fit-centre shows the whole photo in the pager; centre-crop fills the square tile and
            // trims the edges.
            scaleType = if (preview != null) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val corner = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        val holder = BindingViewHolder<GalleryPhotoItem>(tile)
        if (preview != null) {
            tile.addView(TextView(tile.context).apply {
                setText(R.string.remove_photo)
                setTextColor(android.graphics.Color.WHITE)
                // Converts 12 dp to pixels: at density 2.0 the padding is 24 px on each side.
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener { preview.onImageRemoved(holder.bindingAdapterPosition) }
            }, corner)
        } else {
            tile.addView(CheckBox(tile.context).apply {
                // The tick box only shows state and does not consume taps, so the tile's own
                // listener handles them.
                isClickable = false
                isFocusable = false
            }, corner)
            tile.setOnClickListener {
                val photo = holder.item ?: return@setOnClickListener
                // The selection flips before the page is told, so the listener sees the new state;
                // a plain PhotoItem is passed on unchanged.
                if (photo is SelectablePhotoItem) photo.isSelected = !photo.isSelected
                selection?.onItemClicked(PhotoItemEvents.ListAdapterAction(photo, holder.bindingAdapterPosition))
            }
        }
        return holder
    }

    override fun bindViewHolder(model: GalleryPhotoItem, viewHolder: BindingViewHolder<GalleryPhotoItem>) {
        val tile = viewHolder.itemView as FrameLayout
        val image = tile.getChildAt(0) as ImageView
        Glide.with(image).load(model.path).into(image)
        (tile.getChildAt(1) as? CheckBox)?.apply {
            visibility = if (model is SelectablePhotoItem) View.VISIBLE else View.GONE
            isChecked = (model as? SelectablePhotoItem)?.isSelected == true
        }
    }
}
