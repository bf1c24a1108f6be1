package com.application.services.partner.data.model.order

import android.widget.TextView

/** The order observer's name for [bindAppMessage]: the message's text, or the view hidden when there is none. */
fun TextView.bindMessage(message: AppMessage?) = bindAppMessage(message)
