package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.support.model.requests.OptionsRequest
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** The help tree: one option at a time fetched from the support backend; a failure becomes a toast message. */
class SupportViewModel(private val repository: SupportRepository) : BaseViewModel() {

    val optionDetailEvent = MutableLiveData<SupportOption?>()
    val toastEvent = MutableLiveData<String?>()

    /** Fetches the option [optionId] (the root of the tree when null) and its sub-options. */
    fun fetchOption(optionId: String?) {
        viewModelScope.launch {
            repository.getOptions(OptionsRequest(optionId))
                .onSuccess { optionDetailEvent.value = it.option }
                .onFailure { toastEvent.value = it.message }
        }
    }
}
