/*
 * Relays participant-list responses from a ParticipationInfoRepo to the UI. On creation the repo
 * gets this view model's scope, and every value of repo.participantInfoLiveData is copied into
 * conversation.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantListResponse
import com.zomato.chatsdk.repositories.ParticipationInfoRepo

class ConversationViewModel(
    val repo: ParticipationInfoRepo
) : ViewModel(){

    val conversation = MutableLiveData<ApiResponse<ParticipantListResponse>>()

    init {
        repo.attachScope(viewModelScope)
        // observeForever has no lifecycle owner, so this observer stays registered with no
        // automatic removal. Its callbacks run on the main thread, which is why setValue can be
        // used instead of postValue.
        repo.participantInfoLiveData.observeForever {
            conversation.setValue(it)
        }
    }

    /**
     * create ignores modelClass and always returns a ConversationViewModel for the given repo.
     */
    class ConversationViewModelFactory(private val repo : ParticipationInfoRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConversationViewModel(repo) as T
        }
    }

    override fun onCleared() {
        repo.onCleared()
        super.onCleared()
    }

}
