package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.ChatFeedbackRequest
import com.application.services.partner.support.model.responses.ChatFeedbackResponse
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

    /** Why the fetched option lists nothing: null when it lists options, 0 when it has none, 1 when the fetch failed. */
    val emptyStateEvent = MutableLiveData<Int?>()

    /** Fetches the option [optionId] (the root of the tree when null) and its sub-options. */
    fun fetchOption(optionId: String?) {
        viewModelScope.launch {
            repository.getOptions(OptionsRequest(optionId))
                .onSuccess {
                    optionDetailEvent.value = it.option
                    emptyStateEvent.value = if (it.option?.subOptions.isNullOrEmpty()) 0 else null
                }
                .onFailure {
                    toastEvent.value = it.message
                    emptyStateEvent.value = 1
                }
        }
    }

    private val curator = SupportOptionCurator()

    /** What builds an option page's list from its meta. */
    fun getCurator(): SupportOptionCurator = curator

    /** The warning an option page shows: the option's warning text, none when blank. */
    suspend fun getWarningText(text: String?): String? = text?.takeIf { it.isNotBlank() }

    /** Sends why the support chat [sessionId] did not help: loading, then the answer or the error's message. */
    fun postChatFeedback(sessionId: String?, comment: String): LiveData<Resource<ChatFeedbackResponse>> = liveData {
        emit(Resource.loading())
        repository.postChatFeedBack(ChatFeedbackRequest(sessionId, comment))
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it.message)) }
    }
}
