package com.application.services.partner.utils.photoshoot.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A gallery photo (its content URI) in the multi-pick grid; isSelected follows the user's taps. */
class SelectablePhotoItem(val path: String?, var isSelected: Boolean = false) : ListItem {
    override fun getStableId(): String = path.orEmpty()
}
