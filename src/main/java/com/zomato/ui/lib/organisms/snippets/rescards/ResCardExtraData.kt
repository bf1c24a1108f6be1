package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData

/** What a card carries beyond ResCardData: its multi-tag row. */
interface ResCardExtraData {
    fun getMultiTagData(): MultiTagData?
}
