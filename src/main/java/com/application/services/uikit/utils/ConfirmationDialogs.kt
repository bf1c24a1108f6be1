package com.application.services.uikit.utils

import android.content.DialogInterface
import android.os.Handler
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.application.services.uikit.customviews.BoxDialog

/** The app's string [id]. */
fun str(@StringRes id: Int): String = ResourceUtils2.getString(id)

/**
 * A two-button alert over the fragment's screen, posted on [handler]: a title, a message, an
 * icon-font icon (its size in pixels, 0 for the dialog's own; its colour, 0 for the dialog's own),
 * a positive and a negative button, each telling its listener and closing the alert. Nothing shows
 * once the fragment has left its activity.
 */
fun Fragment.showConfirmationAlertDialog(
    title: String?,
    cancelable: Boolean,
    handler: Handler,
    message: String?,
    iconCode: String?,
    iconSize: Int,
    iconColor: Int,
    cancelOnTouchOutside: Boolean,
    onDismissListener: DialogInterface.OnDismissListener?,
    positiveButtonText: String?,
    negativeListener: BoxDialog.ClickListener?,
    positiveListener: BoxDialog.ClickListener?,
    negativeButtonText: String?,
) {
    handler.post {
        val context = context ?: return@post
        BoxDialog(context, title, message).apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            buildIcon(iconCode, iconColor.takeIf { it != 0 }, iconSize.takeIf { it != 0 })
            setPositiveButton(positiveButtonText, null, positiveListener)
            setNegativeButton(negativeButtonText, null, negativeListener)
            setOnDismissListener(onDismissListener)
            show()
        }
    }
}
