package com.application.services.partner.support.screens.tapes.addressinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.model.responses.SupportFormData
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.TapeRegion
import com.application.services.partner.support.repo.SupportRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The tape delivery address form: a 10-digit phone, an address, a 6-digit pincode, a city and a state chosen from the
 * regions tapes go to. Submitting saves it as the outlet's delivery address.
 */
class AddressInputViewModel(private val repository: SupportRepository) : ViewModel() {

    /** Whether the form can be submitted. */
    class FormState {
        val isValid: StateFlow<Boolean> get() = valid
        internal val valid = MutableStateFlow(false)
    }

    val formState = FormState()

    /** The help option the form was opened from; its values on file fill the form. */
    var selectedOption: SupportOption? = null
        set(value) {
            field = value
            value?.meta?.formData?.let { form ->
                city = form.city.orEmpty()
                state = form.state.orEmpty()
            }
            validate()
        }

    private var phone = ""
    private var address = ""
    private var pincode = ""
    var city = ""
        private set
    var state = ""
        private set

    private val confirmation = MutableLiveData<Boolean>()

    /** Each submission's outcome: true once the address is saved. */
    val confirmationEvent: LiveData<Boolean> get() = confirmation

    /** The states and cities tapes are delivered to, once loaded. */
    val regions = MutableStateFlow<List<TapeRegion>>(emptyList())

    fun onPhoneChanged(value: String) { phone = value.trim(); validate() }

    fun onAddressChanged(value: String) { address = value.trim(); validate() }

    fun onPincodeChanged(value: String) { pincode = value.trim(); validate() }

    /** A state picked: a city of another state is cleared. */
    fun onStateSelected(value: String) {
        if (value != state && regions.value.none { it.state == value && city in it.cities.orEmpty() }) city = ""
        state = value
        validate()
    }

    fun onCitySelected(value: String) {
        city = value
        regions.value.firstOrNull { value in it.cities.orEmpty() }?.state?.let { state = it }
        validate()
    }

    fun loadRegions() {
        if (regions.value.isNotEmpty()) return
        viewModelScope.launch {
            repository.getTapes().onSuccess { regions.value = it.regions.orEmpty() }
        }
    }

    private fun validate() {
        formState.valid.value = phone.length == 10 && phone.all { it.isDigit() } && address.isNotBlank() &&
            pincode.length == 6 && pincode.all { it.isDigit() } && city.isNotBlank() && state.isNotBlank()
    }

    fun submitAddress() {
        if (!formState.isValid.value) {
            confirmation.value = false
            return
        }
        viewModelScope.launch {
            repository.saveTapeAddress(SupportFormData(phone, address, pincode, city, state))
                .onSuccess { confirmation.value = it.status == "success" }
                .onFailure { confirmation.value = false }
        }
    }
}
