package com.zomato.android.zmediakit.photos.photos.listeners

import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView

/** Told when an album row is tapped; the row holds the album it shows. */
interface AlbumClickListener {
    fun onAlbumClicked(view: AlbumItemView)
}
