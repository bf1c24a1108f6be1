/*
 * Stores the address form's root from bind and resolves the title, action button, progress bar,
 * input layouts and two other views by id when read. A missing id therefore fails only at the read
 * that needs it.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The tape delivery address form (fragment_address_input). */
class SupportAddressInputBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val title: TextView get() = rootView.findViewById(R.id.title)
    val actionButton: SushiButton get() = rootView.findViewById(R.id.action_button)
    val progressBar: ProgressBar get() = rootView.findViewById(R.id.progress_bar)
    /**
     * Each input is the TextInputLayout rather than its EditText, whose text is reached through
     * the layout's editText.
     */
    val phoneInput: TextInputLayout get() = rootView.findViewById(R.id.phone_input)
    val addressInput: TextInputLayout get() = rootView.findViewById(R.id.address_input)
    val pincodeInput: TextInputLayout get() = rootView.findViewById(R.id.pincode_input)
    val cityInput: TextInputLayout get() = rootView.findViewById(R.id.city_input)
    val stateInput: TextInputLayout get() = rootView.findViewById(R.id.state_input)
    /**
     * Ids here use underscores, for example dismiss_view, unlike the camelCase ids of most other
     * bindings.
     */
    val dismissView: View get() = rootView.findViewById(R.id.dismiss_view)
    val stateDummyView: View get() = rootView.findViewById(R.id.state_dummy_view)

    companion object {
        fun bind(view: View) = SupportAddressInputBinding(view)
    }
}
