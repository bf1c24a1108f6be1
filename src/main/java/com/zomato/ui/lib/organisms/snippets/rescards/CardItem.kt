package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData

/** A restaurant card in a list (what a restaurant click hands on): its border, subtitle and right button. */
interface CardItem {
    fun getBorderColor(): ColorData?
    fun getSubtitle1(): TextData2?
    fun getRightButton(): ToggleButtonData?
}
