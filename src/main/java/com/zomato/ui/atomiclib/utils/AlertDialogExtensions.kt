package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A server alert over activity: its title, message and up to three buttons, a button's tap handing its action to
 * onActionClick. A blocking alert closes only through a button. Nothing for no alert.
 */
fun showAlertDialog(alertData: AlertData?, activity: Activity, onActionClick: (ActionItemData?) -> Unit) {
    alertData ?: return
    AlertDialog.Builder(activity).apply {
        setTitle(alertData.title?.text)
        setMessage(alertData.message?.text)
        alertData.positiveAction?.let { button -> setPositiveButton(button.text) { _, _ -> onActionClick(button.clickAction) } }
        alertData.negativeAction?.let { button -> setNegativeButton(button.text) { _, _ -> onActionClick(button.clickAction) } }
        alertData.neutralAction?.let { button -> setNeutralButton(button.text) { _, _ -> onActionClick(button.clickAction) } }
        setCancelable(alertData.isBlocking != true)
    }.show()
}
