/*
 * Restyles an HPIconTextView as a button from plain values. The text, its size, its colour and the
 * trailing icon go to the companion applyFields. Alignment, weight and a new rounded, filled,
 * outlined background are then set here.
 */
package com.elsavo.app.hpuikit.molecule

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt

/**
 * Styles the add-to-cart button: its title (size in sp, colour), trailing icon, fill and border colours, corner radii
 * in dp, centring and weight.
 */
fun HPIconTextView.applyFields(
    title: String?,
    titleSize: Float,
    titleColor: String?,
    rightIcon: String?,
    bgColor: String?,
    strokeColor: String?,
    cornerRadiusTopStart: Float,
    cornerRadiusTopEnd: Float,
    cornerRadiusBottomStart: Float,
    cornerRadiusBottomEnd: Float,
    centerTitle: Boolean,
    styleBold: Boolean,
) {
    HPIconTextView.applyFields(this, text = title, textSize = titleSize, textColor = titleColor, rightImageUrl = rightIcon)
    gravity = if (centerTitle) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
    // Keeps the current typeface family and only switches between bold and normal.
    setTypeface(typeface, if (styleBold) Typeface.BOLD else Typeface.NORMAL)
    val topStart = cornerRadiusTopStart.dpToPxFloat()
    val topEnd = cornerRadiusTopEnd.dpToPxFloat()
    val bottomEnd = cornerRadiusBottomEnd.dpToPxFloat()
    val bottomStart = cornerRadiusBottomStart.dpToPxFloat()
    // Each call builds a new drawable that replaces any earlier background; a colour the parser
    // returns null for skips its fill or its 1 dp stroke.
    background = GradientDrawable().apply {
        ViewUtils2.parseColorOrNull(bgColor)?.let { setColor(it) }
        ViewUtils2.parseColorOrNull(strokeColor)?.let { setStroke(1f.dpToPxInt(), it) }
        // The array runs top-left, top-right, bottom-right, bottom-left, each as an x then a y
        // radius, so start maps to left. For example, topStart 8 with the other three 0 rounds
        // only the top-left corner.
        cornerRadii = floatArrayOf(topStart, topStart, topEnd, topEnd, bottomEnd, bottomEnd, bottomStart, bottomStart)
    }
}
