package com.application.services.partner.epicentre.kamchat.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.kamchat.data.KamChatRepository
import com.application.services.partner.epicentre.kamchat.domain.KamChatListCurator
import com.application.services.partner.epicentre.kamchat.domain.KamChatListData
import com.application.services.partner.epicentre.kamchat.model.KamChatListState
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The manager chats list: fetched for the screen's parameters, narrowed to the ones whose name,
 * outlet or last message hold the search text ([data2]); [kamChatUpdate] names a chat just read.
 */
class KamChatViewModel(
    val repository: KamChatRepository,
    val curator: KamChatListCurator,
    initialState: KamChatListState,
) : BaseViewModel(), ListItemListener {

    private val state = MutableStateFlow(initialState)

    /** The chats to show, or (second) why there are none. */
    val list: StateFlow<Pair<List<KamChatListData>?, String?>> = state.map { it.chats to it.emptyReason }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialState.chats to initialState.emptyReason)

    /** The search text. */
    var data2: String = ""

    /** The id of a chat whose messages were just read. */
    val kamChatUpdate = MutableLiveData<Int?>()

    private var params: Map<String, String> = emptyMap()
    private var allChats: List<KamChatListData> = emptyList()

    suspend fun getKamChatList(params: Map<String, String>) {
        this.params = params
        repository.getKamChatList(params)
            .onSuccess { allChats = it.chats.orEmpty(); publish() }
            .onFailure { error -> state.value = KamChatListState(null, error.message ?: "error"); handleError(error) }
    }

    /** Shows the last fetched chats again for the current search text. */
    fun getKamChatList() = publish()

    /** Loads the chats the search may pick from. */
    fun getSearchList() {
        viewModelScope.launch {
            repository.getSearchList().onSuccess { allChats = it.chats.orEmpty(); publish() }
                .onFailure { error -> state.value = KamChatListState(null, error.message ?: "error"); handleError(error) }
        }
    }

    private fun publish() {
        val query = data2.trim()
        val shown = if (query.isEmpty()) allChats else allChats.filter { chat ->
            listOfNotNull(chat.name, chat.subtitle, chat.lastMessage).any { it.contains(query, ignoreCase = true) }
        }
        state.value = if (shown.isEmpty()) KamChatListState(null, "no_chats") else KamChatListState(shown, null)
    }

    override fun onItemClick(item: ListItem, position: Int) {
        if (item is ClickableItem) clickActionEvent.value = item.clickAction
    }
}
