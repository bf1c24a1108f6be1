package com.elsavo.app.v2.searchsuggestions

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.network.GsonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * The search page's model: the server's suggestions for what the user types ([query]; with none, the page's own
 * widgets, its "buckets"), the app mode they are drawn in, and the product page a tapped product opens.
 */
class SuggestionsVM(app: Application) : BaseHPVM<SuggestionsRepository, SuggestionsInteractor>(app) {

    /** Which of the interactor's lists the page shows. */
    enum class State { BUCKET_STATE, SUGGESTION_STATE, EMPTY_STATE }

    class StateContainer(val state: State)

    /** What the user typed (trimmed); blank for the page's buckets. */
    var query: String = ""

    /** Where the search was opened from ("source"), sent with every fetch. */
    var source: String? = null

    /** The app mode the widgets are drawn in. */
    var appMode: String? = AppModeHelper.appMode

    /** True after a failed fetch: the page dims the list it still shows. */
    var isNetworkError = false

    /** The products' changes, which the page's widgets observe. */
    val observable = com.elsavo.app.v2.cartv4.HPCartV4VM.CartObservable()

    val navigation: LiveData<RedirectionController.RedirectionRequest?>
        get() = redirectionEvent

    val suggestionsState = MutableLiveData<StateContainer>()

    val appModeState = MutableLiveData<AppModeInfo?>()

    /** True while a fetch runs. */
    val loadingState = MutableLiveData<Boolean>()

    /** The widgets of the last fetch (the old ones after a failed one). */
    val suggestionsList = MutableLiveData<List<HPWidgetConfig>>()

    /** The cart's summary changed (the page redraws its cart badge and widgets). */
    val summaryState = MutableLiveData<Any?>()

    /** The pull-to-refresh: true when it starts, the query once the fetch it started is done. */
    val refreshState = MutableLiveData<Any?>()

    /** A reload the page asks for (true): the spinner shows and the suggestions are fetched again. */
    val loadingEvent = SingleLiveEvent<Boolean>()

    /** A tapped item's page to open, with the view it opens from. */
    val itemClick = SingleLiveEvent<Any?>()

    init {
        repository = SuggestionsRepository(viewModelScope)
        interactor = SuggestionsInteractor(viewModelScope)
    }

    /** Reads where the search was opened from ("source"). */
    fun parseExtras(extras: Bundle?) {
        source = extras?.getString("source") ?: source
    }

    /**
     * Fetches the widgets for [query]: the page's buckets for a blank query, else its suggestions. A failure keeps
     * the widgets shown and marks them stale ([isNetworkError]).
     */
    fun fetchSuggestions() {
        val text = query
        loadingState.postValue(true)
        viewModelScope.launch(launchContext) {
            val result = repository.getAutoSuggestions(text, source)
            loadingState.postValue(false)
            refreshState.postValue(text)
            if (text != query) return@launch
            val response = result.data?.response?.takeIf { it.isJsonObject }?.asJsonObject
            if (result.error != null || response == null) {
                isNetworkError = true
                suggestionsList.postValue(suggestionsList.value.orEmpty())
                result.error?.let { errorEvent.postValue(it) }
                return@launch
            }
            val appModeInfo = response.get("AppModeInfo")?.let { fromJson(it.toString(), AppModeInfo::class.java) }
            if (appModeInfo != null) {
                interactor.appModeInfo = appModeInfo
                appModeState.postValue(appModeInfo)
            }
            val sections: List<WidgetSection>? = response.get("Widgets")?.let {
                (GsonHolder.gson ?: Gson()).fromJson(it, object : TypeToken<List<WidgetSection>>() {}.type)
            }
            val widgets = interactor.curate(sections, appMode, this@SuggestionsVM)
            interactor.previousQuery = interactor.searchQuery
            interactor.searchQuery = text
            val state = when {
                widgets.isEmpty() -> State.EMPTY_STATE
                text.isBlank() -> {
                    interactor.bucketResponse = Suggestions(widgets)
                    State.BUCKET_STATE
                }
                else -> {
                    interactor.suggestions = Suggestions(widgets)
                    State.SUGGESTION_STATE
                }
            }
            suggestionsState.postValue(StateContainer(state))
            suggestionsList.postValue(widgets)
        }
    }

    /** The pull-to-refresh: the suggestions are fetched again. */
    fun onRefresh() {
        refreshState.postValue(true)
        fetchSuggestions()
    }

    /** Fetches the suggestions again for the same query. */
    fun refresh() = fetchSuggestions()

    /** A tapped suggestion ("action_suggestion_click") or a result's product card opens its product's page. */
    override fun handleAction(data: Any?, action: String) {
        val product = if (action == "ACTION_HORIZONTAL_CLICK") (data as? HPHorizontalProductWidgetConfig)?.product else data
        if ((action == "action_suggestion_click" || action == "ACTION_HORIZONTAL_CLICK") && product is ProductV2) {
            viewModelScope.launch(launchContext) { productClickAction(product) }
        }
    }

    /** Opens the product page of a tapped product. */
    suspend fun productClickAction(product: ProductV2) {
        redirectionEvent.postValue(
            RedirectionController.RedirectionRequest(
                "PRODUCT_DETAILS",
                JsonUtils.toJson(mapOf("ProductId" to product.productId, "Source" to "search")),
                arrayOf<Any?>("search", product.name),
            )
        )
    }

    private fun <T> fromJson(json: String, type: Class<T>): T? =
        try {
            (GsonHolder.gson ?: Gson()).fromJson(json, type)
        } catch (e: com.google.gson.JsonParseException) {
            null
        }
}
