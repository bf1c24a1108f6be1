package com.zomato.android.zcommons.aerobar

/** The aerobar's settings read once and kept: its UI type ("aerobar_type_2" or another). */
object AeroBarHelper {
    var uiConfigType: String? = null
}
