package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

/** The kit's on/off switch; its thumb and track take colour resources (a state list colours each state). */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    fun setThumbColorRes(colorRes: Int) {
        thumbTintList = ContextCompat.getColorStateList(context, colorRes)
    }

    fun setBackColorRes(colorRes: Int) {
        trackTintList = ContextCompat.getColorStateList(context, colorRes)
    }
}
