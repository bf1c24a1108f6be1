package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.MultiTagData

/** The rest of a card's look: multi-tag row, ad flag, rating size (a RATING_DIMEN_TYPES size), separator, background and border colours. */
interface CardExtraProvider {
    val multiTagData: MultiTagData?
    val isAd: Boolean?
    var ratingSize: String
    val separatorColor: ColorData?
    fun getBgColor(): ColorData?
    fun setBgColor(bgColor: ColorData?)
    fun getColorBorder(): ColorData?
}
