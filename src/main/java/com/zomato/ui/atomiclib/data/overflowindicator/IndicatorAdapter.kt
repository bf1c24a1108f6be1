package com.zomato.ui.atomiclib.data.overflowindicator

/** A pager adapter whose pages give their indicator a value; 1 draws the page's dot highlighted. */
interface IndicatorAdapter {
    fun getIndicatorValue(position: Int): Int?

    fun indicatorTypeAt(position: Int): Int? = getIndicatorValue(position)
}
