package com.elsavo.app.v2.utilities

import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Small helpers the supplies screens share. */
object HPCommonUtils {

    /** A new list holding [list]'s items, which the caller may post while the list changes. */
    @JvmStatic
    fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)

    /** [text], or null when it is blank. */
    @JvmStatic
    fun nullIfBlank(text: String?): String? = text?.takeIf { it.isNotBlank() }

    /** [dp] in pixels. */
    @JvmStatic
    fun toPx(dp: Float): Int = ViewUtils2.dpToPx(dp)
}
