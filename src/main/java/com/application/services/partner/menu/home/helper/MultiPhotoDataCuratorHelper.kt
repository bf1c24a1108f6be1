package com.application.services.partner.menu.home.helper

import android.content.Context
import android.widget.ImageView
import com.application.services.partner.menu.catalogue.ui.model.CatalogueMedia
import com.application.services.uikit.snippet.SimpleImageSnippetData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** An item's photos as a gallery's rows. */
object MultiPhotoDataCuratorHelper {

    /**
     * One image row per photo with a link, each as tall as the screen's width divided by [ratio]; the photos of an
     * item out of stock are drawn on a grey background.
     */
    fun buildImages(
        context: Context,
        mPhotos: List<CatalogueMedia>?,
        galleryHeightLayoutConfigData: LayoutConfigData,
        ratio: Int,
        showInStock: Boolean,
    ): MutableList<ListItem> {
        val side = context.resources.displayMetrics.widthPixels / ratio.coerceAtLeast(1)
        return mPhotos.orEmpty().filter { !it.url.isNullOrBlank() }.mapTo(ArrayList()) { photo ->
            SimpleImageSnippetData(
                uniqueId = photo.id ?: photo.url,
                imageData = ImageData(
                    url = photo.url,
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                    imageWidth = side,
                    imageHeight = side,
                ),
                bgConfigData = if (showInStock) BgConfigData() else BgConfigData(bgColor = 0xFFE0E0E0.toInt()),
                layoutConfigData = galleryHeightLayoutConfigData.copy(),
            )
        }
    }
}
