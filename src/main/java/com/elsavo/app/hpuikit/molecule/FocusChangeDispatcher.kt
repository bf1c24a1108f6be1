/*
 * Routes one focus-change callback to one of six handlers, chosen by kind, with target cast to the
 * view type that kind expects. Most kinds forward hasFocus to an interaction or listener held by
 * the target. Kind 0 and the default call static handlers on HPStepperView and PhoneNumberSnippet
 * instead.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.AtomicTracker
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkView
import com.zomato.ui.lib.molecules.InputFieldMolecule
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneNumberSnippet

class FocusChangeDispatcher(
    val target: ViewGroup,
    val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> HPStepperView.onInputFocusChange(target as HPStepperView, hasFocus)

            1 -> {
                val view = target as ConnectingLinkView
                view.interaction?.onTextFieldFocusChange(hasFocus)
            }

            2 -> {
                val field = target as InputFieldMolecule
                // Passes the field's inputData along with the focus flag, so the listener knows
                // which input changed.
                field.focusListener?.onFocusChanged(field.inputData, hasFocus)
            }

            3 -> {
                val snippet = target as MultiSelectDropdownSnippet
                snippet.formFieldInteraction?.onFocusChange(hasFocus)
            }

            4 -> {
                val snippet = target as TextBoxSnippet
                val provider = AtomicInitHolder.provider
                // Gaining focus is tracked as a click and losing it as a text_field_filled event.
                // Both use currentData and happen only when a provider is set.
                if (hasFocus) {
                    if (provider != null) {
                        provider.getTracker()
                        AtomicTracker.trackClick(snippet.currentData)
                    }
                } else {
                    if (provider != null) {
                        provider.getTracker()
                        AtomicTracker.trackEvent(snippet.currentData, "text_field_filled", null)
                    }
                }
                // This runs whether or not a provider exists, so the form interaction always hears
                // the focus change.
                snippet.formFieldInteraction()?.onFocusChange(hasFocus)
            }

            else -> PhoneNumberSnippet.handleFocusChange(target as PhoneNumberSnippet, hasFocus)
        }
    }
}
