/*
 * Makes a text span clickable: it runs an optional ClickAction2 on tap and draws without underline
 * in the primary text colour.
 */
package com.application.services.uikit.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.R

class ClickableTextSpan constructor(private val clickAction: ClickAction2?) : ClickableSpan() {

    override fun onClick(widget: View) { clickAction?.run() }

    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
        // The colour comes through ResourceUtils2, so its mContext must be set before the span is
        // drawn.
        paint.color = ResourceUtils2.getColor(R.color.textColorPrimary)
    }
}
