/*
 * Extends the shared input-text model with tip settings: an optional right button, minimum and
 * maximum tip limits, and a visibility flag that has no JSON key.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

/**
 * The limits appear twice, as bare ints and as TipLimitData that also carries error text, and
 * nothing here keeps the two in step.
 */
data class ZTipInputTextData(
    @SerializedName("right_button")
    @Expose
    val rightButton: ZCustomTipButtonData? = null,

    @SerializedName("max_tip_limit")
    @Expose
    val maxTipLimit: Int? = null,

    @SerializedName("min_tip_limit")
    @Expose
    val minTipLimit: Int? = null,

    @SerializedName("max_tip_limit_data")
    @Expose
    val maxTipLimitData: TipLimitData? = null,

    @SerializedName("min_tip_limit_data")
    @Expose
    val minTipLimitData: TipLimitData? = null,

    var isVisible: Boolean = false

) : InputTextData()
