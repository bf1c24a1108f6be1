package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Server alerts ([AlertData]) shown as dialogs. */
object AlertDialogUtils {

    /**
     * Shows [alertData]'s title, message (or subtitle) and its positive, negative and neutral buttons; a tap on
     * a button tells [onButtonClick] which one and closes the dialog. A blocking alert closes only by its buttons.
     */
    @JvmStatic
    fun showAlertDialog(alertData: AlertData, context: Context, onButtonClick: ((ButtonData?) -> Unit)?) {
        val builder = AlertDialog.Builder(context)
            .setTitle(alertData.title?.text)
            .setMessage((alertData.message ?: alertData.subtitle1)?.text)
            .setCancelable(alertData.isBlocking != true)
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> onButtonClick?.invoke(button) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> onButtonClick?.invoke(button) }
        }
        alertData.neutralAction?.let { button ->
            builder.setNeutralButton(button.text) { _, _ -> onButtonClick?.invoke(button) }
        }
        builder.show()
    }
}
