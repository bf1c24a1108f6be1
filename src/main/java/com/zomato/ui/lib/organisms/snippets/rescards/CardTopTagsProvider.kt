package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

/** The rows of tags over and under a card's image. */
interface CardTopTagsProvider {
    fun getTopTags(): List<TagData>?
    fun getBottomTags(): List<TagData>?
}
