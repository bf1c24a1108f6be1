package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2ClickListener
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaItemView

/**
 * A tap on a grid tile: handed on to the shared click listener's tile case (11), which adds or
 * drops the item within the picker's limits and redraws the tiles.
 */
class SelectMediaItemCallback(val viewModel: SelectMediaViewModel) : PhotoItemViewModel.ItemClickListener {

    override fun onItemClick(view: SelectMediaItemView) {
        HpTextImageType2ClickListener(11, this, view).onClick(view)
    }
}
