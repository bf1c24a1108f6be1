/*
 * Holds an offline order card, and on creation gives its root view a white rounded background with
 * a thin grey border.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OfflineOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These icon codes become the button's prefix icon in OfflineOrderItemVR: the primary code
     * when the item has data, and the secondary code otherwise.
     */
    val primaryIconCode = "e92f"
    val secondaryIconCode = "e88c"
    /**
     * OfflineOrderItemVR loads this animation into the image slot when an item has no image URL.
     */
    val animationUrl = "https://cdn.example/data/o2_assets/cooking2.json"

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        ViewUtils2.setRoundedBackgroundWithBorder(
            itemView = itemView,
            carouselBackgroundColor = ResourceUtils.getColor(R.color.sushi_white),
            cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
            strokeColor = ResourceUtils.getColor(R.color.sushi_grey_300),
            strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five),
            onDarkThemeStrokeColor = null
        )
    }
}
