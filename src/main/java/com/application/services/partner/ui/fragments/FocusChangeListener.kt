/*
 * Implements one focus-change listener whose behaviour is picked by the integer type passed at
 * construction, with the target cast to whatever that branch expects. Types 0 to 4 have their own
 * branches, and every other value falls through to the pill snippet case. A target that does not
 * match its type throws ClassCastException on the first focus change. The file-level suppression
 * lets the code reach library members that are not normally visible, such as the dropdown
 * delegate's fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.EditText
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetIds
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1View
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2View

class FocusChangeListener(private val target: Any, private val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(type) {
            0 -> {
                val nPSFragment = target as NPSFragment
                
                // Type 0 hides the keyboard only when focus is lost, and only while the fragment
                // is still attached to an activity.
                if (!hasFocus) {
                    val activity = nPSFragment.activity
                    if(activity != null) {
                        GsonProvider.hideKeyboard(activity, null)
                    }
                }
            }
            1 -> {
                val editTextArr = target as Array<EditText>

                // Type 1 treats the array as one group, so the keyboard stays open while focus
                // moves between its fields and hides only when none of them has focus; v must be
                // non-null here or the !! throws.
                if (!editTextArr.any { it.hasFocus() }) {
                    com.google.android.material.internal.ViewUtils.hideKeyboard(v!!, false)
                }
            }
            2 -> {
                val delegate = target as com.google.android.material.textfield.DropdownMenuEndIconDelegate
                // The focus flag is stored before the refresh so the icon state is computed from
                // the new value.
                delegate.editTextHasFocus = hasFocus

                delegate.refreshIconState()

                // On focus loss the end icon is unchecked and the dirty flag cleared.
                if (!hasFocus) {
                    delegate.setEndIconChecked(false)
                    delegate.dropdownPopupDirty = false
                }
            }
            3 -> {
                val widgetIds = target as HPCreditCustomPaymentOptionWidgetIds
                val binding = widgetIds.config
                // On gaining focus, a payable amount that is zero, negative or missing (defaulting
                // to 0.0) sends the pay-bill disable status first, and only then does the
                // custom-item selection action go out.
                if(v != null && hasFocus) {
                    val payableAmount: Double = binding?.creditPaymentOption?.payableAmount ?: 0.0
                    if (payableAmount <= 0.0) {
                        val binding2 = widgetIds.config
                        if (binding2 != null) {
                            binding2.viewModel?.handleAction(false, "action_pay_bill_enable_status")
                        }
                    }
                }
                // Runs on every focus gain, whatever the amount, so the selection action always
                // follows the status action.
                if(v != null && hasFocus) {
                    val binding2 = widgetIds.config
                    if (binding2 != null) {
                        binding2.viewModel?.handleAction(binding2, "action_custom_item_selected")
                    }
                }
            }
            4 -> {
                val nSnippetType1ItemClickListener = target as FormSnippetType1View

                // The interaction is told only about focus gain, but handleFocusChange runs for
                // both gain and loss.
                if (hasFocus) {
                    nSnippetType1ItemClickListener.interaction?.onFormSnippetEditTextHasFocus(nSnippetType1ItemClickListener.data)
                }

                nSnippetType1ItemClickListener.handleFocusChange(hasFocus)
            }
            else -> {
                val inputToFormSnippetItemClickEventHandler = target as PillSnippetType2View

                // Focus loss is ignored for the pill snippet.
                if (hasFocus) {
                    inputToFormSnippetItemClickEventHandler.interaction?.onPillSnippetType2InputFieldFocusChange(inputToFormSnippetItemClickEventHandler.data)
                }
            }
        }
    }
}
