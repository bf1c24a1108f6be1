package com.zomato.android.zcommons.legacyViews.utils

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The commons kit's older view helpers, in the argument order its screens call them with. */
object ViewUtils {
    /** Gives [view] a [fillColor] background with [radius] corners and a one-dp [strokeColor] border. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, fillColor: Int, strokeColor: Int, view: View?) =
        ViewUtils2.setRoundedBackground(view, fillColor, radius, strokeColor, ViewUtils2.dpToPx(1))

    /** The same background as [setRoundedBackground], with [cornerRadius] corners. */
    @JvmStatic
    fun setRoundedBackgroundWithStroke(cornerRadius: Float, fillColor: Int, strokeColor: Int, view: View?) =
        setRoundedBackground(cornerRadius, fillColor, strokeColor, view)

    /** Sets [view]'s height in pixels (or a layout constant such as WRAP_CONTENT); a view without layout params is left as it is. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
