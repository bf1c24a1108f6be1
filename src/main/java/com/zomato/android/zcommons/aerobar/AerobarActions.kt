/*
 * Extends the aerobar interaction contract with expanded and swipeable state queries.
 */
package com.zomato.android.zcommons.aerobar

interface AerobarActions : AeroBarInteraction {
    fun isExpanded(): Boolean

    fun isSwipeable(): Boolean
}
