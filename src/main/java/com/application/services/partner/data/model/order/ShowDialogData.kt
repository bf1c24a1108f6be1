package com.application.services.partner.data.model.order

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.application.services.partner.deeplinkrouter.DeepLinkRouter

/**
 * Shows a server-described alert: its title, message and buttons; a button with a deep link opens
 * it through the screen's router (the context, when it routes deep links).
 */
fun showDialogData(dialogData: DialogData, context: Context) = dialogData.showDialog(context)

/**
 * Shows this alert. A button opens its deep link through [router] when it routes deep links (else the
 * context, when it does) and hands its action type and data to [onAction]; [onDismiss] hears of the alert closing; a positive
 * [autoDismissDelay] closes it after that many milliseconds; [onPositiveButtonClick] hears the positive button. [cancelable] applies where the alert doesn't say.
 * [messageText], when given, is shown in place of the alert's own (a screen's filled-in, styled text).
 */
fun DialogData.showDialog(
    context: Context,
    router: Any? = null,
    autoDismissDelay: Long = 0L,
    onDismiss: (() -> Unit)? = null,
    cancelable: Boolean = true,
    onAction: ((String?, String?) -> Any?)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    messageText: CharSequence? = null,
) {
    val linkRouter = router as? DeepLinkRouter ?: context as? DeepLinkRouter
    fun press(button: DialogButtonData) {
        button.deeplink?.let { linkRouter?.routeDeepLink(Uri.parse(it), null) }
        onAction?.invoke(button.type, button.actionData)
    }
    val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(messageText ?: message)
        .setCancelable(isCancelable ?: cancelable)
        .setOnDismissListener { onDismiss?.invoke() }
        .apply {
            positiveButton?.let { b -> setPositiveButton(b.text) { _, _ -> press(b); onPositiveButtonClick?.invoke() } }
            negativeButton?.let { b -> setNegativeButton(b.text) { _, _ -> press(b) } }
            neutralButton?.let { b -> setNeutralButton(b.text) { _, _ -> press(b) } }
        }
        .show()
    if (autoDismissDelay > 0) Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, autoDismissDelay)
}
