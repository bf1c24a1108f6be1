/*
 * Adds to ButtonData a nullable shadow flag mapped from "should_show_shadow", null when omitted.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PillButtonData : ButtonData() {
    @SerializedName("should_show_shadow")
    @Expose
    var shouldShowShadow: Boolean? = null
}
