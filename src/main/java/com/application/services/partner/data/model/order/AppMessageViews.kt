package com.application.services.partner.data.model.order

import android.widget.TextView
import com.application.services.uikit.utils.setTextOrHide

/** Shows the message's text on this view, or hides the view when there is none. */
fun TextView.bindAppMessage(message: AppMessage?) = setTextOrHide(this, message?.text)

/** The rejection screens' name for [bindAppMessage]. */
fun TextView.setAppMessage(message: AppMessage?) = bindAppMessage(message)

/** [setAppMessage] with the view passed first, as the out-of-stock call screen calls it. */
@JvmName("setAppMessageOn")
fun setAppMessage(view: TextView, message: AppMessage?) = view.bindAppMessage(message)
