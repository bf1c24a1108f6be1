/*
 * Binds one SingleImageData into its tile. It applies the tile's layout config, sizes the image
 * from dimension resources and an optional width-to-height ratio, then loads the url with Glide
 * using the placeholder and rounded corners. Clickability is set on every bind, either to a
 * listener or to none, so a recycled tile does not keep an earlier tile's click.
 */
package com.application.services.partner.ui.viewrenderers

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.databinding.ItemSingleImageBinding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt

/** A media tile: its picture at the tile's size, corners and scale; a clickable tile reports its position. */
class SingleImageViewHolder(
    private val binding: ItemSingleImageBinding,
    private val listener: ListItemListener?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(item: SingleImageData) {
        val image = binding.image
        val res = image.resources
        ViewUtils2.applyLayoutConfig(binding.root, item.layoutConfigData)
        // height and cornerRadius are dimension resource ids, and they are turned into pixels
        // here.
        val height = item.height?.let { res.getDimensionPixelSize(it) }
        // With a height and a "w:h" ratio the width follows the height; else the tile's own width.
        val ratio = item.aspectRatio?.split(":")?.mapNotNull { it.trim().toFloatOrNull() }
            ?.takeIf { it.size == 2 && it[1] > 0f }?.let { it[0] / it[1] }
        // For example, a height of 90 px with "16:9" gives a width of 160. Parts that are not
        // numbers are dropped, so "16:x:9" still gives 16/9. "4:0" or a single number gives no
        // ratio, and the width falls back to item.width.
        image.updateLayoutParams {
            height?.let { this.height = it }
            if (height != null && ratio != null) width = (height * ratio).roundToInt()
            else item.width?.let { width = it }
        }
        item.scaleType?.let { image.scaleType = it }
        var request = Glide.with(image).load(item.url)
        item.placeholder?.let { request = request.placeholder(it) }
        val radius = item.cornerRadius?.let { res.getDimensionPixelSize(it) } ?: 0
        // A zero or missing radius adds no transform.
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        request.into(image)
        if (item.isClickable) {
            image.setOnClickListener { listener?.onItemClick(item, bindingAdapterPosition) }
        } else {
            // setOnClickListener makes a view clickable, so clearing the listener also needs
            // isClickable set to false.
            image.setOnClickListener(null)
            image.isClickable = false
        }
    }
}
