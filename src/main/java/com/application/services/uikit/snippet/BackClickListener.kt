package com.application.services.uikit.snippet

import androidx.core.widget.doAfterTextChanged
import com.application.services.uikit.databinding.LayoutPhoneInputBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/**
 * The phone-input row's holder: a tap on the country chooser asks [listener] for a code (the
 * screen sends it back as PhoneInputPayload.Changed), and each change of the number or the code
 * hands [listener] the whole number, the code before the typed digits.
 */
class BackClickListener(
    binding: LayoutPhoneInputBinding,
    private val listener: Listener,
) : BindingViewHolder<PhoneInputData>(binding) {

    interface Listener {
        fun onCountryChooserClicked(item: PhoneInputData, position: Int)

        fun onPhoneNumberChanged(item: PhoneInputData, number: String)
    }

    init {
        binding.phoneInputCountryChooser.setOnClickListener {
            item?.let { listener.onCountryChooserClicked(it, bindingAdapterPosition) }
        }
        binding.phoneInputEditText.editText?.doAfterTextChanged { refreshText() }
    }

    /** Hands the listener the number as it reads now; nothing while no item is bound. */
    fun refreshText() {
        val item = item ?: return
        val typed = (binding as LayoutPhoneInputBinding).phoneInputEditText.editText?.text?.toString().orEmpty()
        listener.onPhoneNumberChanged(item, item.pendingText.orEmpty() + typed)
    }
}
