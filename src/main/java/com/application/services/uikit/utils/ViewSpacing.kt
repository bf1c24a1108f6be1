package com.application.services.uikit.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.setMarginResources

/** Margins given as dimen resources; a side not given keeps its margin. Only views in a margin layout have margins. */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMarginResources(start, top, end, bottom)

/** The top and bottom margins as dimen resources. */
fun View.setVerticalMargins(top: Int, bottom: Int) = setMargins(top = top, bottom = bottom)

/** Paddings given as dimen resources (start, top, end, bottom); a side given as null keeps its padding. */
fun View.setPaddings(start: Int?, top: Int?, end: Int?, bottom: Int?) = ViewUtils2.setPaddingRes(this, start, top, end, bottom)
