package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.text.TextData2

/** A list item told apart by its title. */
interface IdentifiableProvider {
    fun getTitleData(): TextData2?
}
