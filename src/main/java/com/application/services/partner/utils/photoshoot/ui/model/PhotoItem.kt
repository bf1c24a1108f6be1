package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A gallery photo in the grid (its content URI), single- or multi-pick; the grid's photo tile shows either. */
abstract class GalleryPhotoItem(val path: String?) : ListItem {
    override fun getStableId(): String = path.orEmpty()
}

/** A gallery photo in the single-pick grid. */
class PhotoItem(path: String?) : GalleryPhotoItem(path)
