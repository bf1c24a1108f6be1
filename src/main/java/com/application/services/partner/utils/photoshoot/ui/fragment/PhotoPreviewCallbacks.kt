package com.application.services.partner.utils.photoshoot.ui.fragment

/** What the multi-photo preview's rows tell the page: a thumbnail tapped, a photo removed. */
interface PhotoPreviewCallbacks {
    fun onThumbnailClicked(position: Int)

    fun onImageRemoved(position: Int)
}
