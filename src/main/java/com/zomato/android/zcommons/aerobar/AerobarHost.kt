package com.zomato.android.zcommons.aerobar

/** A screen that shows the aerobar ([aerobarView], null while it shows none). */
interface AerobarHost {
    val aerobarView: AerobarView?
}
