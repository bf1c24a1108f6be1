package payments.zomato.paymentkit.paymentspagev5.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the action of a tapped row on the payment options page. */
interface ClickInteraction {
    fun onActionItemClick(actionItemData: ActionItemData?)
}
