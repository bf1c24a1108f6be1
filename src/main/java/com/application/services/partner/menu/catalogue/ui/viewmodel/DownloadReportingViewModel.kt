package com.application.services.partner.menu.catalogue.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.data.CatalogueRepository
import com.application.services.partner.menu.home.models.menu.MenuItemInfo
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * The item text picker's state: the field it edits (entity type and property name, from the page's arguments), the
 * item info its host fetched, and the texts the server suggests for what was typed, each a row whose "choose" action
 * carries the text.
 */
class DownloadReportingViewModel(private val repository: CatalogueRepository, state: SavedStateHandle) : ViewModel() {

    val entityType: String = state.get<String>("entity_type").orEmpty()
    val entityPropertyName: String = state.get<String>("entity_property_name").orEmpty()

    var menuItemInfo: MenuItemInfo? = null

    /** The suggestion rows of the last request. */
    val suggestionsEvent = MutableLiveData<List<ListItem>>()

    /** Whether a suggestion request is running. */
    val itemInfoEvent = MutableLiveData<Boolean>()

    /** A message to show (a failed request's). */
    val messageEvent = MutableLiveData<String>()

    fun createRenderers(listener: ListItemListener): List<ViewRenderer<*, *>> = listOf(TitleVR(listener))

    fun onGenerateSuggestions(text: String) {
        itemInfoEvent.value = true
        viewModelScope.launch {
            val request = JsonObject().apply {
                addProperty("res_id", AppPreferences.resId)
                addProperty("entity_type", entityType)
                addProperty("property", entityPropertyName)
                addProperty("text", text)
            }
            repository.fetchSuggestions(request)
                .onSuccess { response ->
                    suggestionsEvent.value = response.suggestions.orEmpty().map { suggestion ->
                        TitleData(
                            id = suggestion,
                            title = TextData(suggestion),
                            actionText = TextData(
                                ResourceUtils2.getString(R.string.menu_suggestion_choose),
                                clickAction = ClickActionData(title = "choose", value = suggestion),
                            ),
                        )
                    }
                }
                .onFailure { onError(it) }
            itemInfoEvent.value = false
        }
    }

    fun onError(cause: Throwable?) {
        messageEvent.value = cause?.message ?: ResourceUtils2.getString(R.string.menu_suggestion_failed)
    }
}
