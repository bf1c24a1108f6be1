package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackForm
import com.zomato.chatsdk.repositories.CsatFormCoroutine
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The chat feedback page's model: its form comes from, and its submission goes through, [repository]. */
class FeedbackActivityVM(val repository: FeedbackActivityRepo) : ViewModel() {

    init {
        repository.attachScope(viewModelScope)
    }

    fun getFeedbackForm(): FeedbackForm? = repository.feedbackPage?.form

    /**
     * Loads the page's form into the repository's form result: the chat's token first, as the call-back page's
     * start-up fetches it (a page opened from a link has none yet), then the form of [conversationId] or [feedbackId].
     */
    fun loadForm(conversationId: String?, feedbackId: String?) {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> repository.formResult.postValue(ApiResponse.error(e.toString())) }) {
            ChatActionRouter.fetchAccessToken()
            CsatFormCoroutine(repository, conversationId, feedbackId)(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.onCleared()
    }
}
