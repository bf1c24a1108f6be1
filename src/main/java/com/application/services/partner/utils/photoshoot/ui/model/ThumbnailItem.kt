package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A photo in the multi-photo preview's strip; isSelected marks the one the pager shows. */
data class ThumbnailItem(val path: String?, val isSelected: Boolean) : ListItem {
    override fun getStableId(): String = path.orEmpty()
}
