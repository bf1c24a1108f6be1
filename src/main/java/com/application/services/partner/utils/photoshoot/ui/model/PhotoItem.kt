package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A gallery photo (its content URI) in the single-pick grid. */
class PhotoItem(val path: String?) : ListItem {
    override fun getStableId(): String = path.orEmpty()
}
