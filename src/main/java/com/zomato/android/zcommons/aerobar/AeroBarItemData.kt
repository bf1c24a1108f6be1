package com.zomato.android.zcommons.aerobar

/**
 * One aerobar card on the aerobar stack ([AeroBarManager.itemStack]): whether it is the active one, and whether
 * its cart was saved (a "SAVED_CART" card).
 */
class AeroBarItemData {
    var isActive: Boolean = false

    var savedCart: Boolean? = null
}
