package com.application.services.partner.data

import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A size in dp as pixels. */
fun dpToPixels(dp: Number): Int = ViewUtils2.dpToPx(dp.toFloat())
