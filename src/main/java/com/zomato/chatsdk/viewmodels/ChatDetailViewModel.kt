/*
 * Holds a chat id and a ChatDetailRepo for chat-detail screens. On creation the repo receives this
 * view model's coroutine scope, and when the view model is cleared the repo is cleared too.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.repositories.ChatDetailRepo

class ChatDetailViewModel(val id: String?, val repo : ChatDetailRepo) : ViewModel() {

    val chatDetails = MutableLiveData<ApiResponse<ChatDetailsResponse>>()

    init {
        repo.attachScope(viewModelScope)
    }

    /**
     * create ignores modelClass and always builds a ChatDetailViewModel, so the unchecked cast
     * holds only when that class is requested.
     */
    class ChatDetailViewModelFactory(val id : String?, private val repo : ChatDetailRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatDetailViewModel(id, repo) as T
        }
    }

    /**
     * The repo is cleared before the base class's own cleanup runs.
     */
    override fun onCleared() {
        repo.onCleared()
        super.onCleared()
    }

    companion object {
    }
}
