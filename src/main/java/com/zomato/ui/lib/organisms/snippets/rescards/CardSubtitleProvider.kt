package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/** A restaurant card's texts: title, second subtitle, info title, subtitle rows (their spacing and prefix images' default size: dimension resources) and the separator's colour. */
interface CardSubtitleProvider {
    fun getTitle(): TextData?
    fun getSubtitle2(): TextData?
    fun getInfoTitle(): TextData?
    fun getVerticalSubtitles(): List<VerticalSubtitleListingData>?
    fun getHorizontalSubtitles(): List<TextData>?
    fun getVerticalSubtitleSpacing(): Int
    fun getDefaultSubtitlePrefixImageSize(): Int
    fun getSeparatorColor(): ColorData?
}
