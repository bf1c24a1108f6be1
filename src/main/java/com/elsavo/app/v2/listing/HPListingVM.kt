/*
 * Runs a product listing screen. It loads the page's categories from an endpoint and resolves the
 * selected category and subcategory against them. It then builds the category and subcategory
 * chips and loads products page by page, together with filter capsules, banner communications and
 * cart offers. Results go to the screen through LiveData and single-shot events. The normal order
 * is onArguments, then fetchListingEndpoint (categories, selection sync, chips, first product
 * page), with updateUIAndLoadMoreProducts for later pages. rawConfigs is the one mutable list that
 * first-page loads, load-more, cart updates and top-card dismissal all edit; each change is posted
 * as a copy through listingConfigs(), and UI actions arrive as event strings in handleAction.
 */
package com.elsavo.app.v2.listing

import android.app.Application
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoriesPOJOV2
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.FilterCapsuleType
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Quantity
import com.elsavo.app.v2.beans.SearchHeaderData
import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.CartDiscountState
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.copy
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HPFilterSubCategoryV2WidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class HPListingVM<REPO: HPListingRepository, INTER: HPListingInteractor>(app: Application) : BaseHPVM<HPListingRepository, HPListingInteractor>(app) {

    /**
     * Set by "action_media_video_stop". While true, setLoadingVisible ignores requests to hide the
     * loader. Category and subcategory taps reset it to false.
     */
    var isVideoStopped: Boolean = false
    /**
     * Started beside the first-page product request and awaited only after the products have been
     * posted, so banners never hold up the list.
     */
    var communicationsDeferred: Deferred<CommunicationsResponse?>? = null
    /**
     * Holds the product request of the most recent first-page load.
     */
    var productsDeferred: Deferred<HPResponse<ProductPOJOV2>?>? = null
    /**
     * One job slot shared by first-page loads and load-more. Each new first-page load cancels
     * whatever is in it.
     */
    var loadMoreJob: Job? = null
    /**
     * The filter-capsule request of the latest first-page load. It is cancelled when the next one
     * starts.
     */
    var filterJob: Job? = null
    var pendingJob: Job? = null

    /**
     * Starts as the category passed in the arguments. It is then replaced by the matching instance
     * from categories, or by the first category.
     */
    @JvmField
    var selectedCategory: CategoryV2? = null

    @JvmField
    var selectedSubCategory: SubCategoryV2? = null

    /**
     * Null means not loaded. initializeCategoriesIfNeeded only calls the network while this is
     * null, so refreshListing and "POPUP_CTA_ACTION_TAP" null it to force a reload.
     */
    @JvmField
    var categories: List<CategoryV2>? = null

    /**
     * Null before any load. It is set to true when a first-page load starts, then to the server's
     * value. updateUIAndLoadMoreProducts does nothing unless it is exactly true.
     */
    var hasMore: Boolean? = null

    /**
     * Sent with a capsule to the "FILTER_OPTIONS" bottom sheet.
     */
    var invalidStateData: InvalidStateData? = null

    /**
     * Search source sent with every product request. It comes first from the arguments and is then
     * overwritten by updateSearchSource on each category or subcategory switch.
     */
    var dataSource: String? = null

    @JvmField
    var apiEndpoint: String? = null

    var categoryTitle: String? = null

    @JvmField
    var showBackIcon: Boolean? = null

    /**
     * Rebuilt by refreshCategoryWidgets from the loaded categories; only the selected category's
     * subcategories are built.
     */
    val categoryWidgets = ArrayList<HPWidgetConfig>()
    val subCategoryWidgets = ArrayList<HPWidgetConfig>()

    /**
     * The working list of the listing (placeholders, top card, product cards, footer) that every
     * list change edits in place before posting a copy.
     */
    val rawConfigs = ArrayList<HPWidgetConfig>()

    /**
     * Snapshot of rawConfigs taken after each page is successfully built.
     */
    val displayConfigs = ArrayList<HPWidgetConfig>()

    /**
     * Replaced by each capsule fetch. Its selection flags are read to build the filter parameters
     * and are cleared by resetFilterCapsules.
     */
    val filterCapsuleWidgets = ArrayList<HPWidgetConfig>()

    val loadingEvent = SingleLiveEvent<Boolean>()
    /**
     * Carries the subcategory chip widgets; the category chips stay in categoryWidgets.
     */
    val widgets = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * Default target of listingConfigs(); receives every posted copy of rawConfigs.
     */
    val pages = MutableLiveData<List<HPWidgetConfig>>()
    val filterWidgets = SingleLiveEvent<List<HPWidgetConfig>>()
    val selectedCategoryEvent = SingleLiveEvent<CategoryV2?>()
    val selectedSubCategoryEvent = SingleLiveEvent<SubCategoryV2?>()
    val scrollToFilterEvent = SingleLiveEvent<Int>()
    val clearListEvent = SingleLiveEvent<Boolean?>()
    val ctaEvent = SingleLiveEvent<CTA?>()

    val showEmptyEvent = SingleLiveEvent<Boolean?>()

    @JvmField
    val invalidStateEvent = SingleLiveEvent<InvalidStateData?>()

    val scrollEvent = SingleLiveEvent<Int>()

    val listingWidgetsEvent = SingleLiveEvent<List<HPWidgetConfig>?>()
    val pageNumberEvent = SingleLiveEvent<Int>()
    val itemCountEvent = SingleLiveEvent<Int>()
    val filterVisibleEvent = SingleLiveEvent<Boolean>()
    val toastMessage = SingleLiveEvent<String?>()
    val carouselEvent = SingleLiveEvent<List<HPWidgetConfig>?>()
    val aeroBarEvent = SingleLiveEvent<HPWidgetConfig?>()

    val emptyStateEvent = SingleLiveEvent<ListingEmptyState?>()

    val showHeaderEvent = SingleLiveEvent<Boolean>()
    val appModeEvent = SingleLiveEvent<AppModeInfo?>()
    val searchHeaderEvent = SingleLiveEvent<SearchHeaderData?>()
    val titleEvent = SingleLiveEvent<String?>()
    val siteMessageEvent = SingleLiveEvent<HPSiteWideMessageWidgetConfig?>()
    val genericBannerEvent = SingleLiveEvent<HPGenericBannerType2WidgetConfig?>()
    val mediaBannerEvent = SingleLiveEvent<HPMediaBannerWidgetConfig?>()
    val exigencyBannerEvent = SingleLiveEvent<HPExigencyBannerWidgetConfig?>()
    val mediaBannerDataEvent = SingleLiveEvent<MediaBannerData?>()
    val mediaPlayEvent = SingleLiveEvent<Boolean>()
    val loadingVisibleEvent = SingleLiveEvent<Boolean>()
    val fullScreenVideoEvent = SingleLiveEvent<HPFullScreenVideoActivity.FullScreenVideoConfig?>()
    val horizontalObserver = HorizontalProductObserver()
    /**
     * Running cart update per product id. A new update for the same product cancels the earlier
     * one, so only the latest change for each product completes.
     */
    val cartJobs = LinkedHashMap<Int, Job>()

    /** The pending move of the offer banners to the next one, and the banner it moves to. */
    var autoScrollJob: Job? = null
    val autoScrollPosition = MutableLiveData<Int>()

    /** The screen's connection came back. */
    val networkRestored = MutableLiveData<Boolean>()

    /** Whether the page's app bar is raised over the scrolled list. */
    var appBarRaised: Boolean = false
        private set

    /**
     * The only writer of appBarRaised, whose setter is private.
     */
    fun setAppBarElevated(elevated: Boolean) {
        appBarRaised = elevated
    }

    /** The user paused the banner's video (in the full-screen player). */
    var isVideoPaused: Boolean = false

    // Events the listing screen observes that nothing in the fragment posts yet (its observers do nothing with them).
    val discountPageUpdate = SingleLiveEvent<CartDiscountPage>()
    val retryEvent = SingleLiveEvent<Boolean?>()
    val loginRequired = SingleLiveEvent<Boolean?>()
    val bottomWidgets = MutableLiveData<List<HPWidgetConfig>>()
    val cartUpdate = SingleLiveEvent<Boolean?>()
    val samplingState = SingleLiveEvent<Boolean?>()
    val sortState = SingleLiveEvent<Boolean?>()
    val bottomSheetEvent = SingleLiveEvent<RedirectionController.RedirectionRequest?>()
    val popupEvent = SingleLiveEvent<PopupUtils.PopupData?>()
    val snackbarEvent = SingleLiveEvent<String?>()
    val offerState = SingleLiveEvent<Boolean?>()
    val cartPillState = SingleLiveEvent<Boolean?>()
    val successEvent = SingleLiveEvent<Boolean?>()
    val analyticsEvent = SingleLiveEvent<String?>()
    val backgroundState = SingleLiveEvent<String?>()

    init {
        // Both helpers are given viewModelScope and are built before any argument or load call
        // uses them.
        repository = HPListingRepository(viewModelScope)
        interactor = HPListingInteractor(viewModelScope)
    }

    /**
     * Reads the screen's launch arguments. With a null bundle every field read here becomes null;
     * with a bundle lacking "show_back_icon", getBoolean gives false.
     */
    override fun onArguments(bundle: Bundle?) {
        super.onArguments(bundle)
        apiEndpoint = bundle?.getString("intent_api_endpoint")
        showBackIcon = bundle?.getBoolean("show_back_icon")

        // Clears any cached categories so the next fetchListingEndpoint loads them from
        // apiEndpoint again.
        categories = null

        selectedCategory = bundle?.getParcelable("intent_data_selected_category")
        selectedSubCategory = bundle?.getParcelable("intent_data_selected_sub_category")
        interactor.categoryPositionId = bundle?.getString("intent_category_position_id")
        dataSource = bundle?.getString("intent_data_source")
        // The safe cast leaves referenceParams null when the serialized value is not a HashMap.
        interactor.referenceParams = bundle?.getSerializable("intent_data_reference_params") as? HashMap<String, Any>
    }

    open fun sourceName(): String = "listing"

    /**
     * Returns true at once when categories are cached. Otherwise it GETs apiEndpoint with
     * referenceParams as query and applies the page settings. It returns false only when the
     * response carries an empty state. A failed request still returns true, with categories null,
     * so later steps run with no selection.
     */
    suspend fun initializeCategoriesIfNeeded(): Boolean {

        if (categories != null) {
            return true
        }

        isRefreshing.postValue(true)

        // A missing endpoint is requested as an empty path rather than skipped.
        val url = apiEndpoint.orEmpty()

        val queryParams = interactor.referenceParams?.toMap() ?: emptyMap()

        val response: HPResponse<CategoriesPOJOV2> = try {
            val result = ApiServiceHolder.apiService.get(url, queryParams, HashMap<String, String>())
            if (result.isSuccessful) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // The raw body is serialized back to JSON and parsed as CategoriesPOJOV2. A parse
                // failure gives null data with no error, which the steps below treat like an empty
                // response.
                val json = GsonHolder.gson!!.toJson(result.body())
                val body: CategoriesPOJOV2? = try {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson(json, object : TypeToken<CategoriesPOJOV2>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(body, null, DimensionUtils.headersToMap(result.headers()))
            } else {
                // On a non-success status the error body, when present, is parsed as HPError.
                // Otherwise a blank HPError is made. Either way its code fields are overwritten
                // from the HTTP status and the request URL.
                val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                var error: HPError? = null
                if (errorJson != null) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    error = GsonHolder.gson!!.fromJson(errorJson, HPError::class.java)
                }
                if (error == null) {
                    error = HPError()
                }
                error.errorCode = ApiErrorHandler.mapErrorCode(result.code())
                error.requestType = url
                error.errorCodeInt = result.code()
                HPResponse(null, error, DimensionUtils.headersToMap(result.headers()))
            }
        } catch (e: Exception) {
            // A thrown exception, such as a network failure, becomes an error response with no
            // headers instead of propagating.
            HPResponse(null, ApiErrorHandler.buildError(url, e), null)
        }
        ApiErrorHandler.logApiError(url, response.error)

        val data = response.data?.response

        interactor.pageType = data?.pageType
        interactor.appModeInfo = data?.appModeInfo

        // The header is shown only for the page type "MY_LIST".
        showHeaderEvent.postValue(interactor.pageType == "MY_LIST")

        appModeEvent.postValue(data?.appModeInfo)

        // An empty state stops setup before categories are stored. Categories therefore stay null,
        // and the next call fetches again.
        if (data?.emptyState != null) {
            emptyStateEvent.postValue(data.emptyState)
            isRefreshing.postValue(false)
            return false
        }
        // A normal response clears any empty state shown earlier.
        emptyStateEvent.postValue(null)

        categories = data?.categories
        ctaEvent.postValue(data?.cta)
        titleEvent.postValue(data?.title)
        // Posts true unless the response marks the header hidden with exactly true; a missing flag
        // counts as not hidden.
        showEmptyEvent.postValue(data?.isHeaderHidden != true)

        searchHeaderEvent.postValue(data?.searchHeader)

        categoryTitle = data?.categoryTitle

        isRefreshing.postValue(false)
        return true
    }

    /**
     * Clears the selection flag on each capsule and on each of its options, in place. The capsule
     * list itself is not reposted, so the next updateUIAndLoadProducts sends no filters.
     */
    fun resetFilterCapsules() {
        filterCapsuleWidgets.filterIsInstance<HPFilterCapsuleWidgetConfig>().forEach { c ->
            val capsule = c.capsule

            capsule.isSelected = false

            val capsuleData = capsule.options

            capsuleData?.forEach { d ->
                d.isSelected = false
            }
        }
    }

    /**
     * Fetches cart offers for the current category into interactor.cartDiscount; applyCartOffers
     * then shows them. Pages whose endpoint contains "MY_LIST" skip the call.
     */
    suspend fun getCartOffers() {
        val s = apiEndpoint

        if (s != null && s.contains("MY_LIST")) {
            return
        }

        // The subcategory's query wins over the category's; a blank query is left out of the
        // request.
        val t: String? =
            selectedSubCategory?.query
                ?: selectedCategory?.query

        val searchQuery = t?.takeIf { it.isNotBlank() }
            ?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.DEFAULT) }

        val url = NetworkConstants.CART_OFFERS

        val params = hashMapOf<String, Any?>("sourcePage" to "CATEGORY")

        if (searchQuery != null) {
            params["SearchQuery"] = searchQuery
        }

        val postbackParams = CartDiscountState.postbackParams
        if (postbackParams != null) {
            params["PostbackParams"] = postbackParams
        }

        val cartDiscountResponse: HPResponse<CartDiscountPOJO> = try {
            val result = ApiServiceHolder.apiService.get(url, params, HashMap<String, String>())
            if (result.isSuccessful) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val json = GsonHolder.gson!!.toJson(result.body())
                val body: CartDiscountPOJO? = try {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson(json, object : TypeToken<CartDiscountPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(body, null, DimensionUtils.headersToMap(result.headers()))
            } else {
                val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                var error: HPError? = null
                if (errorJson != null) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    error = GsonHolder.gson!!.fromJson(errorJson, HPError::class.java)
                }
                if (error == null) {
                    error = HPError()
                }
                error.errorCode = ApiErrorHandler.mapErrorCode(result.code())
                error.requestType = url
                error.errorCodeInt = result.code()
                HPResponse(null, error, DimensionUtils.headersToMap(result.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, ApiErrorHandler.buildError(url, e), null)
        }
        ApiErrorHandler.logApiError(url, cartDiscountResponse.error)

        // A failed call leaves cartDiscount null, so the applyCartOffers that follows receives a
        // null page.
        interactor.cartDiscount = cartDiscountResponse.data?.response

        CartDiscountState.postbackParams = interactor.cartDiscount?.discount?.postbackParams

        // Clearing the banner order makes the next applyCartOffers fix a fresh order from the
        // offers it receives.
        interactor.bannerOrder.clear()
    }

    /**
     * Where every copy of the listing list is posted; subclasses can override it to post
     * elsewhere.
     */
    open fun listingConfigs(): MutableLiveData<List<HPWidgetConfig>> {
        return pages
    }

    /**
     * Uses the subcategory's source name, then the category's, treating empty names as missing;
     * for example an empty subcategory name and category name "fruits" give "fruits". Returns ""
     * when neither has one.
     */
    open fun sourcePage(): String {
        return selectedSubCategory?.sourceName?.ifEmpty { null }
            ?: selectedCategory?.sourceName?.ifEmpty { null }
            ?: ""
    }

    /**
     * CTAs with no action type, or with type "ORDER_PAYMENT", are ignored; others go to
     * performCtaAction.
     */
    fun handleCtaAction(cta: CTA?) {
        val type = cta?.action?.type

        if (type != null && type != "ORDER_PAYMENT") {
            cta?.action?.let { action ->
                performCtaAction(action)
            }
        }
    }

    fun openCart() {
        val r = RedirectionController.RedirectionRequest("CART", sources = arrayOf<Any?>(sourceName()))
        redirectionEvent.postValue(r)
        trackEventWithValues("hp_cart_image_tap", arrayOf("product_listing_screen"))
        trackEvent("hp_cart_icon_tap", hashMapOf("source" to "listing"))
    }

    /**
     * Routes an action by type. "SEARCH_QUERY" opens a search with only Title and SearchQuery and
     * no sources, and an empty query is dropped. "SWITCH_CATEGORY" stays on this screen and
     * reloads it. Any other non-null type is forwarded as a redirection that carries sourceName().
     */
    fun handleRedirect(dataType: String?, data: JsonElement?, trackingData: JsonElement?) {
        if (dataType == null) {
            return
        }

        if (dataType == "SEARCH_QUERY") {
            val searchQuery = data?.asJsonObject?.get("SearchQuery")?.asString
            val title = data?.asJsonObject?.get("Title")?.asString

            if (searchQuery.isNullOrEmpty()) {
                return
            }

            val newData = JsonObject().apply {
                addProperty("Title", title)
                addProperty("SearchQuery", searchQuery)
            }

            val trackingJson = JsonUtils.toJson(trackingData)

            val r = RedirectionController.RedirectionRequest(
                "SEARCH_QUERY",
                newData.toString(),
                arrayOf<Any?>(),
                trackingJson
            )

            redirectionEvent.postValue(r)
        } else if (dataType == "SWITCH_CATEGORY") {
            // The search source is read from the current category's action before the selection
            // changes, then the selection moves to the ids in data and chips and products reload.
            updateSearchSource(selectedCategory?.action?.data)
            updateSelectedCategoryAndSubCategoryAfterSwitchCategory(data)

            refreshCategoryWidgets()
            updateUIAndLoadProducts()
        } else {
            val jsonString = JsonUtils.toJson(data)
            val trackingJson = JsonUtils.toJson(trackingData)

            val r = RedirectionController.RedirectionRequest(
                dataType, jsonString, arrayOf<Any?>(sourceName()), trackingJson
            )
            redirectionEvent.postValue(r)
        }
    }

    fun handleActionPayload(dynamicAction: CTAAction) {
        handleRedirect(dynamicAction.type, dynamicAction.data, dynamicAction.trackingData)
    }

    /**
     * Both "SEARCH_QUERY" and "VIEW_SIMILAR" open the similar-products popup for the action's
     * SearchQuery. Only "VIEW_SIMILAR" also passes the whole action data as JSON. Other types, or
     * an empty query, do nothing.
     */
    fun handleSimilarProducts(action: CTAAction) {
        val type = action.type
        val data = action.data
        val tracking = action.trackingData

        if (type == "SEARCH_QUERY") {
            val searchQuery = data?.asJsonObject?.get("SearchQuery")?.asString
            if (searchQuery.isNullOrEmpty()) {
                return
            }

            val trackingJson = JsonUtils.toJson(tracking)

            val similarData = HPSimilarProductsFragment.HPSimilarProductData(
                searchQuery,
                "Similar items for you",
                "SIMILAR_PRODUCTS",
                "similar_products"
            )

            val r = RedirectionController.RedirectionRequest(
                "SIMILAR_PRODUCT_POPUP",
                sources = arrayOf<Any?>(sourceName(), similarData),
                additionalData = trackingJson
            )
            redirectionEvent.postValue(r)

        } else if (type == "VIEW_SIMILAR") {
            val searchQuery = data?.asJsonObject?.get("SearchQuery")?.asString
            if (searchQuery.isNullOrEmpty()) {
                return
            }

            val trackingJson = JsonUtils.toJson(tracking)

            val similarData = HPSimilarProductsFragment.HPSimilarProductData(
                searchQuery,
                "Similar items for you",
                "SIMILAR_PRODUCTS",
                "similar_products",
                if (data != null) JsonUtils.toJson(data) else null
            )

            val r = RedirectionController.RedirectionRequest(
                "SIMILAR_PRODUCT_POPUP",
                sources = arrayOf<Any?>(sourceName(), similarData),
                additionalData = trackingJson
            )
            redirectionEvent.postValue(r)
        }
    }

    /**
     * A null or blank type does nothing. "ENDPOINT" parses the action data as EndPointData, calls
     * handleEndPoint with the given identifier, then fires its tracking. Any other type becomes a
     * redirection with no sources.
     */
    fun handleEndpointAction(action: CTAAction?, identifierIfActionTypeEndpoint: String) {
        if (action == null || action.type == null) {
            return
        }

        if (action.type.isBlank()) {
            return
        }

        if (action.type == "ENDPOINT") {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            val endPointData = GsonHolder.gson!!.fromJson(action.data, EndPointData::class.java)
            // The identifier names the call's result; "ACTION_NUDGE_ENDPOINT_CLICK" is one of the
            // names onApiResponse handles.
            handleEndPoint(endPointData, identifierIfActionTypeEndpoint)
            action.trackingData?.let { t ->
                val json = JsonUtils.toJson(t)
                json?.let { AnalyticsTracker.trackFromJson(it) }
            }
            return
        }

        val r = RedirectionController.RedirectionRequest(
            action.type,
            JsonUtils.toJson(action.data),
            arrayOf<Any?>(),
            JsonUtils.toJson(action.trackingData)
        )
        redirectionEvent.postValue(r)
    }

    /**
     * A "DISMISS" CTA fires its tracking and calls its endpoint under "DISMISS_TOP_CARD", whose
     * response removes the top card in onApiResponse. Unparseable data is still passed on as null
     * endpoint data. Other action types go to performCtaAction.
     */
    fun handleSearchTopCardClick(cta: CTA?) {
        if (cta == null) return
        if (cta.action?.type == null) return

        if (cta.action?.type == "DISMISS") {
            cta.action?.trackingData?.let { t ->
                val json = JsonUtils.toJson(t)
                json?.let { AnalyticsTracker.trackFromJson(it) }
            }

            val json = JsonUtils.toJson(cta.action?.data)
            var endpointData: EndPointData? = null
            if (json != null) {
                try {
                    endpointData = GsonProvider.getGson()
                        .fromJson<EndPointData>(json, object : TypeToken<EndPointData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            handleEndPoint(endpointData, "DISMISS_TOP_CARD")
        } else {
            cta.action?.let { action ->
                performCtaAction(action)
            }
        }
    }

    fun openSearch() {
        val r = RedirectionController.RedirectionRequest("SEARCH_SUGGESTION", sources = arrayOf<Any?>(this.sourceName()))
        redirectionEvent.postValue(r)
        trackEvent("hp_search_icon_tap", hashMapOf("source" to "listing"))
    }

    /**
     * A request to hide the loader is ignored while the banner video is marked stopped; requests
     * to show it always go through.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVideoStopped && !isVisible) {
            return
        }
        loadingVisibleEvent.postValue(isVisible)
    }

    /**
     * Switches to the tapped category. It stops and hides the media banner, takes new tracking
     * parameters from the category's action, keeps the old category's search source, selects the
     * new category, and rebuilds the chips. It then clears capsule selections and the category
     * position id before reloading. Those two steps must precede updateUIAndLoadProducts, which
     * builds its request from them.
     */
    open fun onCategoryClick(categoryConfig: HPFilterCategoryWidgetConfig) {
        mediaPlayEvent.postValue(false)
        isVideoStopped = false

        val mediaBanner = HPMediaBannerWidgetConfig().apply {
            viewModel = this@HPListingVM
            isHidden = true
        }
        mediaBannerEvent.postValue(mediaBanner)

        val c = categoryConfig.category

        resetTrackingParams(c?.action)
        updateSearchSource(selectedCategory?.action?.data)
        updateSelectedCategoryAndSubCategoryAfterSwitchCategory(c?.action?.data)

        refreshCategoryWidgets()
        resetFilterCapsules()
        interactor.categoryPositionId = null
        updateUIAndLoadProducts()

        // Cart offers load in their own coroutine, so they neither wait for nor hold up the
        // product reload.
        viewModelScope.launch(launchContext) {
            getCartOffers()
            applyCartOffers(interactor.cartDiscount?.discount?.page)
        }

        // A category without id or name is tracked as -1 and "".
        val catId = c?.id ?: -1
        val catName = c?.name ?: ""

        trackEvent(
            "hp_listing_cat_tap",
            hashMapOf(
                "category_id" to catId,
                "category_name" to catName
            )
        )
    }

    /**
     * Replaces referenceParams with ReferenceId, ReferenceType and every entry of TrackingMetadata
     * from the action data. Values that fail to parse are left out. A TrackingMetadata key equal
     * to ReferenceId or ReferenceType overwrites it, since metadata is added last. Data without
     * these keys leaves an empty map, which still replaces the old one.
     */
    fun resetTrackingParams(action: CTAAction?) {
        val obj: JsonObject? = action?.data?.asJsonObject

        val referenceId: String? = if (obj != null) {
            try {
                if (obj.has("ReferenceId")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<String>(obj.get("ReferenceId")?.asString, object : TypeToken<String>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        val referenceType: String? = if (obj != null) {
            try {
                if (obj.has("ReferenceType")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.fromJson<String>(obj.get("ReferenceType")?.asString, object : TypeToken<String>() {}.type)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        val trackingMetaData: JsonObject? =
            obj?.get("TrackingMetadata")?.asJsonObject

        val params = HashMap<String, Any>()

        referenceId?.let { params["ReferenceId"] = it }
        referenceType?.let { params["ReferenceType"] = it }

        trackingMetaData?.let { metaData ->
            metaData.keySet().forEach { key ->
                metaData.get(key)?.asString?.let { params[key] = it }
            }
        }

        interactor.referenceParams = params
    }

    /**
     * The order matters: categories must be loaded before the selection can be matched against
     * them, and the chips and product requests use that resolved selection. Nothing after loading
     * runs when the page returns an empty state.
     */
    open fun fetchListingEndpoint() {
        viewModelScope.launch(launchContext) {
            if (initializeCategoriesIfNeeded()) {
                syncSelectedCategoryAndSubCategory()
                refreshCategoryWidgets()
                updateUIAndLoadProducts()
            }
        }
    }

    open fun productRequestSource(): String? = null

    /** Loads the page again from its categories on. */
    fun refreshListing() {
        categories = null
        fetchListingEndpoint()
    }

    /** Plays the banner's video unless [isPaused] or the user paused it. */
    fun updateVideoPlayback(isPaused: Boolean) {
        mediaPlayEvent.postValue(!(isPaused || isVideoPaused))
    }

    /** Reads the signed-in user again, whose cart count the cart button shows, and the cart, whose counts the listed cards take. */
    suspend fun refreshCartState() {
        // A failed sign-in read stops here, before the cart button is told to update.
        val user = repository.signInUserV2().data?.response ?: return
        SessionUtils.setSignedInUser(user)
        cartUpdate.postValue(true)
        val counts = repository.fetchCartCounts() ?: return
        // Only listing product cards are checked. A product absent from the counts counts as 0,
        // and only cards whose count differs are updated; for example a card showing 2 whose id is
        // missing from the counts is set to 0.
        rawConfigs.filterIsInstance<HPListingProductWidgetConfig>().mapNotNull { it.product }.forEach { p ->
            val count = counts[p.productId] ?: 0
            if (count != (p.quantity?.count ?: 0)) updateProductInList(p.copy(quantity = p.quantity?.copy(count = count) ?: Quantity(count)))
        }
    }

    /** The filter sheet's answer: the capsule with its options as picked ("filter_capsule"), which the products are loaded again with. */
    fun handleFilterResult(bundle: Bundle) {
        // A bundle without a capsule is ignored. Otherwise the capsule's picked options replace
        // its widget's, and products load again with them.
        val capsule = bundle.getParcelable<FilterCapsule>("filter_capsule") ?: return
        interactor.updateCapsuleWidgets(capsule, 0, filterCapsuleWidgets)
        updateUIAndLoadProducts()
    }

    /** A screen opened from the listing has changed what it shows: the page loads again. */
    fun handleFragmentResults(requestKey: String, bundle: Bundle) {
        refreshListing()
    }

    /**
     * Turns an offers page into cart-offer widgets and posts them on listingWidgetsEvent, outside
     * rawConfigs. "MY_LIST" pages are skipped. A non-blank toast is posted first. A page without
     * offers stops after that.
     */
    fun applyCartOffers(page: CartDiscountPage?) {
        val endpoint = apiEndpoint

        if (endpoint != null && endpoint.contains("MY_LIST")) {
            return
        }

        // The page is stored back into the cart discount, when one exists, so later readers see
        // the page that was applied.
        interactor.cartDiscount?.discount?.page = page

        val toastMessage = page?.toastMessage

        if (toastMessage != null && !toastMessage.isBlank()) {
            this.toastMessage.postValue(toastMessage)
        }

        val offers = page?.offers ?: return

        val source = page.offerType
        val bannerOrder = interactor.bannerOrder
        val targetList = ArrayList<HPWidgetConfig>()
        val orderedOffers = ArrayList<HomeBannerData>()

        // The first response fixes the offer order; later responses are sorted to match it
        if (bannerOrder.isEmpty()) {
            // Maps each offer id to its first-seen position; for example ids [7, 3] give {7: 0, 3:
            // 1}.
            offers.forEachIndexed { idx, item ->
                val code = item.body?.id
                code?.let { bannerOrder[it.toInt()] = idx }
            }
            orderedOffers.clear()
            orderedOffers.addAll(offers)
        } else {
            orderedOffers.clear()
            // Offers are sorted by their first-seen position, and ids that were not seen first
            // sort first because null compares lowest; ids [3, 7, 9] become [9, 7, 3].
            orderedOffers.addAll(offers.sortedWith(compareBy<HomeBannerData> { offer ->
                offer.body?.id?.toInt()?.let { bannerOrder[it] }
            }))
        }

        // "CATEGORY_OFFERS" gets importance 0 and every other source gets 100.
        val importance = when (source) {
            "CATEGORY_OFFERS" -> 0f
            "CART_OFFERS" -> 100f
            else -> 100f
        }

        orderedOffers.forEachIndexed { idx, offer ->
            val offerWidget = HPCartOfferWidgetConfig(offer, importance)
            offerWidget.position = idx
            offerWidget.viewModel = this
            offerWidget.pageSource = "LISTINGPAGE"
            offerWidget.impressionId = offer.impressionTracking?.referenceId

            targetList.add(offerWidget)
        }

        listingWidgetsEvent.postValue(targetList.copy())

        // A server scroll position is posted as a page number for the screen to move to.
        val scrollPosition = page.scrollPosition
        if (scrollPosition != null) {
            pageNumberEvent.postValue(scrollPosition.toInt())
        }
    }

    /**
     * Rebuilds the category chips and, for the selected category only, its subcategory chips;
     * positions are list indices. Does nothing until categories are loaded. Only the subcategory
     * chips are posted on widgets, then the list scrolls to the first selected subcategory.
     */
    fun refreshCategoryWidgets() {
        if (categories == null) {
            return
        }

        selectedCategoryEvent.postValue(selectedCategory)
        selectedSubCategoryEvent.postValue(selectedSubCategory)

        val cats = categories!!
        val c0 = selectedCategory
        val s0 = selectedSubCategory

        val catList = ArrayList<HPWidgetConfig>()
        val subList = ArrayList<HPWidgetConfig>()

        cats.toMutableList().forEach { c ->
            val isSelectedCategory = c0?.id == c.id
            val catW = HPFilterCategoryWidgetConfig(c, isSelectedCategory)
            catW.position = catList.size
            catW.viewModel = this
            catList += catW

            if (isSelectedCategory) {
                val subs = c.subCategories
                if (!subs.isNullOrEmpty()) {
                    val subCategories = c.subCategories ?: arrayListOf()
                    subCategories.forEach { s ->
                        val isSelectedSub = s0?.id == s.id
                        val sw = HPFilterSubCategoryV2WidgetConfig(s, isSelectedSub)
                        sw.position = subList.size
                        sw.viewModel = this
                        sw.pageSource = "LISTINGPAGE"
                        sw.impressionId = s.impressionTracking?.referenceId
                        subList += sw
                    }
                }
            }
        }

        categoryWidgets.clear()
        categoryWidgets.addAll(catList)

        subCategoryWidgets.clear()
        subCategoryWidgets.addAll(subList)

        widgets.postValue(
            subCategoryWidgets.copy()
        )

        for ((i, cfg) in subCategoryWidgets.withIndex()) {
            // Every entry of subCategoryWidgets is built above as
            // HPFilterSubCategoryV2WidgetConfig, so the cast matches the list's contents.
            if ((cfg as HPFilterSubCategoryV2WidgetConfig).isSelected) {
                scrollToFilterEvent.postValue(i)
                break
            }
        }
    }

    /**
     * Puts a changed product into each listing card and horizontal carousel item in rawConfigs
     * whose productId and variantId both match, then posts a copy of the whole list.
     */
    fun updateProductInList(updatedProduct: ProductV2) {
        val configs = rawConfigs

        for (config in configs) {
            if (config is HPListingProductWidgetConfig
                && config.product?.productId == updatedProduct.productId
                && config.product?.variantId == updatedProduct.variantId
            ) {
                val oldProduct = config.product
                config.product = updatedProduct

                val quantity = updatedProduct.quantity?.count ?: 0
                // A product without a maximum is treated as allowing up to 999.
                val maxQuantity = config.product?.maxQuantity ?: 999

                // The stepper is Selected when the cart holds some of the product, Default when it
                // holds none but some can be added, and Unavailable otherwise; quantity 0 with
                // maximum 0 gives Unavailable(0).
                config.updateStepperState(
                    if (quantity > 0) {
                        HPStepperView.StepperState.Selected(quantity, maxQuantity, 0)
                    } else if (maxQuantity > 0) {
                        HPStepperView.StepperState.Default
                    } else {
                        HPStepperView.StepperState.Unavailable(quantity)
                    }
                )

                // Listing-only fields are not part of the cart response, so they are carried over
                config.product?.let { product ->
                    product.badge = oldProduct?.badge
                    product.offerTag = oldProduct?.offerTag
                    product.nudge = oldProduct?.nudge
                    product.highlight = oldProduct?.highlight
                    product.promoBanner = oldProduct?.promoBanner
                    product.ratingInfo = oldProduct?.ratingInfo
                    product.similarCta = oldProduct?.similarCta
                    product.viewSimilarCta = oldProduct?.viewSimilarCta
                }
                // A matching listing card is never also a carousel, so the carousel check is
                // skipped.
                continue
            }

            if (config is HPHorizontalProductsWidgetConfig) {
                val products = config.horizontalProductConfigs
                if (products != null) {
                    val matching = products
                        .filterIsInstance<HPHorizontalProductWidgetConfig>()
                        .filter {
                            it.product?.productId == updatedProduct.productId && it.product?.variantId == updatedProduct.variantId
                        }
                    for (item in matching) {
                        item.product = updatedProduct
                        // Each matching carousel item gets the new product and has its add-to-cart
                        // status recomputed.
                        item.addingToCartStatus = HPHorizontalProductWidgetConfig.getAddingToCartStatus(false, item)
                    }
                }
            }
        }

        listingConfigs().postValue(configs.copy())
    }

    /**
     * Always overwrites dataSource: with SearchSource from the element, or with null when the
     * element is null, lacks the key, or fails to parse.
     */
    fun updateSearchSource(element: JsonElement?) {
        var searchSource: String? = null
        val obj = element?.asJsonObject

        if (obj != null) {
            var parsed: String? = null
            try {
                if (obj.has("SearchSource")) {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    parsed = GsonHolder.gson!!.fromJson<String>(obj.get("SearchSource")?.asString, object : TypeToken<String>() {}.type)
                }
            } catch (_: Exception) {
                // A malformed source leaves the search source unset
            }
            searchSource = parsed
        }

        dataSource = searchSource
    }

    /**
     * Replaces the selection with instances from the loaded categories. The first category with
     * the selected id wins, else the first category. Within it, the matching subcategory wins,
     * else the first one. The subcategory becomes null when that category has no subcategory list.
     * For example a selected id 5 with categories [2, 3] selects category 2.
     */
    open fun syncSelectedCategoryAndSubCategory() {
        var selectedSub: SubCategoryV2? = null

        val selectedCat: CategoryV2? = categories?.let { list ->
            val matches = list.filter { it.id == selectedCategory?.id }
            // matches.lastIndex >= 0 holds exactly when at least one category matched.
            if (matches.lastIndex >= 0) matches[0] else categories?.getOrNull(0)
        }

        if (selectedCat != null) {
            val subCategories = selectedCat.subCategories
            if (subCategories != null) {
                val matches = subCategories.filter { it.id == selectedSubCategory?.id }
                selectedSub = if (matches.lastIndex >= 0) matches[0] else selectedCat.subCategories?.getOrNull(0)
            }
        }

        selectedCategory = selectedCat
        selectedSubCategory = selectedSub
    }

    /**
     * Selects the category and subcategory named in a switch action's data. CategoryId is used
     * first, then EntityId; SubCategoryId first, then SubEntityId. Ids that fail to parse count as
     * missing. When no category matches, the first category is used. For example {"EntityId":
     * "12"} with category ids [4, 12] selects 12. Null data changes nothing.
     */
    fun updateSelectedCategoryAndSubCategoryAfterSwitchCategory(element: JsonElement?) {
        var selectedSub: SubCategoryV2? = null
        val o = element?.asJsonObject ?: return

        val categoryId: Int? = try {
            if (o.has("CategoryId")) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                GsonHolder.gson!!.fromJson<Int>(o.get("CategoryId")?.asString, object : TypeToken<Int>() {}.type)
            } else null
        } catch (_: Exception) {
            null
        } ?: try {
            if (o.has("EntityId")) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                GsonHolder.gson!!.fromJson<Int>(o.get("EntityId")?.asString, object : TypeToken<Int>() {}.type)
            } else null
        } catch (_: Exception) {
            null
        }

        val subCategoryId: Int? = try {
            if (o.has("SubCategoryId")) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                GsonHolder.gson!!.fromJson<Int>(o.get("SubCategoryId")?.asString, object : TypeToken<Int>() {}.type)
            } else null
        } catch (_: Exception) {
            null
        } ?: try {
            if (o.has("SubEntityId")) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                GsonHolder.gson!!.fromJson<Int>(o.get("SubEntityId")?.asString, object : TypeToken<Int>() {}.type)
            } else null
        } catch (_: Exception) {
            null
        }

        val selectedCat: CategoryV2? = categories?.let { list ->
            val matches = list.filter { it.id == categoryId }
            if (matches.lastIndex >= 0) matches[0] else categories?.getOrNull(0)
        }

        if (selectedCat != null) {
            val subCategories = selectedCat.subCategories
            if (subCategories != null) {
                val matches = subCategories.filter { it.id == subCategoryId }
                selectedSub = if (matches.lastIndex >= 0) matches[0] else selectedCat.subCategories?.getOrNull(0)
            }
        }

        selectedCategory = selectedCat
        selectedSubCategory = selectedSub
    }

    /**
     * c is the page number to request. This does nothing unless the last response said more pages
     * exist and no page request is still in flight.
     */
    open fun updateUIAndLoadMoreProducts(c: Int) {
        if (hasMore != true || loadMoreJob?.isActive == true) {
            return
        }

        // Placeholders are appended and posted at once, so loading rows show while the page is
        // requested.
        rawConfigs.addAll(interactor.loadMorePlaceholders())
        listingConfigs().postValue(rawConfigs.copy())

        // loadMoreJob is shared with the first-page load in updateUIAndLoadProducts. A new
        // first-page load cancels a pending load-more.
        loadMoreJob?.cancel(null)

        loadMoreJob = viewModelScope.launch(launchContext) {
            val query = selectedSubCategory?.query ?: selectedCategory?.query

            val response = repository.fetchProducts(
                searchSource = dataSource,
                page = c,
                referenceParams = interactor.referenceParams,
                categoryQuery = query,
                filterParams = interactor.filterParams,
                categoryPositionId = interactor.categoryPositionId
            )

            val productResponse = response.data?.response
            val products = productResponse?.products

            if (productResponse != null && products != null) {
                hasMore = productResponse.hasMore

                // The start index is the count of items before the placeholders; with 20 items and
                // 3 placeholders the size is 23 and the new cards start at 20.
                val newConfigs = interactor.buildProductConfigs(
                    products,
                    c,
                    rawConfigs.size - interactor.loadMorePlaceholders().size,
                    this@HPListingVM
                )

                // Drops the load-more placeholders before appending the new page
                val range = IntRange(rawConfigs.size - interactor.loadMorePlaceholders().size, rawConfigs.size)
                // The range runs from size minus the placeholder count to size inclusive, and
                // every index in it is removed. Index size itself does not exist, so exactly the
                // trailing placeholders go: size 23 with 3 placeholders removes 20, 21 and 22.
                // With no placeholders both ends are equal and nothing is removed.
                val fromIndex = range.first
                val toIndex = range.last
                if (fromIndex != toIndex) {
                    if (fromIndex >= rawConfigs.size) {
                        throw IndexOutOfBoundsException("fromIndex " + fromIndex + " >= size " + rawConfigs.size)
                    }
                    if (toIndex > rawConfigs.size) {
                        throw IndexOutOfBoundsException("toIndex " + toIndex + " > size " + rawConfigs.size)
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex " + fromIndex + " > toIndex " + toIndex)
                    }
                    val remaining = ArrayList<HPWidgetConfig>()
                    rawConfigs.forEachIndexed { index, config ->
                        if (index < fromIndex || index > toIndex) {
                            remaining.add(config)
                        }
                    }
                    rawConfigs.clear()
                    rawConfigs.addAll(remaining)
                }

                rawConfigs.addAll(newConfigs)

                // On the last page a footer is added: the subcategory's footer CTA when its text
                // is non-blank, else the interactor's footer.
                if (hasMore != true) {
                    val footerText = selectedSubCategory?.footerCta?.text
                    if (footerText != null && !footerText.isBlank()) {
                        val footer = HPCTAWidgetConfig(selectedSubCategory?.footerCta)
                        footer.viewModel = this@HPListingVM
                        rawConfigs.add(footer)
                    } else {
                        rawConfigs.add(interactor.footerConfig(null, this@HPListingVM))
                    }
                }

                displayConfigs.clear()
                displayConfigs.addAll(rawConfigs)
                listingConfigs().postValue(rawConfigs.copy())

                trackListingShown(
                    selectedCategory?.id ?: -1,
                    c,
                    selectedCategory?.name ?: ""
                )
            } else {
                // A missing response or product list posts the error instead of changing hasMore
                // or the list.
                errorEvent.postValue(response.error)
            }
        }
    }

    /**
     * Starts a first-page load for the current selection and filters. It resets the list to
     * placeholders and sets hasMore to true. It then starts a filter-capsule fetch and a product
     * fetch, and fetches banners beside the products.
     */
    open fun updateUIAndLoadProducts() {
        rawConfigs.clear()
        rawConfigs.addAll(interactor.initialPlaceholders())
        listingConfigs().postValue(rawConfigs.copy())

        clearListEvent.postValue(null)
        hasMore = true

        // Only the latest capsule fetch may replace filterCapsuleWidgets.
        filterJob?.cancel(null)

        // Groups the selected option values under each selected capsule's key. The LinkedHashSet
        // keeps option order and drops repeated values. Options of an unselected capsule are
        // ignored.
        val filterParams = HashMap<String, MutableSet<String>>()

        val capsules = filterCapsuleWidgets
            .filterIsInstance<HPFilterCapsuleWidgetConfig>()

        for (w in capsules) {
            val capsule = w.capsule
            val key = capsule.key

            if (capsule.isSelected == true && key != null) {
                val set = filterParams[key] ?: LinkedHashSet()

                capsule.options?.let { data ->
                    for (subFilter in data) {
                        val value = subFilter.value
                        if (subFilter.isSelected == true && value != null) {
                            set += value
                        }
                    }
                }

                // A selected capsule with no selected option still adds its key with an empty set.
                filterParams[key] = set
            }
        }

        val serverFilters = HashMap<String, String>()

        // Each key's values are joined with commas; key "brand" with options A and C selected
        // gives "brand" -> "A,C", and an empty set gives "".
        for ((key, value) in filterParams) {
            serverFilters[key] = value.joinToString(",")
        }

        interactor.filterParams = serverFilters

        // The capsule list is rebuilt from the server for the current query and the filters just
        // built; the filter bar shows only when at least one capsule comes back.
        filterJob = viewModelScope.launch(launchContext) {
            val query = selectedSubCategory?.query ?: selectedCategory?.query
            val response = repository.fetchFilterCapsules(query, interactor.filterParams)
            val capsuleConfigs = interactor.buildFilterCapsuleConfigs(response.data, this@HPListingVM)
            filterCapsuleWidgets.clear()
            filterCapsuleWidgets.addAll(capsuleConfigs)
            filterWidgets.postValue(filterCapsuleWidgets.copy())
            filterVisibleEvent.postValue(capsuleConfigs.isNotEmpty())
        }

        // Cancels any earlier first-page or load-more job so its results cannot land in the list
        // reset above.
        loadMoreJob?.cancel(null)

        loadMoreJob = viewModelScope.launch(launchContext) {
            val pageNumber = 1

            // A second call within this delay cancels the job before either request starts.
            delay(100L)

            // Products and communications are requested in parallel as children of this job, so
            // cancelling the job cancels both.
            communicationsDeferred = async {
                repository.fetchCommunications(selectedSubCategory?.query ?: selectedCategory?.query)
            }
            val productsCall = async {
                repository.fetchProducts(
                    searchSource = dataSource,
                    page = pageNumber,
                    referenceParams = interactor.referenceParams,
                    categoryQuery = selectedSubCategory?.query ?: selectedCategory?.query,
                    filterParams = interactor.filterParams,
                    categoryPositionId = interactor.categoryPositionId
                )
            }
            productsDeferred = productsCall

            val response = productsCall.await()

            val productResponse = response?.data?.response
            val products = productResponse?.products

            // A failed product request posts its error and leaves the placeholders and banners as
            // they were.
            if (productResponse == null || products == null) {
                response?.error?.let { errorEvent.postValue(it) }
                return@launch
            }

            hasMore = productResponse.hasMore

            // rawConfigs still holds only the initial placeholders here, so the start index is 0.
            val newConfigs = interactor.buildProductConfigs(
                products,
                pageNumber,
                rawConfigs.size - interactor.initialPlaceholders().size,
                this@HPListingVM
            )

            // The top card is placed at index 0; "DISMISS_TOP_CARD" in onApiResponse removes it
            // only from that position.
            val topCard = productResponse.topCard
            val topCardConfig: HPWidgetConfig? = if (topCard == null) {
                null
            } else {
                HPSearchTopCardWidgetConfig(topCard).also {
                    it.viewModel = this@HPListingVM
                    it.position = 0
                }
            }

            clearListEvent.postValue(null)
            rawConfigs.clear()
            if (topCardConfig != null) {
                rawConfigs.add(topCardConfig)
            }
            rawConfigs.addAll(newConfigs)

            if (hasMore != true) {
                val footerText = selectedSubCategory?.footerCta?.text
                if (footerText != null && !footerText.isBlank()) {
                    val footer = HPCTAWidgetConfig(selectedSubCategory?.footerCta)
                    footer.viewModel = this@HPListingVM
                    rawConfigs.add(footer)
                } else {
                    rawConfigs.add(interactor.footerConfig(null, this@HPListingVM))
                }
            }

            displayConfigs.clear()
            displayConfigs.addAll(rawConfigs)
            listingConfigs().postValue(rawConfigs.copy())

            // The invalid state is posted only when the first page has no products.
            if (products.isEmpty()) {
                invalidStateEvent.postValue(productResponse.invalidState)
            }

            // Awaited after the list is posted. A null result posts null on every banner event
            // below, clearing banners from an earlier load.
            val communications = communicationsDeferred?.await()

            val siteWideMessage = communications?.siteWideMessage
            val siteWideConfig = if (siteWideMessage != null) {
                HPSiteWideMessageWidgetConfig(siteWideMessage).also {
                    it.isHidden = false
                    it.viewModel = this@HPListingVM
                }
            } else {
                null
            }

            val exigency = communications?.exigencyBanner
            // The Banner is always built, but a widget is made from it only when the
            // communications include an exigency banner.
            val banner = Banner(
                exigency?.imageUrl, null, null,
                exigency?.type, null, null,
                exigency?.title, exigency?.subtitle,
                exigency?.data, exigency?.trackingData
            )
            val exigencyConfig = if (exigency != null) {
                HPExigencyBannerWidgetConfig(banner, true, true).also {
                    it.viewModel = this@HPListingVM
                }
            } else {
                null
            }

            val genericBanner = communications?.genericBanner
            val genericConfig = if (genericBanner != null) {
                HPGenericBannerType2WidgetConfig(genericBanner).also {
                    it.viewModel = this@HPListingVM
                }
            } else {
                null
            }

            val mediaBanner = communications?.mediaBanner
            val mediaConfig = if (mediaBanner != null) {
                HPMediaBannerWidgetConfig(mediaBanner).also {
                    it.viewModel = this@HPListingVM
                    it.isHidden = false
                }
            } else {
                null
            }

            siteMessageEvent.postValue(siteWideConfig)
            exigencyBannerEvent.postValue(exigencyConfig)
            genericBannerEvent.postValue(genericConfig)
            mediaBannerEvent.postValue(mediaConfig)
            mediaBannerDataEvent.postValue(communications?.secondaryMediaBanner)

            trackListingShown(
                selectedCategory?.id ?: -1,
                pageNumber,
                selectedCategory?.name ?: ""
            )
        }
    }

    /**
     * Adds the card's product to the user's list; only a failure reaches the screen, as an error
     * event.
     */
    private fun handleAddToMyListClick(config: HPListingProductWidgetConfig) {
        viewModelScope.launch(launchContext) {
            val product = config.product ?: return@launch
            val response = repository.addToMyList(product)
            response.error?.let { errorEvent.postValue(it) }
        }
    }

    /**
     * Registers for a back-in-stock notice; a null config or product does nothing, and only a
     * failure reaches the screen.
     */
    private fun handleOutOfStockNotifyMe(config: HPListingProductWidgetConfig?) {
        viewModelScope.launch(launchContext) {
            val product = config?.product ?: return@launch
            val response = repository.notifyWhenInStock(product)
            response.error?.let { errorEvent.postValue(it) }
        }
    }

    /**
     * Fetches offer details for the endpoint; only a failure is posted.
     */
    private fun handleCartOfferClicked(endPoint: String?) {
        viewModelScope.launch(launchContext) {
            val response = repository.fetchCartOfferDetails(endPoint)
            response.error?.let { errorEvent.postValue(it) }
        }
    }

    /**
     * Sends the card's product to the cart. An update already running for the same product id is
     * cancelled first. Success puts the returned product into the list; failure posts the error.
     * Products without an id are not sent.
     */
    private fun handleAddToCartClick(config: HPListingProductWidgetConfig) {
        val product = config.product ?: return
        val productId = product.productId ?: return
        cartJobs[productId]?.cancel(null)
        cartJobs[productId] = viewModelScope.launch(launchContext) {
            val response = repository.updateCart(product)
            val updated = response.data
            if (updated != null) {
                updateProductInList(updated)
            } else {
                errorEvent.postValue(response.error)
            }
        }
    }

    /**
     * Opens product details for a listing card or carousel product and tracks the tap; a product
     * without an id is tracked as -1.
     */
    fun handleHorizontalProductClick(p: ProductV2?) {
        val jsonData = mapOf(
            "ProductId" to p?.productId,
            "Source" to sourcePage()
        )
        val request = RedirectionController.RedirectionRequest(
            "PRODUCT_DETAILS",
            JsonUtils.toJson(jsonData),
            arrayOf<Any?>(
                sourceName(),
                p?.name
            )
        )
        redirectionEvent.postValue(request)

        trackProductTap(p?.productId ?: -1)
    }

    /**
     * Routes every widget action by event name. Casts written with "as" require data of that exact
     * type and throw otherwise. Casts written with "as?" turn a wrong type into null, and that
     * branch returns or does nothing. Unknown names are ignored.
     */
    final override fun handleAction(data: Any?, actionEvent: String) {
        when (actionEvent) {
            "ACTION_LISTING_ADD_TO_MY_LIST" -> {
                val config = data as? HPListingProductWidgetConfig ?: return
                handleAddToMyListClick(config)
            }

            "ACTION_PRODUCT_REQUEST_CLICK" -> {
                val p = HPProductRequestIntr.ProductRequestData(productRequestSource(), true)
                val r = RedirectionController.RedirectionRequest("REQUEST_NEW_PRODUCT", sources = arrayOf<Any?>(sourceName(), p))
                redirectionEvent.postValue(r)
            }

            "listing_action_track_add_to_cart" -> {
                // Stepper taps are only tracked here; the cart itself is updated through
                // "action_filter_add_to_cart_click".
                val action = data as? HPStepperView.StepperAction
                val evtName = when (action) {
                    is HPStepperView.StepperAction.Increment -> "hp_product_card_add_tap"
                    is HPStepperView.StepperAction.Decrement -> "hp_product_card_minus_tap"
                    is HPStepperView.StepperAction.TextInput -> "hp_product_card_text_input"
                    else -> null
                }

                if (evtName != null) {
                    trackEvent(
                        evtName,
                        hashMapOf<String, Any?>().apply {
                            put("source", sourcePage())
                        }
                    )
                }
            }

            "ACTION_VIEW_SIMILAR_PRODUCT_CLICK" -> {
                // The similar CTA is handled whenever present. The view-similar CTA is also
                // handled when its type starts with "VIEW_SIMILAR", so one tap can open both.
                val d = data as? HPListingProductWidgetConfig
                d?.product?.similarCta?.action?.let {
                    handleSimilarProducts(it)
                }
                val action = d?.product?.viewSimilarCta?.action?.type
                if (action?.startsWith("VIEW_SIMILAR") == true && d != null) {
                    d.product?.viewSimilarCta?.action?.let {
                        handleSimilarProducts(it)
                    }
                }
            }

            "ACTION_OUT_OF_STOCK_NOTIFY_CLICK" -> {
                handleOutOfStockNotifyMe(data as? HPListingProductWidgetConfig)
            }

            "ACTION_LISTING_ITEM_CLICK" -> {
                val config = data as? HPListingProductWidgetConfig ?: return
                handleHorizontalProductClick(config.product)
            }

            "ACTION_HORIZONTAL_CLICK" -> {
                val config = data as? HPHorizontalProductWidgetConfig ?: return
                handleHorizontalProductClick(config.product)
            }

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                val config = data as? HPHorizontalProductWidgetConfig
                // Typing in the quantity box sends no cart request; a missing config does nothing
                // either.
                if (config?.action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT || config == null) {
                    return
                }

                val product = config.product ?: return
                val productId = product.productId
                if (productId != null) {
                    cartJobs[productId]?.cancel(null)
                    cartJobs[productId] = viewModelScope.launch(launchContext) {
                        val response = repository.updateCart(product)
                        val updated = response.data
                        if (updated != null) {
                            updateProductInList(updated)
                        } else {
                            errorEvent.postValue(response.error)
                        }
                    }

                    // Both the plus tap and the first add tap are tracked as
                    // "hp_product_card_add_tap".
                    val event = when (config.action) {
                        is HPAddToCartViewV2.Action.INCREMENT_CLICK -> "hp_product_card_add_tap"
                        is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "hp_product_card_minus_tap"
                        is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "hp_product_card_add_tap"
                        else -> null
                    }

                    event?.let {
                        trackEvent(it, hashMapOf<String, Any?>().apply {
                            put("source", sourceName())
                        })
                    }
                }
            }

            "action_filter_sub_category_v2_click" -> {
                // Does the same steps as onCategoryClick for a subcategory, except that it posts
                // no hidden media banner and keeps the category position id. The old subcategory's
                // search source is read before the selection changes.
                val subCategory = data as HPFilterSubCategoryV2WidgetConfig
                mediaPlayEvent.postValue(false)
                isVideoStopped = false
                val s = subCategory.subCategory
                resetTrackingParams(s?.action)
                updateSearchSource(selectedSubCategory?.action?.data)
                updateSelectedCategoryAndSubCategoryAfterSwitchCategory(s?.action?.data)
                refreshCategoryWidgets()
                resetFilterCapsules()
                updateUIAndLoadProducts()
                viewModelScope.launch(launchContext) {
                    getCartOffers()
                    applyCartOffers(interactor.cartDiscount?.discount?.page)
                }
                val subCategoryId = s?.id ?: -1
                val subCategoryName = s?.name ?: ""
                trackEvent("hp_listing_sub_cat_tap", hashMapOf(
                    "category_id" to subCategoryId,
                    "category_name" to subCategoryName
                ))
            }

            "action_filter_category_click" -> {
                onCategoryClick(data as HPFilterCategoryWidgetConfig)
            }

            "action_dismiss_click" -> {
                handleSearchTopCardClick(data as? CTA)
            }

            "action_dismiss_cta_click" -> {
                // The aero bar config is posted first, then its CTA is acted on through
                // handleCtaAction.
                val config = data as HPAeroBarWidgetConfig
                aeroBarEvent.postValue(config)
                handleCtaAction(config.aeroBar?.cta)
            }

            "action_aero_bar_cta_click" -> {
                handleCtaAction(data as? CTA)
            }

            "action_primary_cta_click" -> {
                handleSearchTopCardClick(data as? CTA)
            }

            "action_secondary_cta_click" -> {
                handleSearchTopCardClick(data as? CTA)
            }

            "ACTION_CTA_CLICK" -> {
                val filterBar = data as? HPCTAWidgetConfig
                val action = filterBar?.cta?.action ?: return
                handleActionPayload(action)
            }

            "ACTION_NUDGE_ENDPOINT_CLICK" -> {
                val product = (data as? HPListingProductWidgetConfig)?.product
                val action = product?.tag?.cta?.action
                handleEndpointAction(action, "ACTION_NUDGE_ENDPOINT_CLICK")
            }

            "action_announcement_error_close_click" -> {
                viewModelScope.launch(launchContext) {
                    repository.dismissAnnouncement()
                }
            }

            "action_cart_offer_text_clicked" -> {
                val cta = data as? CTA ?: return
                val action = cta.action ?: return
                val identifier = action.type ?: return

                // An offer-details action fetches the details from the Endpoint in its data; any
                // other action type becomes a redirection with no sources.
                if (identifier == "OFFER_DETAILS_BOTTOM_SHEET") {
                    val offerData = JsonUtils.toJson(cta.action?.data)

                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val endpointData = GsonHolder.gson!!.fromJson(offerData, JsonObject::class.java)

                    val endpoint = endpointData?.get("Endpoint")?.asString

                    handleCartOfferClicked(endpoint)
                    return
                }

                val nextAction = cta.action
                val redirectionData = JsonUtils.toJson(nextAction?.data)

                val r = RedirectionController.RedirectionRequest(
                    nextAction?.type,
                    redirectionData,
                    arrayOf<Any?>(),
                    JsonUtils.toJson(cta.action?.trackingData)
                )
                redirectionEvent.postValue(r)
            }

            "action_filter_add_to_cart_click" -> {
                handleAddToCartClick(data as HPListingProductWidgetConfig)
            }

            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // Hands the caller the view model's shared observer; data that is not a function
                // makes this a no-op.
                val callback = data as? ((HorizontalProductObserver) -> Unit)
                callback?.invoke(horizontalObserver)
            }

            "action_exigency_banner_click" -> {
                val config = data as? HPExigencyBannerWidgetConfig
                if (config != null) {
                    val banner = config.banner
                    if (banner != null) {
                        // The banner's action is followed before the tap is tracked; the tap is
                        // tracked only for a banner with an id.
                        handleRedirect(banner.type, banner.data, banner.trackingData)
                    }
                }
                if (config != null) {
                    val bannerId = config.banner?.id
                    if (bannerId != null) {
                        trackEvent(
                            "hp_listing_exigency_tap",
                            hashMapOf(
                                "banner_id" to bannerId.toInt()
                            )
                        )
                    }
                }
            }

            "action_generic_banner_type_2" -> {
                val action = data as CTAAction?
                if (action != null) {
                    handleActionPayload(action)
                }
                trackEvent("hp_listing_bannerV2_tap", null)
            }

            "action_media_banner_click" -> {
                fullScreenVideoEvent.postValue(data as? HPFullScreenVideoActivity.FullScreenVideoConfig)
            }

            "action_media_image_click" -> {
                redirectionEvent.postValue(data as? RedirectionController.RedirectionRequest)
            }

            "action_media_video_start" -> {
                mediaPlayEvent.postValue(true)
            }

            "action_media_video_stop" -> {
                // Data that is not a Boolean counts as false.
                isVideoStopped = (data as? Boolean) == true
            }

            "action_filter_capsule_click" -> {
                val capsule = data as? FilterCapsule ?: return
                val type = capsule.capsuleType

                // Multi- and single-select capsules open the "FILTER_OPTIONS" bottom sheet with
                // the capsule and invalidStateData instead of reloading here.
                if (type == FilterCapsuleType.MultiSelect || type == FilterCapsuleType.SingleSelect) {
                    val formattedData = JsonUtils.toJson(
                        HPListingInteractor.FilterOptionsBottomSheetData(capsule, invalidStateData)
                    )
                    val redirectionRequest = RedirectionController.RedirectionRequest(
                        "FILTER_OPTIONS",
                        formattedData,
                        arrayOf<Any?>()
                    )
                    redirectionEvent.postValue(redirectionRequest)
                    return
                }

                if (type == FilterCapsuleType.Toggle) {
                    // A toggle flips the capsule and its first option together. A null selection
                    // stays null, since null.not() is null through the safe call. Products then
                    // reload with the new filters.
                    val newState = capsule.isSelected?.not()
                    capsule.isSelected = newState
                    capsule.options?.getOrNull(0)?.isSelected = newState

                    interactor.updateCapsuleWidgets(capsule, 0, filterCapsuleWidgets)
                    updateUIAndLoadProducts()
                }
            }
        }
    }

    /**
     * Handles endpoint results by the name they were called under. "DISMISS_TOP_CARD" removes the
     * top card if it is still first, "POPUP_CTA_ACTION_TAP" reloads the whole page, and the nudge
     * result goes to the base class. Other names are ignored.
     */
    final override fun onApiResponse(response: JsonObject?, api: String) {
        when (api) {
            "DISMISS_TOP_CARD" -> {
                if (rawConfigs.firstOrNull() is HPSearchTopCardWidgetConfig) {
                    rawConfigs.removeAt(0)
                    listingConfigs().postValue(rawConfigs.copy())
                }
            }

            "POPUP_CTA_ACTION_TAP" -> {
                categories = null
                fetchListingEndpoint()
            }

            "ACTION_NUDGE_ENDPOINT_CLICK" -> {
                super.onApiResponse(response, api)
            }
        }
    }

    companion object {
        @JvmStatic
        fun trackListingShown(categoryLevel: Int, counter: Int, name: String) {
            BaseHPVM.trackEvent("hp_listing_shown", hashMapOf(
                "category_id" to categoryLevel,
                "category_name" to name,
                "page_number" to counter
            ))
        }

        @JvmStatic
        fun trackProductTap(productId: Int) {
            BaseHPVM.trackEvent(
                "hp_product_tap",
                hashMapOf(
                    "product_id" to productId,
                    "source" to "listing"
                )
            )
        }
    }
}
