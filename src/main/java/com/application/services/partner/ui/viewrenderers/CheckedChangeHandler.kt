/*
 * Routes checked-state changes from several unrelated list and form widgets through one listener
 * class. The value of kind picks the branch, and first and second are read as the two objects that
 * branch needs. Each branch casts both values to its own types, so a handler built with a kind and
 * a mismatched pair throws a ClassCastException on the first toggle. Some branches react only to
 * presses by the user. Others copy the new state into their data model before they notify a
 * listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.beans.GenericVideoTrackingParams
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.hprestsetup.FssaiItemViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData2
import com.zomato.ui.atomiclib.molecules.RadioButtonHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

class CheckedChangeHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val holder = first as BindingViewHolder<*>
                val renderer = second as FilterCategoryRenderer
                // A change made from code, such as a rebind, leaves isPressed false, so only
                // touches by the user reach the listener.
                if (!button.isPressed) {
                    return
                }
                val current = holder.item
                // When the bound item is present and already holds the new state, the change is
                // dropped, so pressing an already selected radio is not reported twice.
                val before = current as FilterTypeItem.FilterRadioItem?
                if (before != null && isChecked == before.isSelected) {
                    return
                }
                val item = holder.item
                val adapterPosition = holder.bindingAdapterPosition
                renderer.listener.onRadioChecked(adapterPosition, item as ListItem?, isChecked)
            }
            1 -> {
                val item = first as TncCheckBox?
                val fragment = second as HPValidateOTPFragment
                // The new state is written into the item first; for a mandatory box, the action
                // button is then enabled only while the box is ticked.
                item?.checked = isChecked
                if (item != null && item.isMandatory == true) {
                    fragment.binding!!.actionButton.isEnabled = isChecked
                }
                val params: GenericVideoTrackingParams? =
                    if (isChecked) item?.checkedTrackingParams else item?.uncheckedTrackingParams
                // Tracking params are picked by the new state and serialised, and an event is sent
                // only when the JSON is neither null nor blank.
                val payload = JsonUtils.toJson(params)
                if (payload != null && payload.isNotBlank()) {
                    AnalyticsTracker.trackEvent(payload)
                }
            }
            2 -> {
                val holder = first as FssaiItemViewHolder
                val item = second as DocumentFssaiData
                // Only a user press that ticks the box is reported; unticking, or ticking from
                // code, sends nothing.
                if (button.isPressed && isChecked) {
                    holder.listener?.onItemAction(
                        holder.absoluteAdapterPosition,
                        "action_fssai_selected_onboarding",
                        item
                    )
                }
            }
            3 -> {
                val radioButtonData = first as RadioButtonData2
                val holder = second as RadioButtonHolder
                // The state is stored before the listener runs, so the listener reads data that
                // already holds the new value.
                radioButtonData.isChecked = isChecked
                holder.listener.onZRadioButtonChecked(radioButtonData, holder.adapterPosition)
            }
            4 -> {
                val checkBoxData = first as CheckBoxData
                val snippet = second as ImageTextV2Type15Snippet
                val clickAction: ActionItemData? = checkBoxData.clickAction
                checkBoxData.isChecked = isChecked
                // The value is read back from the data and pushed to the snippet's own checkbox,
                // which keeps view and model in step; the click action was captured before the
                // write.
                val checked = checkBoxData.isChecked!!
                snippet.checkBox.isChecked = checked
                snippet.interaction?.onCheckboxStateChanged(clickAction)
            }
            else -> {
                val stickyData = first as ImageTextCheckBox3Data
                PaymentSnippetType1View.stickyCheckboxWrapper(stickyData, second as PaymentSnippetType1View, button, isChecked)
            }
        }
    }
}
