package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * A restaurant card's texts: whether it is inactive, its title, subtitles, info title and subtitle rows, with
 * the rows' spacing and their prefix images' default size (dimension resources).
 */
interface CardContentProvider {
    val isInActive: Boolean?
    val title: TextData?
    val subtitle: TextData?
    val subtitle2: TextData?
    val infoTitle: TextData?
    val verticalSubtitles: List<VerticalSubtitleListingData>?
    val horizontalSubtitles: List<TextData>?
    val verticalSubtitleSpacing: Int
    val defaultSubtitlePrefixImageSize: Int
}
