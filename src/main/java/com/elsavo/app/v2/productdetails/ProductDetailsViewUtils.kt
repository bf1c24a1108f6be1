/*
 * Two view helpers for product page rows. One passes a row's text, colours, icons and border to
 * applyFields and then applies dp paddings. The other appends a coloured, tappable link to a
 * TextView's existing text.
 */
package com.elsavo.app.v2.productdetails

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.elsavo.app.hpuikit.DpUtils
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2

/**
 * Shows a product page row on [view]: [text] in [textColor], [leftIcon]/[rightIcon] images around it (sized
 * [iconWidth] x [iconHeight] px when [applyIconSize]), its fill ([backgroundColor], or a gradient of
 * [gradientColors]) with a [borderWidth] px [borderColor] border, and paddings in dp; hidden unless [isVisible].
 */
fun HPIconTextView.Companion.updateFromData(
    view: HPIconTextView,
    text: String? = null,
    textColor: String? = null,
    leftIcon: String? = null,
    rightIcon: String? = null,
    backgroundColor: String? = null,
    borderColor: String? = null,
    borderWidth: Int = 2,
    gradientColors: List<String>? = null,
    paddingLeft: Float? = null,
    paddingRight: Float? = null,
    paddingTop: Float? = null,
    paddingBottom: Float? = null,
    iconWidth: Int? = null,
    iconHeight: Int? = null,
    applyIconSize: Boolean = false,
    isVisible: Boolean = true,
) {
    // Icon sizes reach applyFields only when applyIconSize is set; otherwise both are null,
    // whatever iconWidth and iconHeight hold.
    applyFields(
        view,
        text = text,
        textColor = textColor,
        leftImageUrl = leftIcon,
        rightImageUrl = rightIcon,
        backgroundColor = backgroundColor,
        strokeColor = borderColor,
        strokeWidth = borderWidth,
        gradientColors = gradientColors,
        widthPx = if (applyIconSize) iconWidth else null,
        heightPx = if (applyIconSize) iconHeight else null,
        visible = isVisible,
    )
    // Padding is changed only if at least one side is given. Given sides are converted from dp,
    // and missing sides keep the view's current px padding, so paddingTop = 8f changes only the
    // top.
    if (paddingLeft != null || paddingRight != null || paddingTop != null || paddingBottom != null) {
        view.setPadding(
            paddingLeft?.let { DpUtils.dpToPx(view.context, it) } ?: view.paddingLeft,
            paddingTop?.let { DpUtils.dpToPx(view.context, it) } ?: view.paddingTop,
            paddingRight?.let { DpUtils.dpToPx(view.context, it) } ?: view.paddingRight,
            paddingBottom?.let { DpUtils.dpToPx(view.context, it) } ?: view.paddingBottom,
        )
    }
}

/** Puts [linkText] after [view]'s text, in [color] and tappable: a tap runs [onClick]. */
fun ViewUtils2.setLinkText(view: TextView, linkText: String, @ColorInt color: Int, onClick: () -> Unit) {
    val current = view.text?.toString().orEmpty()
    // The link starts after the existing text and a joining space. For a current text "Read" (4
    // chars) the span starts at 5; empty text puts the link alone, starting at 0.
    val start = if (current.isEmpty()) 0 else current.length + 1
    val shown = SpannableString(if (current.isEmpty()) linkText else "$current $linkText")
    shown.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(paint: TextPaint) {
            // super is not called, so the span sets only the colour and adds no underline.
            paint.color = color
        }
    }, start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.text = shown
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
    view.movementMethod = LinkMovementMethod.getInstance()
}
