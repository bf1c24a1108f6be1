package com.zomato.android.zcommons.genericbottomsheet

/** What runs a generic bottom sheet's tap (the merged `exoplayer2.analytics.l_2`'s click listener hands it on). */
interface GenericBottomSheetController {
    fun handleClick()
}
