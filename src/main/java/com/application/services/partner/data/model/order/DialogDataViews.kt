package com.application.services.partner.data.model.order

import android.view.View
import android.widget.TextView

/** Shows the message's text, or hides the view when there is none. */
fun TextView.bindMessage(message: AppMessage?) {
    text = message?.text
    visibility = if (message?.text.isNullOrBlank()) View.GONE else View.VISIBLE
}
