package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Hands the sheet's grid the item at a position, for its span; null when there is no adapter. */
class SpanSizeProvider(private val activity: DetailedScratchCardActivityV2) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(position: Int): Any? = activity.adapter?.getItem(position)
}
