package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackForm
import com.zomato.chatsdk.repositories.FeedbackActivityRepo

/** The chat feedback page's model: its form comes from, and its submission goes through, [repository]. */
class FeedbackActivityVM(val repository: FeedbackActivityRepo) : ViewModel() {

    init {
        repository.attachScope(viewModelScope)
    }

    fun getFeedbackForm(): FeedbackForm? = repository.feedbackPage?.form

    override fun onCleared() {
        super.onCleared()
        repository.onCleared()
    }
}
