/*
 * Loads the outlet's growth tab from the api on viewModelScope and turns the answer into one list.
 * The feature cards from GrowthHomeCurator come first, then the links from GrowthLinksCurator, and
 * the result replaces growthHomeData as a whole. Each curator pairs its curate method with the
 * renderers built for the items it makes.
 */
package com.application.services.partner.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardData
import com.application.services.partner.base.viewrenderers.growthcard.GrowthCardVR
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleData
import com.application.services.uikit.snippet.LeftImageWithTitleAndSubtitleVR
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch

/** The growth tab's state: the outlet's growth cards and links from [api], loaded again on a refresh. */
class GrowthHomeViewModel(private val api: GrowthHomeApi) : BaseViewModel() {

    val curator = GrowthLinksCurator()
    val growthHomeCurator = GrowthHomeCurator()
    val growthHomeData = MutableLiveData<List<ListItem>>()
    val tabEvent = MutableLiveData<Pair<Int, String>?>()
    var show_gpt_tool_tip = false

    /**
     * A refresh runs the same load as the first fetch, and each call launches its own request.
     */
    fun refreshHomeData() = fetchScreenData()

    /** Loads the tab; a failed load keeps what is shown and reports its message. */
    fun fetchScreenData() {
        viewModelScope.launch {
            // The outlet id is read from AppPreferences when the request starts. runCatching turns
            // any exception thrown by the call into the onFailure branch. errorEvent gets only its
            // message, which can be null.
            runCatching { api.getGrowthHome(AppPreferences.resId) }
                .onSuccess { growthHomeData.value = growthHomeCurator.curate(it) + curator.curate(it) }
                .onFailure { errorEvent.value = it.message }
        }
    }
}

/** The tab's links: the kit's title rows. */
class GrowthLinksCurator {
    fun getRenderers(listener: ListItemListener): ArrayList<ViewRenderer<*, *>> =
        arrayListOf(LeftImageWithTitleAndSubtitleVR(listener))

    /**
     * A null links list gives no rows. Each link becomes a title row with an arrow and keeps its
     * deeplink.
     */
    fun curate(response: GrowthHomeResponse): List<ListItem> = response.links.orEmpty().map {
        LeftImageWithTitleAndSubtitleData(
            title = TextData(it.title), subtitle = TextData(it.subtitle), showArrow = true, deeplink = it.deeplink,
        )
    }
}

/** The tab's feature cards (promos, ads, offers). */
class GrowthHomeCurator {
    fun provideRendererList(listener: ListItemListener): List<ViewRenderer<*, *>> = listOf(GrowthCardVR(listener))

    fun curate(response: GrowthHomeResponse): List<ListItem> = response.cards.orEmpty().map { GrowthCardData(it) }
}
