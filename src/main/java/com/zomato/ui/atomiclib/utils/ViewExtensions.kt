package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData

/* The UI kit's view helpers in the extension form the snippet views call them by; each hands on to ViewUtils2. */

fun Int.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(toFloat())

fun Float.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

fun Float.dpToPxInt(): Int = ViewUtils2.dpToPx(this)

fun Context.getColorFromData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

@JvmName("colorFromData")
fun getColorFromData(context: Context, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

fun TextView?.setData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

fun View.setRoundedBackground(rectColor: Int, cornerRadius: Float, borderColor: Int, borderWidth: Int) =
    ViewUtils2.setRoundedBackground(this, rectColor, cornerRadius, borderColor, borderWidth)
