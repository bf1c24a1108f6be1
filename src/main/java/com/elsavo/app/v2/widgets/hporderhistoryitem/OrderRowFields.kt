package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.text.TextUtils
import com.elsavo.app.hpuikit.DpUtils
import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * An order row's text: [text] with [textData] (its second line) under it, in [textColor] on [wrapperBackground] with
 * [wrapperCornerRadius] (dp) corners and the paddings given (dp); [action] and [secondaryAction] are the tap's action
 * types, kept as the view's tag. Shown whole (no ellipsis) when [showFullText], else on one line.
 */
fun HPIconTextView.applyFields(
    text: String?,
    textData: String? = null,
    action: String? = null,
    secondaryAction: String? = null,
    textColor: String? = null,
    wrapperBackground: String? = null,
    wrapperCornerRadius: Float? = null,
    textLeftPadding: Float? = null,
    textRightPadding: Float? = null,
    textTopPadding: Float? = null,
    textBottomPadding: Float? = null,
    showFullText: Boolean = false,
) {
    val shown = if (textData.isNullOrBlank()) text else listOfNotNull(text, textData).joinToString("\n")
    HPIconTextView.applyFields(
        this, text = shown, textColor = textColor, backgroundColor = wrapperBackground,
        cornerTopLeft = wrapperCornerRadius, cornerTopRight = wrapperCornerRadius,
        cornerBottomRight = wrapperCornerRadius, cornerBottomLeft = wrapperCornerRadius,
    )
    tag = action ?: secondaryAction
    maxLines = if (showFullText) Int.MAX_VALUE else 1
    ellipsize = if (showFullText) null else TextUtils.TruncateAt.END
    if (textLeftPadding != null || textTopPadding != null || textRightPadding != null || textBottomPadding != null) {
        setPaddingRelative(
            textLeftPadding?.let { DpUtils.dpToPx(context, it) } ?: paddingStart,
            textTopPadding?.let { DpUtils.dpToPx(context, it) } ?: paddingTop,
            textRightPadding?.let { DpUtils.dpToPx(context, it) } ?: paddingEnd,
            textBottomPadding?.let { DpUtils.dpToPx(context, it) } ?: paddingBottom,
        )
    }
}
