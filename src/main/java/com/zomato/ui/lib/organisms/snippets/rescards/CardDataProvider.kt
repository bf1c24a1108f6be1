package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/** A row of a restaurant card: its title and the colour of the separator drawn above it. */
interface CardDataProvider {
    val titleData: TextData?
    fun getSeparatorColorData(): ColorData?
}
