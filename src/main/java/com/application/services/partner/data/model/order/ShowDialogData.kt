package com.application.services.partner.data.model.order

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/**
 * Shows a server-described alert: its title, message and buttons; a button with a deep link opens
 * it through the screen's router (the context, when it routes deep links).
 */
fun showDialogData(dialogData: DialogData, context: Context) {
    fun open(button: DialogButtonData) {
        button.deeplink?.let { (context as? DeepLinkRouter)?.routeDeepLink(Uri.parse(it), null) }
    }
    AlertDialog.Builder(context)
        .setTitle(dialogData.title)
        .setMessage(dialogData.messageText)
        .setCancelable(dialogData.isCancelable != false)
        .apply {
            dialogData.positiveButton?.let { b -> setPositiveButton(b.text) { _, _ -> open(b) } }
            dialogData.negativeButton?.let { b -> setNegativeButton(b.text) { _, _ -> open(b) } }
            dialogData.neutralButton?.let { b -> setNeutralButton(b.text) { _, _ -> open(b) } }
        }
        .show()
}
