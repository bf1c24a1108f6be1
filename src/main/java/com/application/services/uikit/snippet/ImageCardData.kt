/*
 * Holds one image card row: a nullable list of image URLs, a title, an icon given as either a
 * Drawable or a URL, an optional deeplink and type, plus layout settings kept in a ConfigHolder.
 */
package com.application.services.uikit.snippet

import android.graphics.drawable.Drawable
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigAccessor
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ImageCardData(
    val imageUrls : List<String>?,
    val title: String,
    val iconDrawable: Drawable?,
    val iconImageUrl: String?,
    val deeplink: String?,
    val type: String? = null
) :
    ListItem, LayoutConfigAccessor {

    val configHolder = ConfigHolder()

    /**
     * The title is the stable id, so two cards with the same title share an id.
     */
    override fun getStableId(): String = title

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfigData
        set(value) {
            configHolder.layoutConfigData = value
        }

    override fun toString(): String =
        "ImageCardRVData(imageUrlList=$imageUrls, title=$title, iconDrawable=$iconDrawable, iconImageUrl=$iconImageUrl, deeplink=$deeplink, type=$type)"
}
