package com.application.services.partner.menu.home.ui.model

/**
 * A menu row being edited: an item (or a category, by its name) of the menu of [deliveryType], with its photo. The
 * media fields are cleared in place when the photo is deleted.
 */
data class MenuItemRVData(
    val catalogueId: String? = null,
    val mediaId: String? = null,
    val deliveryType: String? = null,
    val name: String? = null,
    val description: String? = null,
    val price: Double? = null,
    val categoryId: String? = null,
    val tags: ArrayList<String>? = null,
    var mediaUrl: String? = null,
    var hasMedia: Boolean = false,
    var mediaThumbnailUrl: String? = null,
    var mediaStatus: Int? = null,
)
