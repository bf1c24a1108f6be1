package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.view.SelectMediaItemView

/** The media grid's tile, as its listeners see it. */
object PhotoItemViewModel {

    /** Told when a tile of the grid is tapped. */
    interface ItemClickListener {
        fun onItemClick(view: SelectMediaItemView)
    }
}
