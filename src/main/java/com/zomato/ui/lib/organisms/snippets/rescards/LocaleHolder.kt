package com.zomato.ui.lib.organisms.snippets.rescards

/** Card data that keeps its position in the list it is shown in. */
interface LocaleHolder {
    fun getPosition(): Int
    fun setPosition(position: Int)
}
