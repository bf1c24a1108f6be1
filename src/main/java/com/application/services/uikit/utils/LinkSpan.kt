/*
 * Draws an underlined link in an optional colour and, on tap, clears the selection and forwards
 * the click to the listener in trailingText.
 */
package com.application.services.uikit.utils

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class LinkSpan(private val linkColor: Int?, private val trailingText: Pair<String, View.OnClickListener?>?) : ClickableSpan() {
    override fun onClick(view: View) {
        // Collapsing the selection to index 0 drops the highlight left by the tap; the view must
        // be a TextView holding Spannable text.
        Selection.setSelection(((view as TextView).text as Spannable), 0)
        view.invalidate()
        trailingText?.second?.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // With a null linkColor the paint keeps its current colour.
        linkColor?.let { textPaint.color = it }
        textPaint.isUnderlineText = true
    }
}
