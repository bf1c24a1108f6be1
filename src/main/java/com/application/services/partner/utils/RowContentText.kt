package com.application.services.partner.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.uikit.utils.setTextOrHide

/** Shows content's text, its html markup read as spans, in its size and colour; no text hides the view. */
fun TextView.setSpanned(content: RowContent?) {
    setTextOrHide(this, content?.displayText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
    content ?: return
    content.textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    content.textColor?.let { setTextColor(it) }
}
