/*
 * Routes checked-state changes from several compound-button widgets to their owners, choosing the
 * branch by the integer type and reading first and second as that branch's view and data. Filter
 * radio rows report to their renderer's listener. Delivery-slot, filter-option and reason widgets
 * pass an updated config to their view model under a fixed action name. Checkbox snippets update
 * their data, then run an action and tracking or notify their form, and any other type drives an
 * instructions checkbox.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.hpdeliveryslot.HPDeliverySlotWidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetView
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsCheckBoxView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Checked-change listener shared by several widgets; [type] tells which widget [first] and [second] belong to. */
class CheckedChangeListener(val type: Int, val first: Any?, val second: Any?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, z: Boolean) {
        // Each branch casts first and second with as, so objects that don't match the branch for
        // the given type throw ClassCastException.
        when (type) {
            0 -> {
                val holder = first as BindingViewHolder<*>
                val owner = second as FilterCategoryRenderer
                // Only changes made while the button is pressed pass, so checked state set from
                // code during binding is not reported; the !! throws if the button is null.
                if (compoundButton!!.isPressed) {
                    // The report is skipped when the new state already equals the row's
                    // isSelected; a null item always reports.
                    val filterRadioItem = holder.item as FilterTypeItem.FilterRadioItem?
                    if (filterRadioItem == null || z != filterRadioItem.isSelected) {
                        val item = holder.item as ListItem?
                        val position = holder.bindingAdapterPosition
                        owner.listener.onRadioChecked(position, item, z)
                    }
                }
            }
            1 -> {
                val materialRadioButton = first as MaterialRadioButton
                val hPDeliverySlotWidgetConfig = second as HPDeliverySlotWidgetConfig
                // The button is blocked before the view model check, so it stays blocked even
                // without a view model; while ViewUtils2.isClickBlocked returns true for it,
                // further changes are dropped.
                if (!ViewUtils2.isClickBlocked(materialRadioButton)) {
                    ViewUtils2.blockClick(materialRadioButton)
                    val viewModel = hPDeliverySlotWidgetConfig.viewModel
                    if (viewModel != null) {
                        // The new state is set on the object returned by copy(), and that object
                        // is what the view model receives.
                        val updated = hPDeliverySlotWidgetConfig.copy() as HPDeliverySlotWidgetConfig
                        updated.isSelected = z
                        viewModel.handleAction(updated, "action_delivery_slot_clicked")
                    }
                }
            }
            2 -> {
                val materialCheckBox = first as MaterialCheckBox
                val hPFilterOptionWidgetConfig = second as HPFilterOptionWidgetConfig
                if (!ViewUtils2.isClickBlocked(materialCheckBox)) {
                    ViewUtils2.blockClick(materialCheckBox)
                    val viewModel = hPFilterOptionWidgetConfig.viewModel
                    if (viewModel != null) {
                        val updated = hPFilterOptionWidgetConfig.copy() as HPFilterOptionWidgetConfig
                        updated.checkedState.update(z)
                        viewModel.handleAction(updated, "action_filter_option_check_changed")
                    }
                }
            }
            3 -> {
                val materialRadioButton = first as MaterialRadioButton
                val hPReasonWidgetConfig = second as HPReasonWidgetConfig
                // Unlike the other widget branches, this one never blocks the button, and it does
                // nothing once the config is already selected; a null isSelected counts as not
                // selected.
                if (!ViewUtils2.isClickBlocked(materialRadioButton) && hPReasonWidgetConfig.isSelected != true) {
                    val viewModel = hPReasonWidgetConfig.viewModel
                    if (viewModel != null) {
                        val updated = hPReasonWidgetConfig.copy() as HPReasonWidgetConfig
                        updated.isSelected = z
                        viewModel.handleAction(updated, "action_reason_clicked")
                    }
                }
            }
            4 -> {
                val checkBoxSnippetData = first as CheckBoxSnippetData
                val checkBoxSnippetView = second as CheckBoxSnippetView
                // The data is updated before the action is chosen, so the checked action runs for
                // z true and the unchecked one for z false.
                checkBoxSnippetData.setChecked(z)
                val actionItemData: ActionItemData? =
                    if (z) checkBoxSnippetData.getCheckedClickAction() else checkBoxSnippetData.getUncheckedClickAction()
                if (actionItemData != null) {
                    checkBoxSnippetView.formFieldInteraction?.handleClickAction(actionItemData)
                    val provider = AtomicInitHolder.provider
                    if (provider != null) {
                        provider.getTracker()
                        val trackingDataList = checkBoxSnippetData.trackingDataList
                        if (trackingDataList != null) {
                            // The tap event is tracked in a coroutine on the Default dispatcher,
                            // only when the snippet has tracking data.
                            GlobalScope.launch(Dispatchers.Default,
                                block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
                        }
                        // Returning skips handleFormField: with an action and a provider the form
                        // is not notified, while a missing action or missing provider lets the
                        // form handler run.
                        return
                    }
                }
                checkBoxSnippetView.formFieldInteraction?.handleFormField(checkBoxSnippetData)
            }
            else -> {
                // Every type other than 0 to 4 lands here.
                val checkBoxData = first as CheckBoxData
                val checkBoxView = second as InstructionsCheckBoxView
                checkBoxData.isChecked = z
                // The interaction is told only when a button was passed, but the view is refreshed
                // in either case.
                if (compoundButton != null) {
                    checkBoxView.interaction?.onCheckChanged(checkBoxView.data)
                }
                checkBoxView.updateView()
            }
        }
    }
}
