package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gallery item's row; a tap on it goes to [interaction]. Only what the click groups call is here. */
class CarouselGalleryViewHolder(
    itemView: View,
    var interaction: CarouselGalleryView.CarouselGalleryInteraction? = null,
) : RecyclerView.ViewHolder(itemView)
