package com.zomato.android.zcommons.bottomsheets

/** A screen hosting a commons sheet that hears when the sheet's content changes (its list laid out anew). */
interface BottomSheetHost {
    fun onSheetContentChanged()
}
