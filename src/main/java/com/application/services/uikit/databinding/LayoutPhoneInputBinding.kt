/*
 * Inflates the phone input layout and binds the country chooser text, the number field and the
 * radio group under a LinearLayout root. All three ids are required, and the first missing one is
 * named in a NullPointerException. Reading the number and the radio choice is left to callers.
 */
package com.application.services.uikit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** Views of layout_phone_input: the country chooser beside the number field, and a radio group below. */
class LayoutPhoneInputBinding(
    val rootView: LinearLayout,
    val phoneInputCountryChooser: SushiTextView,
    val phoneInputEditText: SushiTextInputField,
    val phoneInputRadioGroup: RadioGroup,
) : ViewBinding {
    /**
     * Narrows the root's type to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutPhoneInputBinding {
            // Attach false keeps the return value the inflated layout, while the parent still
            // supplies layout params.
            val view = inflater.inflate(R.layout.layout_phone_input, parent, false)
            // With attachToParent true and a null parent, nothing is attached and nothing is
            // thrown.
            if (attachToParent) parent?.addView(view)
            // T comes from each constructor parameter, so a view of the wrong class gives
            // ClassCastException rather than this message.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The lookups run from the country chooser to the radio group, after the root cast, so
            // the first absent id in that order is reported.
            return LayoutPhoneInputBinding(
                view as LinearLayout, required(R.id.phoneInputCountryChooser), required(R.id.phoneInputEditText),
                required(R.id.phoneInputRadioGroup)
            )
        }
    }
}
