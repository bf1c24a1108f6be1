package com.application.services.partner.epicentre

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.epicentre.tabconfig.TabConfigRepository
import com.application.services.partner.epicentre.tabconfig.TabFragmentProviderV2
import com.application.services.partner.epicentre.tabconfig.TabLabel
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleUseValue
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The growth staff shell: its bottom tabs from the server's tab config (each tab's page made from
 * the host of its link), which deep link path opens which tab, and whether the bar shows.
 */
class EpicentreViewModel(
    val tabConfigRepository: TabConfigRepository,
    initialTabState: EpicentreBottomTabState,
    val markdownParser: MarkdownParser,
    val tabFragmentProvider: TabFragmentProviderV2,
    val featureManager: FeatureInstallManager,
) : BaseViewModel() {

    /** Which tab (by pager position) each deep link path opens. */
    class BottomTabConfig {
        val deepLinkTabIds: MutableMap<String, Int> = mutableMapOf()
    }

    val bottomTabConfig = BottomTabConfig()

    private val tabState = MutableLiveData(initialTabState)
    val bottomTabs: LiveData<EpicentreBottomTabState> = tabState

    /** Whether the bottom bar shows (a page may hide it while it scrolls). */
    val bottomNavVisibility = MutableStateFlow(true)

    /** The shell's toolbar: its texts and what a tap on it does. */
    val toolbarState = MutableLiveData(EpicentreToolbarState())

    /** Sent when the pages are to be laid out again. */
    val pageRefresh = LiveEvent<Unit>()

    /** Sent when a page's scrolling is to move the bar with it (true) or not. */
    val scrollLinkedEvent = LiveEvent<Boolean>()

    /** Loads the shell's tab config and builds its tabs and their pages. */
    suspend fun loadSnippetMetaData() {
        tabState.value = (tabState.value ?: EpicentreBottomTabState()).copy(isLoading = true)
        tabConfigRepository.fetchTabConfig()
            .onSuccess { config ->
                val labels = ArrayList<TabLabel>()
                val fragments = ArrayList<TabsBaseFragment>()
                val modules = ArrayList<String>()
                var selected = 0
                bottomTabConfig.deepLinkTabIds.clear()
                config.tabs.orEmpty().forEach { tab ->
                    val uri = tab.clickAction?.deeplink?.url?.let(Uri::parse)
                    val fragment = tabFragmentProvider.createFragment(uri?.host, featureManager, modules, tab.id, uri?.lastPathSegment, uri)
                        ?: return@forEach
                    val position = fragments.size
                    if (tab.selected) selected = position
                    uri?.host?.let { bottomTabConfig.deepLinkTabIds[it] = position }
                    fragments += fragment
                    labels += TabLabel(tab.title, tab.icon?.toIconData(), tab.clickAction, tab.showBadge)
                }
                if (modules.isNotEmpty()) featureManager.requestInstalls(modules)
                tabState.value = EpicentreBottomTabState(
                    isLoading = false,
                    selectedTabPosition = selected,
                    tabs = labels,
                    activeColor = config.activeColor?.resolveColor() ?: 0,
                    inactiveColor = config.inactiveColor?.resolveColor() ?: 0,
                    tabFragments = fragments,
                )
            }
            .onFailure { error ->
                tabState.value = (tabState.value ?: EpicentreBottomTabState()).copy(
                    isLoading = false,
                    errorMessage = SingleUseValue(error.message.orEmpty()),
                )
                handleError(error)
            }
    }
}
