/*
 * Builds the home page list: it fetches the home metadata, then turns each section's rails into
 * widget configs and publishes the list through the view model's LiveData. The metadata request
 * runs first, and its header, page config, empty state or error go to their own LiveData. Each
 * section starts one async loader per known rail type. The loaders share the section's
 * position-keyed map, and the section is appended to vm.homeList only after all of them finish, so
 * sections appear one at a time. After the page is built, a separate check asks the user to turn
 * on notifications if they are subscribed but system notifications are off.
 */
package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CategoriesPOJO
import com.elsavo.app.v2.beans.HomeHeader
import com.elsavo.app.v2.beans.HomeMetaPOJOV2
import com.elsavo.app.v2.beans.HomeMetaSections
import com.elsavo.app.v2.beans.SectionData
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.notification.utilities.NotificationIntentParser
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.AnalyticsConstants
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPCommonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Must be called from a coroutine whose scope owns the rail loaders. The async calls below are
 * children of this receiver scope, not of vm.viewModelScope.
 */
internal suspend fun CoroutineScope.refreshHomePage(
    vm: HPHomeVM,
    user: SignedInUserResponse
) {
    // Leaving this block early still runs the notification check below.
    run homePage@{
        // Called once here and again before each categories request in the loop below.
        vm.prepareRequest()

        val homeMetaUrl = NetworkConstants.BaseUrlConstants.getHomeMetaUrl()
        // On success the body is serialized back to JSON and parsed again as HomeMetaPOJOV2,
        // because the generic get call does not return that type. A parse exception is rethrown
        // and caught by the outer catch, so every failure ends as an HPResponse with null data and
        // an error.
        val homeMetaResponse: HPResponse<HomeMetaPOJOV2> = try {
            val apiresponse = ApiServiceHolder.apiService.get(homeMetaUrl, HashMap<String, Any>(), HashMap<String, String>())
            if (apiresponse.isSuccessful()) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val json: String =
                    GsonHolder.gson!!.toJson(apiresponse.body())
                var pojo: HomeMetaPOJOV2? = null
                try {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    pojo = GsonHolder.gson!!.fromJson(
                        json,
                        object : TypeToken<HomeMetaPOJOV2?>() {
                        }.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
                HPResponse(pojo, null, DimensionUtils.headersToMap(apiresponse.headers()))
            } else {
                // When the server sends an error body, it is parsed into HPError; otherwise an
                // empty HPError is used. The code fields are then overwritten from the HTTP status
                // in both cases.
                val errorJsonStr = apiresponse.errorBody()?.string()
                val errorObj = errorJsonStr?.let {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson(
                        it,
                        HPError::class.java
                    )
                } ?: HPError()
                errorObj.errorCode = ApiErrorHandler.mapErrorCode(apiresponse.code())
                errorObj.requestType = homeMetaUrl
                errorObj.errorCodeInt = apiresponse.code()
                HPResponse(null, errorObj, DimensionUtils.headersToMap(apiresponse.headers()))
            }
        } catch (e: Exception) {
            // Network or parse exceptions lose the response headers, so headers are null only on
            // this path.
            HPResponse(null, ApiErrorHandler.buildError(homeMetaUrl, e), null)
        }

        ApiErrorHandler.logApiError(homeMetaUrl, homeMetaResponse.error)

        // Data is null after any failure, and also after a successful response whose body has no
        // data.
        val homeMetaPojo: HomeMetaPOJOV2? = homeMetaResponse.data
        val homeMetaData: HomeMetaSections? = homeMetaPojo?.data

        // Launched in the view model's scope on its IO dispatcher and not awaited. It runs
        // alongside the section loading and is cancelled with the view model, not with the
        // receiver scope.
        vm.viewModelScope.launch(vm.ioDispatcher) {
            backgroundRefresh(vm)
        }

        // Posted as soon as the metadata call returns, whether it succeeded or not.
        vm.homeRefreshLiveData.postValue(true)

        val tempList = vm.homeList

        // On missing metadata the list is emptied and published, and the response error is posted.
        // That error can be null if the call succeeded but carried no data.
        if (homeMetaData == null) {
            tempList.clear()
            tempList.addAll(arrayListOf())
            vm.homeListLiveData.postValue(HPCommonUtils.toArrayList(vm.homeList))
            vm.errorLiveData.postValue(homeMetaResponse.error)
            return@homePage
        }

        vm.homeHeaderLiveData.postValue(homeMetaData.header)

        val homeHeader: HomeHeader? = homeMetaData.header
        vm.repository.headerData = homeHeader?.topContainer

        // The page config is kept in the repository and also pushed to observers.
        vm.repository.pageConfig = homeMetaData.pageConfig
        vm.pageConfigLiveData.postValue(homeMetaData.pageConfig)
        // Reset on every refresh because each category rail below takes the current value and
        // increments it. For example, the first category rail gets 0, the second gets 1, and so
        // on.
        vm.categoryRailIndex = 0
        tempList.clear()
        // The list always starts with a 38dp spacer converted to pixels, even when no sections
        // follow.
        tempList.add(HPSpaceWidgetConfig(DimensionUtils.dpToPx(38f)))

        val sectionDataList: List<SectionData>? = homeMetaData.sections

        // With no sections, only the empty state is posted, and only if one exists.
        // homeListLiveData is not updated on this path, so observers keep the previous list.
        if (sectionDataList.isNullOrEmpty()) {
            if (homeMetaData.emptyState != null)
                vm.emptyStateLiveData.postValue(homeMetaData.emptyState)
            return@homePage
        }

        // Sections are handled one after another. Inside a section, its rails load concurrently.
        for (t in sectionDataList) {
            val deferredList: MutableList<Deferred<Any?>?> = mutableListOf()
            // Rail widgets of this section, keyed by the rail's position.
            val deferredHeaderRailMap = HashMap<Int, HPWidgetConfig>()

            val railMeta = t.rails
            if (!railMeta.isNullOrEmpty()) {
                for ((index, data) in railMeta.withIndex()) {
                    // Rails without a type are skipped. Type strings with no branch in the when
                    // below also add nothing, so those rails never appear.
                    val tag = data.type ?: continue
                    when (tag) {
                        "Exigency" -> deferredList.add(this.async { exigencyRail(index, data, vm, deferredHeaderRailMap) })
                        "Rewards" -> deferredList.add(this.async { rewardsRail(index, data, vm, deferredHeaderRailMap) })
                        "DismissibleBanner" -> deferredList.add(this.async { dismissibleBannerRail(index, data, vm, deferredHeaderRailMap) })
                        "ExpressHomeRailBanner" -> deferredList.add(this.async { expressHomeRailBanner(index, data, vm, deferredHeaderRailMap) })
                        "Products" -> deferredList.add(this.async { refreshHomePageProducts(data, vm, deferredHeaderRailMap, index) })
                        "QuickLinks" -> deferredList.add(this.async { refreshHomePageSections(data, vm, deferredHeaderRailMap, index) })
                        "CollaborativeBanners" -> deferredList.add(this.async { collaborativeBannersRail(index, data, vm, deferredHeaderRailMap) })
                        "ExploreDishes" -> deferredList.add(this.async { DishRailLoader(index, data, vm, deferredHeaderRailMap).load() })
                        "Testimonials" -> deferredList.add(this.async { ReviewsRailLoader(index, data, vm, deferredHeaderRailMap).load() })
                        "BrandCampaign" -> deferredList.add(this.async { brandCampaignRail(index, data, vm, deferredHeaderRailMap) })
                        "FeaturesTicker" -> deferredList.add(this.async { featuresTickerRail(index, data, vm, deferredHeaderRailMap) })
                        "Banners" -> deferredList.add(this.async { bannersRail(index, data, vm, deferredHeaderRailMap) })
                        "Banner" -> deferredList.add(this.async { bannerRail(index, data, vm, deferredHeaderRailMap) })
                        "Sampling" -> deferredList.add(this.async { refreshHomePageRail16(data, vm, deferredHeaderRailMap, index) })
                        "CartDiscount" -> deferredList.add(this.async { refreshHomePageRail15(data, vm, deferredHeaderRailMap, index) })
                        "SubCategories" -> {
                            // This return leaves refreshHomePage itself, not just the block. A
                            // user without an account id or warehouse city id stops all further
                            // rails and sections, and the notification check at the end is skipped
                            // too.
                            val accountId: Int = user.account?.accountId ?: return
                            val warehouseCityId: Int = user.outlet?.addressInfo?.warehouseCityId ?: return
                            val repository = vm.repository
                            vm.prepareRequest()
                            val categories = NetworkConstants.BaseUrlConstants.getCategoriesUrl()
                            // The categories request is filtered to the user's account and
                            // warehouse city, and only visible, active categories are requested.
                            val paramsLong = hashMapOf<String, Any>("accountId" to accountId, "warehouseCityId" to warehouseCityId, "visibleOnly" to true, "activeOnly" to true)
                            // Same fetch, re-parse and error mapping as the metadata request
                            // above, but this runs inline before the rail's async is created.
                            // Rails later in the section start only after this request returns.
                            val categoriesResponse: HPResponse<CategoriesPOJO> = try {
                                val apiresponse = ApiServiceHolder.apiService.get(categories, paramsLong, HashMap<String, String>())
                                if (apiresponse.isSuccessful()) {
                                    if (GsonHolder.gson == null) {
                                        GsonHolder.gson = Gson()
                                    }
                                    val json: String =
                                        GsonHolder.gson!!.toJson(apiresponse.body())
                                    var pojo: CategoriesPOJO? = null
                                    try {
                                        if (GsonHolder.gson == null) {
                                            GsonHolder.gson = Gson()
                                        }
                                        pojo = GsonHolder.gson!!.fromJson(
                                            json,
                                            object : TypeToken<CategoriesPOJO?>() {
                                            }.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        throw e
                                    }
                                    HPResponse(pojo, null, DimensionUtils.headersToMap(apiresponse.headers()))
                                } else {
                                    val errorJsonStr = apiresponse.errorBody()?.string()
                                    val errorObj = errorJsonStr?.let {
                                        if (GsonHolder.gson == null) {
                                            GsonHolder.gson = Gson()
                                        }
                                        GsonHolder.gson!!.fromJson(
                                            it,
                                            HPError::class.java
                                        )
                                    } ?: HPError()
                                    errorObj.errorCode = ApiErrorHandler.mapErrorCode(apiresponse.code())
                                    errorObj.requestType = categories
                                    errorObj.errorCodeInt = apiresponse.code()
                                    HPResponse(null, errorObj, DimensionUtils.headersToMap(apiresponse.headers()))
                                }
                            } catch (e: Exception) {
                                HPResponse(null, ApiErrorHandler.buildError(categories, e), null)
                            }
                            ApiErrorHandler.logApiError(categories, categoriesResponse.error)
                            // Overwritten by every category rail and set to null when the request
                            // fails. The widgets are built from this stored value.
                            repository.categories = categoriesResponse.data?.data
                            val categoryList = vm.repository.categories?.categoryList
                            // buildCategoryWidgets returns a pair: this branch uses only the
                            // second config, and the Categories branch uses only the first.
                            val (categoriesConfig, shopCatConfig) = vm.repository.buildCategoryWidgets(
                                categoryList,
                                vm.categoryRailIndex++,
                                data.impressionTrackingData?.impressionData,
                                AnalyticsConstants.PageName.Shop.value,
                                vm
                            )
                            deferredList.add(this.async { subCategoriesRail(shopCatConfig, deferredHeaderRailMap, index) })
                        }
                        "Categories" -> {
                            val accountId: Int = user.account?.accountId ?: return
                            val warehouseCityId: Int = user.outlet?.addressInfo?.warehouseCityId ?: return
                            val repository = vm.repository
                            vm.prepareRequest()
                            val categories = NetworkConstants.BaseUrlConstants.getCategoriesUrl()
                            val paramsLong = hashMapOf<String, Any>("accountId" to accountId, "warehouseCityId" to warehouseCityId, "visibleOnly" to true, "activeOnly" to true)
                            val categoriesResponse: HPResponse<CategoriesPOJO> = try {
                                val apiresponse = ApiServiceHolder.apiService.get(categories, paramsLong, HashMap<String, String>())
                                if (apiresponse.isSuccessful()) {
                                    if (GsonHolder.gson == null) {
                                        GsonHolder.gson = Gson()
                                    }
                                    val json: String =
                                        GsonHolder.gson!!.toJson(apiresponse.body())
                                    var pojo: CategoriesPOJO? = null
                                    try {
                                        if (GsonHolder.gson == null) {
                                            GsonHolder.gson = Gson()
                                        }
                                        pojo = GsonHolder.gson!!.fromJson(
                                            json,
                                            object : TypeToken<CategoriesPOJO?>() {
                                            }.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        throw e
                                    }
                                    HPResponse(pojo, null, DimensionUtils.headersToMap(apiresponse.headers()))
                                } else {
                                    val errorJsonStr = apiresponse.errorBody()?.string()
                                    val errorObj = errorJsonStr?.let {
                                        if (GsonHolder.gson == null) {
                                            GsonHolder.gson = Gson()
                                        }
                                        GsonHolder.gson!!.fromJson(
                                            it,
                                            HPError::class.java
                                        )
                                    } ?: HPError()
                                    errorObj.errorCode = ApiErrorHandler.mapErrorCode(apiresponse.code())
                                    errorObj.requestType = categories
                                    errorObj.errorCodeInt = apiresponse.code()
                                    HPResponse(null, errorObj, DimensionUtils.headersToMap(apiresponse.headers()))
                                }
                            } catch (e: Exception) {
                                HPResponse(null, ApiErrorHandler.buildError(categories, e), null)
                            }
                            ApiErrorHandler.logApiError(categories, categoriesResponse.error)
                            repository.categories = categoriesResponse.data?.data
                            val categoryList = vm.repository.categories?.categoryList
                            // Uses vm.categoryRailIndex++ just like the SubCategories branch, so
                            // both rail kinds draw from one shared counter.
                            val (categoriesConfig, shopCatConfig) = vm.repository.buildCategoryWidgets(
                                categoryList,
                                vm.categoryRailIndex++,
                                data.impressionTrackingData?.impressionData,
                                AnalyticsConstants.PageName.Shop.value,
                                vm
                            )
                            deferredList.add(this.async { categoriesRail(categoriesConfig, data, deferredHeaderRailMap, index) })
                        }
                    }
                }
            }

            // Wait for every rail of this section before it is added to the list.
            for (deferred in deferredList) {
                // await suspends until each loader is done and rethrows a loader's exception,
                // which then leaves this function.
                deferred?.await()
            }

            // Awaited after every section; when there is no site-wide deferred, the safe call
            // yields null.
            val hpSiteWideMessageWidgetConfig: HPSiteWideMessageWidgetConfig? = vm.siteWideMessageDeferred?.await()
            // The message is added only if the list does not already hold one. It therefore lands
            // once, after the content present when it first resolves and before the current
            // section's header and rails.
            val hasNoSiteWideMessage = vm.homeList.filterIsInstance<HPSiteWideMessageWidgetConfig>().isEmpty()
            if ((hpSiteWideMessageWidgetConfig != null) && hasNoSiteWideMessage) {
                vm.homeList.add(hpSiteWideMessageWidgetConfig)
                vm.onSiteWideMessageAdded()
            }
            // A header is added only when the section produced at least one rail widget and has a
            // non-empty title, so empty sections leave no stray header.
            if (deferredHeaderRailMap.isNotEmpty()) {
                val title: String? = t.title
                if (title.isNullOrEmpty().not())
                    vm.homeList.add(
                        HPSectionHeaderItemWidgetConfig(
                            t.title,
                            leftMargin = 40f,
                            rightMargin = 24f
                        )
                    )
            }
            // Sorting by key puts rails in their metadata order, not their completion order. For
            // example, keys 3, 0 and 2 are added as 0, 2 and 3.
            for (entry in deferredHeaderRailMap.toSortedMap().entries) {
                vm.homeList.add(entry.value)
            }
            // A fresh ArrayList is posted after each section, so observers see the page grow
            // section by section.
            vm.homeListLiveData.postValue(HPCommonUtils.toArrayList(vm.homeList))
        }
    }

    // Runs after the page block ends, including after its early exits, but not after the return
    // inside the category branches.
    val isSubscribe = vm.repository.notificationStatus?.subscribed
    isSubscribe?.let {
        if (it == true) {
            // The prompt is shown only when the repository says the user is subscribed and the
            // system reports notifications disabled. A null status shows nothing.
            if (!NotificationIntentParser.areNotificationsEnabled()) {
                vm.notificationPromptLiveData.postValue(true)
            }
        }
    }
}
