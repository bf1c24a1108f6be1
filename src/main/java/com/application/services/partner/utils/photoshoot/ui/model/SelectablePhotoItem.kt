package com.application.services.partner.utils.photoshoot.ui.model

/** A gallery photo in the multi-pick grid; isSelected follows the user's taps. */
class SelectablePhotoItem(path: String?, var isSelected: Boolean = false) : GalleryPhotoItem(path)
