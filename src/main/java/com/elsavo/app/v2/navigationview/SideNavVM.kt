/*
 * Builds and drives the side drawer: fetchSideDrawerData turns the drawer response into a flat
 * list of widget configs published on widgetConfigs, and widget clicks arrive through
 * handleAction. Clicks become redirection requests via openAction, which fires dismissEvent after
 * every action so hosts can close the drawer. The refresh events are one-shot signals that hosting
 * fragments set.
 */
package com.elsavo.app.v2.navigationview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.utilities.GetDrawerDataTask
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.asConfigs
import com.elsavo.app.v2.utilities.dp
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawerheader.HPDrawerHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpdraweritem.HPDrawerItemWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawerline.HPDrawerLineWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawersection.HPDrawerSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

class SideNavVM(app: Application) : BaseHPVM<SideNavRepository, SideNavInteractor>(app) {

    val widgetConfigs = MutableLiveData<List<HPWidgetConfig?>?>()
    val dismissEvent = SingleLiveEvent<Boolean?>()

    /** The drawer's host reloads the account (an outlet switch came back). */
    val refreshAccountEvent = SingleLiveEvent<Boolean?>()

    /** The drawer's host reloads the home page. */
    val refreshHomeEvent = SingleLiveEvent<Boolean?>()

    /** Whether an entry of the shown drawer has [searchText] in its name. */
    fun matchesSearch(searchText: String?): Boolean {
        // Null or blank text never matches. Only item configs nested inside section configs are
        // searched, case-insensitively, so typing wal matches an entry named Wallet.
        if (searchText.isNullOrBlank()) return false
        return widgetConfigs.value.orEmpty().any { section ->
            (section as? HPDrawerSectionWidgetConfig)?.configs.orEmpty().any {
                (it as? HPDrawerItemWidgetConfig)?.section?.name()?.contains(searchText, ignoreCase = true) == true
            }
        }
    }

    init {
        repository = SideNavRepository(viewModelScope)
        interactor = SideNavInteractor(viewModelScope)
    }

    override fun handleAction(data: Any?, actionKey: String) {
        when (actionKey) {
            "PRIMARY_CTA_CLICK",
            "RIGHT_CTA_CLICK_1",
            "RIGHT_CTA_CLICK_2",
                -> {
                // All three CTA keys carry a CTA; any other data type casts to null, and
                // openAction then only dismisses.
                val cta = data as? CTA?
                openAction(cta?.action())
            }

            "action_drawer_click" -> {
                val actionData = data as? HPDrawerItemWidgetConfig?
                openAction(actionData?.section?.action())
                // The option name falls back to an empty string when the clicked item or its
                // section is missing.
                trackEvent(
                    "hp_hamburger_option_select", mapOf(
                        "option_name" to
                            (actionData?.section?.name() ?: "")
                    )
                )
            }

            "action_header_click" -> {
                val actionData = data as? HPDrawerHeaderWidgetConfig?
                openAction(actionData?.header?.getCta()?.action())
                trackEvent("hp_hamburger_switch_outlet", null)
            }
        }
    }

    fun openAction(action: CTAAction?) {
        val payload = action?.data?.let {
            // The shared Gson is created on first use and reused by every later call.
            if (GsonHolder.gson == null) GsonHolder.gson = Gson()
            GsonHolder.gson!!.toJson(
                it
            )
        }
        // Tracking data is serialized the same way; both strings stay null when their source is
        // null.
        val analytics = action?.trackingData?.let {
            if (GsonHolder.gson == null) GsonHolder.gson = Gson()
            GsonHolder.gson!!.toJson(
                it
            )
        }
        // The action type names the target tab; without a type no redirection is posted.
        action?.type?.let { tabName ->
            redirectionEvent.value =
                RedirectionController.RedirectionRequest(
                    tabName,
                    payload,
                    arrayOf("side_menu"),
                    analytics,
                    RedirectionController.RedirectionCallbacks(
                        onTabSelected = { _, tab ->
                            tabSelectEvent.value =
                                mapOf("tab" to tab)
                        }
                    )
                )
        }
        // Dismissal fires whether or not a redirection was posted, including for a null action.
        dismissEvent.value = null
    }

    fun fetchSideDrawerData() {
        viewModelScope.launch(launchContext) {
            // A null response still yields a list holding just the header config.
            val response = GetDrawerDataTask.fetch()

            val configs = ArrayList<HPWidgetConfig?>()

            val headerConfig = HPDrawerHeaderWidgetConfig(response?.header())
            // The header is always first, at position 0, so sections start at position 1.
            headerConfig.position = configs.size
            headerConfig.viewModel = this@SideNavVM
            configs.add(headerConfig)

            response?.sections()?.forEach {
                val extendedSection = ArrayList<HPWidgetConfig?>()
                // A section gets a 16 dp spacer and curated title widgets only when it has both a
                // non-blank title and a header.
                if (!it.title().isNullOrBlank() && it.header() != null) {
                    val widgetSection = arrayListOf(
                        WidgetSection(
                            it.title(),
                            header = it.header()
                        )
                    )
                    extendedSection.add(HPSpaceWidgetConfig(16.dp))
                    extendedSection.addAll(interactor.curate(widgetSection, null, this@SideNavVM))
                }

                it.items()?.forEachIndexed { index, item ->
                    val itemConfig = HPDrawerItemWidgetConfig(item) //Section item
                    // Item positions count items within this section only, not the spacer, title
                    // or lines before them.
                    itemConfig.position = index
                    itemConfig.viewModel = this@SideNavVM
                    extendedSection.add(itemConfig)

                    // Lines go between items, never after the last: three items give item, line,
                    // item, line, item.
                    if (index < (it.items()?.size ?: 0) - 1) {
                        val lineConfig = HPDrawerLineWidgetConfig<Any?>() //Horizontal line
                        // Unlike items, a line's position is its index in extendedSection,
                        // counting any spacer and title widgets.
                        lineConfig.position = extendedSection.size
                        lineConfig.viewModel = this@SideNavVM
                        extendedSection.add(lineConfig)
                    }
                }

                val sectionConfig = HPDrawerSectionWidgetConfig( //Parent section config
                    it.label(),
                    extendedSection
                )
                // Sections are numbered by their index in the top-level list.
                sectionConfig.position = configs.size
                sectionConfig.viewModel = this@SideNavVM

                configs.add(sectionConfig)
            }

            // The whole list is replaced in one assignment, after every section has been built.
            widgetConfigs.value = configs.asConfigs()
        }
    }
}
