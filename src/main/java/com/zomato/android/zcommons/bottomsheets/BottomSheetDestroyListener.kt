package com.zomato.android.zcommons.bottomsheets

/** A screen told when a kit bottom sheet it opened is destroyed. */
interface BottomSheetDestroyListener {
    fun onBottomSheetDestroyed()
}
