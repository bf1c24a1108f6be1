/*
 * Declares a suspending source of gallery photos as list items, paged by a limit and restartable
 * by a refresh flag.
 */
package com.application.services.partner.utils.photoshoot.repo

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface SelectMediaRepo {
    suspend fun fetchGalleryPhotos(
        loadMoreLimit: Int,
        hasSelectableItem: Boolean,
        selectedItems: ArrayList<String>?,
        refresh: Boolean
    ): List<ListItem>?
}
