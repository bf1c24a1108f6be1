/*
 * Routes one CompoundButton checked-change callback to one of eight behaviours, chosen by kind and
 * applied to target, which is cast to the type that kind expects. Kinds 0, 1, 5 and 6 push the new
 * state straight into a listener, binding, config or field. Kinds 2 to 4 first pass ViewUtils2's
 * click-block check and then call blockClick before handing work to a view model or to
 * PrintInvoiceToggleAction. Any other kind is treated as an ImageTextSnippetType9View.
 */
package com.elsavo.app.hpuikit.molecule

import android.widget.CompoundButton
import com.elsavo.app.databinding.ActivityStepFourV2Binding
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.profile.PrintInvoiceToggleAction
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import com.zomato.sushilib.molecules.inputfields.SushiCheckableField
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextSnippetType9View

class CheckedChangeDispatcher(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // If target does not match the type its kind expects, the cast throws ClassCastException
        // when the listener fires, not when the dispatcher is built.
        when (kind) {
            0 -> {
                val view = target as HPOrdersPayNowView
                // While isListenerActive is false, or onPayNowChecked is null, the change is
                // dropped without notice.
                if (view.isListenerActive) {
                    val listener = view.onPayNowChecked
                    if (listener != null) {
                        listener.invoke(isChecked)
                    }
                }
            }

            1 -> {
                val binding = target as ActivityStepFourV2Binding
                // Continue is enabled exactly while the box is checked, so unchecking disables it
                // again.
                binding.btnContinue.isEnabled = isChecked
            }

            2 -> {
                val fragment = target as HPProfileFragment
                // The isPressed check limits this to changes made by a touch, so a setChecked call
                // from code does not start the invoice flow.
                if (!ViewUtils2.isClickBlocked(buttonView) && buttonView.isPressed) {
                    ViewUtils2.blockClick(buttonView)
                    val viewModel = fragment.viewModel
                    val successPopup = ConfigHolder2.getConfig()?.printHardInvoice?.successPopup
                    val consentPopup = ConfigHolder2.getConfig()?.printHardInvoice?.consentPopup
                    // listOfNotNull drops missing popups or image URLs; with neither popup
                    // configured, the list is empty.
                    val imageUrls = listOfNotNull(successPopup?.imageUrl, consentPopup?.imageUrl)

                    val callback = PrintInvoiceToggleAction(successPopup, consentPopup, isChecked, viewModel)
                    // The toggle action holds the new checked state, both popups and the view
                    // model, and is passed as the callback to the prefetch on the view model's
                    // scope.
                    HPUtils.prefetchImages(viewModel.scope, imageUrls, callback)
                }
            }

            3 -> {
                val config = target as HPCheckoutItemWidgetConfig
                if (!ViewUtils2.isClickBlocked(buttonView)) {
                    ViewUtils2.blockClick(buttonView)
                    val viewModel = config.viewModel
                    // The change is set on config.copy() and that copy goes to handleAction. With
                    // a null viewModel nothing is sent, although blockClick has already been
                    // called.
                    viewModel?.handleAction(
                        config.copy().apply { (this as HPCheckoutItemWidgetConfig).zplChecked = isChecked },
                        "ACTION_ZPL_CHECK",
                    )
                }
            }

            4 -> {
                val config = target as HPCheckoutPaymentItemWidgetConfig
                if (!ViewUtils2.isClickBlocked(buttonView)) {
                    ViewUtils2.blockClick(buttonView)
                    val viewModel = config.viewModel
                    // As with kind 3, the selection is updated on config.copy(). A null
                    // paymentOption leaves the copy as it is, but it is still sent.
                    viewModel?.handleAction(
                        config.copy().apply {
                            (this as HPCheckoutPaymentItemWidgetConfig).paymentOption?.updateSelection(isChecked)
                        },
                        "action_payment_check_change",
                    )
                }
            }

            5 -> {
                val config = target as HPNotificationSettingItemWidgetConfig
                // Unlike kinds 3 and 4, the target config itself is changed and no click-block
                // check runs, so every change is reported.
                config.notificationEnabled = isChecked
                val viewModel = config.viewModel
                viewModel?.handleAction(config, "action_notification_toggle")
            }

            6 -> {
                val field = target as SushiCheckableField
                // Mirrors the button's state onto the field.
                field.setChecked(isChecked)
            }

            else -> {
                val snippet = target as ImageTextSnippetType9View
                val data = snippet.currentData
                // A null currentData or a set checkboxDisabled ignores the change; otherwise the
                // action button is enabled only while checked.
                if (data != null && !data.checkboxDisabled) {
                    data.checkBoxData?.isChecked = isChecked
                    snippet.actionButton?.isEnabled = isChecked
                }
            }
        }
    }
}
