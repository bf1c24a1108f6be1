package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.utils.rv.data.TitleRvData

/** What the screen hears from a list's title row: its right button tapped. */
interface TitleRvInteraction {
    fun titleButtonClicked(data: TitleRvData?)
}
