package com.application.services.uikit.utils

import java.io.Serializable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A view's background: fill and stroke colours (colour ints), stroke width, corner radius and
 * elevation (dimension resource ids, 0 for none), and whether children are clipped to it.
 */
@Parcelize
data class BgConfigData(
    val bgColor: Int = 0,
    val strokeColor: Int = 0,
    val strokeWidth: Int = 0,
    val cornerRadius: Int = 0,
    val elevation: Int = 0,
    val clipToOutline: Boolean = false
) : Parcelable, Serializable {
    companion object {
        @JvmStatic
        fun createDefault(): BgConfigData = BgConfigData()
    }
}
