package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A tooltip the server sends over a view: its text. */
interface ZTooltipContainerData {
    val titleData: TextData?
}
