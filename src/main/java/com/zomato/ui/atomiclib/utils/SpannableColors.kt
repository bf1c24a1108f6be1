package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.data.ColorData

/** Colours the whole text in [color]; nothing changes when it is null. */
fun SpannableStringBuilder.applyColor(context: Context, color: Int?): SpannableStringBuilder {
    color ?: return this
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Colours the whole text in the colour [colorData] names; nothing changes when it names none. */
fun SpannableStringBuilder.applyColorData(context: Context, colorData: ColorData?): SpannableStringBuilder =
    applyColor(context, ViewUtils2.getColorFromData(context, colorData))
