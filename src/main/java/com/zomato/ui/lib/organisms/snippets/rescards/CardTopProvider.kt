package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

/** The tags over the top of a card's image. */
interface CardTopProvider {
    val imageTopTagText: TagData?
    val imageTopLeftTag: TagData?
    val topTags: List<TagData>?
}
