package com.application.services.uikit.utils

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

// remove default padding appended
class NoPaddingInsetDrawableAlt(drawable: Drawable?, left: Int, top: Int, right: Int, bottom: Int) : InsetDrawable(drawable, left, top, right, bottom) { override fun getPadding(padding: Rect): Boolean = false }
