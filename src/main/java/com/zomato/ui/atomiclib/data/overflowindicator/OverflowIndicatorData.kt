package com.zomato.ui.atomiclib.data.overflowindicator

/** A pager page's data that gives the page's indicator dot a value (1 draws the dot highlighted). */
interface OverflowIndicatorData {
    fun getIndicatorValue(): Int?
}
