package com.application.services.partner.data.model.order

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.uikit.customviews.BoxDialog

/**
 * Shows the dialog: its title, message and buttons; a button with a deep link hands it to [listener] when that
 * routes links (the screen the dialog was raised from); the dialog closes on any button.
 */
fun DialogData.showDialog(context: Context, listener: Any?) {
    BoxDialog(context, title, messageText).apply {
        isCancelable?.let { setCancelable(it) }
        val open = { button: DialogButtonData? ->
            button?.deeplink?.takeIf { it.isNotBlank() }?.let { (listener as? DeepLinkRouter)?.routeDeepLink(Uri.parse(it), null) }
        }
        positiveButton?.let { button -> setPositiveButtonListener(button.text, null) { open(button) } }
        negativeButton?.let { button -> setNegativeButtonListener(button.text, null) { open(button) } }
        show()
    }
}

/** Shows the message's text, or hides the view when there is none. */
fun TextView.bindMessage(message: AppMessage?) {
    text = message?.text
    visibility = if (message?.text.isNullOrBlank()) View.GONE else View.VISIBLE
}
