/*
 * Relays read-receipt results from a ReadReceiptsRepo to the UI. On creation the repo gets this
 * view model's scope, and each repo value is forwarded to readReceipts. Clearing the view model
 * clears the repo before the base cleanup.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.repositories.ReadReceiptsRepo

class ReadReceiptsViewModel(private val repo: ReadReceiptsRepo, private val curator: ReadRecieptsCurator) : ViewModel() {


    /**
     * create ignores modelClass and always builds a ReadReceiptsViewModel from the factory's repo
     * and curator, so the cast holds only for that class.
     */
    class ReadReceiptsViewModelFactory(private val repo : ReadReceiptsRepo, private val curator: ReadRecieptsCurator) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReadReceiptsViewModel(repo, curator) as T
        }
    }

    /**
     * Each value pairs a String with a response, and every value arrives from repo.readReceiptsLiveData in
     * init.
     */
    val readReceipts = MutableLiveData<Pair<String, ApiResponse<ReadReceiptsResponse>>>()

    init {
        repo.attachScope(viewModelScope)
        // This observer has no lifecycle owner and is never removed here. Callbacks arrive on the
        // main thread, which is what lets setValue be used.
        repo.readReceiptsLiveData.observeForever {
            readReceipts.setValue(it)
        }
    }


    override fun onCleared() {
        repo.onCleared()
        super.onCleared()
    }
}
