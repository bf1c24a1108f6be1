package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** A pager host that tells which page it shows. */
interface CurrentItemProvider {
    fun getCurrentItem(): Int
}
