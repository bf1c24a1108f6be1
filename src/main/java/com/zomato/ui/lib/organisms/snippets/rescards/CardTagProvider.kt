package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.data.MultiTagData

/** A restaurant card's image tags (top right, top left, bottom right), its multi-tag row and its ad flag. */
interface CardTagProvider {
    fun getTopRightTag(): TagData?
    fun getTopLeftTag(): TagData?
    fun getBottomRightTag(): TagData?
    fun getMultiTagData(): MultiTagData?
    fun getIsAd(): Boolean?
}
