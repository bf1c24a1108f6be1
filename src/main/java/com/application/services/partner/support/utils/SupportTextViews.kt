package com.application.services.partner.support.utils

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.setTextOrHide

/** Shows the support text [using] (its HTML rendered) on this view, hidden when it has none. */
fun TextView.processText(using: SupportText, isItLast: Boolean) {
    setTextOrHide(this, using.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) })
}
