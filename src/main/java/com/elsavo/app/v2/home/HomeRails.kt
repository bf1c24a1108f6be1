package com.elsavo.app.v2.home

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.beans.BannersData
import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.beans.GenericBanner
import com.elsavo.app.v2.beans.HPWidgetFlipperTextData
import com.elsavo.app.v2.beans.NotificationStatus
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig
import com.elsavo.app.v2.widgets.hpdismissbanner.HPDismissBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hprewards.HPRewardsWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig
import com.elsavo.app.v2.widgets.hpviewflipper.HpViewFlipperWidgetConfig
import com.google.gson.JsonObject

/*
 * The home's rails that refreshHomePage builds by the rail's type: each loads its rail's url (its answer's
 * "response") and puts the widget at the rail's index of its section, as the home's next rail.
 */

/** The "response" of [meta]'s url read as [type]; null without a url or when the call or the reading fails. */
private suspend fun <T> loadRailResponse(meta: RailMeta, vm: HPHomeVM, type: Class<T>): T? {
    val url = meta.url
    if (url.isNullOrBlank()) return null
    vm.prepareRequest()
    val (json, error) = vm.repository.getRequest(url)
    if (error != null) return null
    return try {
        val body = GsonProvider.getGson().fromJson(json as? String, JsonObject::class.java)
        GsonProvider.getGson().fromJson(body?.get("response"), type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** Puts [config] at [index] of the section's rails, as the home's next rail, reporting [meta]'s impression. */
private fun placeRail(config: HPWidgetConfig?, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>, index: Int) {
    config ?: return
    config.viewModel = vm
    config.position = vm.widgetCounter++
    config.mode = "HOMEPAGE"
    config.pageName = "HOMEPAGE"
    config.widgetType = "rail"
    config.impressionData = meta.impressionTrackingData?.impressionData
    map[index] = config
}

/** A notice (delays, closures) over the home. */
internal suspend fun exigencyRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    val banner = loadRailResponse(meta, vm, Banner::class.java) ?: return
    placeRail(HPExigencyBannerWidgetConfig(banner), meta, vm, map, index)
}

/** The rewards card. */
internal fun rewardsRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    placeRail(HPRewardsWidgetConfig(), meta, vm, map, index)
}

/** A banner the user can dismiss. */
internal suspend fun dismissibleBannerRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    val banner = loadRailResponse(meta, vm, DynamicBannerData::class.java) ?: return
    placeRail(HPDismissBannerWidgetConfig(banner), meta, vm, map, index)
}

/** The express mode's banner (its call to action switches the mode). */
internal suspend fun expressHomeRailBanner(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    val popupData = loadRailResponse(meta, vm, AppModePopupData::class.java) ?: return
    placeRail(HpAppModeBannerWidgetConfig(popupData), meta, vm, map, index)
}

/** Banners scrolled through under the rail's heading ([BannersData], as the "Banners" rail). */
internal suspend fun collaborativeBannersRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) =
    bannersRail(index, meta, vm, map)

/** A brand's campaign banner. */
internal suspend fun brandCampaignRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) =
    bannerRail(index, meta, vm, map)

/** The module's features, shown one after another. */
internal suspend fun featuresTickerRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    val texts = loadRailResponse(meta, vm, HPWidgetFlipperTextData::class.java) ?: return
    placeRail(HpViewFlipperWidgetConfig(texts), meta, vm, map, index)
}

/** Banners scrolled through under the rail's heading; none places nothing. */
internal suspend fun bannersRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    val banners = loadRailResponse(meta, vm, BannersData::class.java)?.banners
    if (banners.isNullOrEmpty()) return
    val config = vm.interactor.buildOffersBannerConfig(
        banners, meta.subHeading, 0, meta.heading,
        DimensionUtils.dpToPxInt(16f), DimensionUtils.dpToPxInt(16f), vm
    )
    placeRail(config, meta, vm, map, index)
}

/** One banner; a tap runs its action. */
internal suspend fun bannerRail(index: Int, meta: RailMeta, vm: HPHomeVM, map: MutableMap<Int, HPWidgetConfig>) {
    val banner = loadRailResponse(meta, vm, GenericBanner::class.java) ?: return
    placeRail(HPGenericBannerType2WidgetConfig(banner), meta, vm, map, index)
}

/** The shop-by-category grid the categories call built. */
internal fun subCategoriesRail(config: HPShopCatWidgetConfig, map: MutableMap<Int, HPWidgetConfig>, index: Int) {
    map[index] = config
}

/** The category tiles the categories call built, reporting [meta]'s impression. */
internal fun categoriesRail(config: HPCategoriesWidgetConfig, meta: RailMeta, map: MutableMap<Int, HPWidgetConfig>, index: Int) {
    config.impressionData = meta.impressionTrackingData?.impressionData
    map[index] = config
}

/** What the home loads beside its rails: the app mode's look and whether the outlet subscribed to notifications. */
internal suspend fun backgroundRefresh(vm: HPHomeVM) {
    vm.fetchAppModeInfo()
    val (json, error) = vm.repository.getRequest(HPHomeRepository.NOTIFICATION_STATUS_URL)
    if (error != null) return
    vm.repository.notificationStatus = try {
        val body = GsonProvider.getGson().fromJson(json as? String, JsonObject::class.java)
        GsonProvider.getGson().fromJson(body?.get("response"), NotificationStatus::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** The home's model a home widget's taps go to (its [HPWidgetConfig.viewModel]). */
var HPWidgetConfig.homeVM: HPHomeVM?
    get() = viewModel as? HPHomeVM
    set(value) {
        viewModel = value
    }

/** The colour [colorRes] as "#AARRGGBB", for the app mode [themeName] (the module's colours are the same in both modes). */
@Suppress("UNUSED_PARAMETER")
fun ViewUtils2.resolveColorHex(@ColorRes colorRes: Int, themeName: String?): String =
    colorToHex(ContextCompat.getColor(WApplication.getInstance(), colorRes))
