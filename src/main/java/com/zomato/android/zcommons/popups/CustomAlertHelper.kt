package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Shows a server alert ([AlertData]) as a dialog whose buttons' click actions go to a registered handler. */
object CustomAlertHelper {

    /**
     * Shows [alertData] over [context]: its title, message (else its subtitle) and up to three buttons; a blocking
     * alert can't be dismissed. A button's click action goes to the handler registered under [handlerKey].
     */
    @JvmStatic
    fun showAlert(handlerKey: String?, context: Context, activity: Activity?, alertData: AlertData) {
        val builder = AlertDialog.Builder(context)
            .setTitle(alertData.title?.text)
            .setMessage((alertData.message ?: alertData.subtitle1)?.text)
            .setCancelable(alertData.isBlocking != true)
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> handleButton(handlerKey, activity, button) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> handleButton(handlerKey, activity, button) }
        }
        alertData.neutralAction?.let { button ->
            builder.setNeutralButton(button.text) { _, _ -> handleButton(handlerKey, activity, button) }
        }
        builder.show()
    }

    private fun handleButton(handlerKey: String?, activity: Activity?, button: ButtonData) {
        ClickActionHandlerRegistry.getHandler(handlerKey)?.handleClickAction(
            button.clickAction, activity, flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }
}
