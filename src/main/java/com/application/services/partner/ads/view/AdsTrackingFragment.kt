/*
 * Shows a list of ad campaigns with pull-to-refresh, load-more paging, filters and deeplink
 * routing. onViewCreated2 binds the layout by hand and gets AdsTrackingViewModel. It then builds a
 * ListAdapter from the view model's renderers plus summary and campaign card renderers, and
 * observes listData, errorEvent, stateData and the repository's refreshEvent before the first
 * fetchData. Each reload sets loadMode and, for filters, appliedFilters on the view model, then
 * calls fetchData, and the observers push results back into the list. Taps on items, campaign
 * cards and buttons open detail or history fragments, run click actions, start payment or follow
 * deeplinks, sending analytics events for some of them.
 */
package com.application.services.partner.ads.view

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.ads.viewmodels.AdsTrackingViewModel
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsBillingListener
import com.application.services.partner.ads.viewrenderers.AdsCampaignCardVR
import com.application.services.partner.ads.viewrenderers.AdsSummaryVR
import com.application.services.partner.ads.viewrenderers.ViewAdsHistoryRvData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.AdsEmptyStateBinding
import com.application.services.partner.promos.databinding.AdsTrackingBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.FilterOptionsParser
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.list.ListViewHolder
import com.zomato.sushilib.atoms.textviews.SushiTextView

class AdsTrackingFragment : AdsPaymentFragment(), AdsBillingListener,
    ListItemListener,ViewInteractionListener,
    AdsActionListener,ListAdapter.ListAdapterListener, FilterBottomSheetFragment.OnFilterApplyListener {


    /**
     * Created on first access, so the activity is cast to ViewHost at that moment; if it is not a
     * ViewHost, the handler receives null for it.
     */
    private val helperLazy = lazy {
        ClickActionHandler(
            activity as? ViewHost,
            this,
            "ad_campaign_landing_page"
        )
    }

    /**
     * Assigned in onViewCreated2; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: ListAdapter

    /**
     * Null until onViewCreated2 runs, which is why every use here goes through a safe call.
     */
    var viewModel: AdsTrackingViewModel? = null

    /**
     * Non-null only between onViewCreated2 and onDestroyView.
     */
    var binding: AdsTrackingBinding? = null

    /** Cleared on a pull to refresh, which drops no filter. */
    var areNoFiltersSelected = false

    /**
     * Same page string passed to the click handler and to every analytics event in this class.
     */
    override fun getScreenName(): String = "ad_campaign_landing_page"

    /**
     * checkNotNull throws IllegalStateException if this is read before onViewCreated2 has assigned
     * viewModel.
     */
    override val otpViewModel: OtpViewModel get() = checkNotNull(viewModel)

    override fun getDefaultItems(): List<ListItem>? = null

    /**
     * Empty until onItemClick has parsed filters from an "open_filter_bottom_sheet" click action.
     */
    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> {
        return viewModel?.filters ?: mapOf()
    }

    override fun getCategories(): List<FilterCategory> = getCategoryFilters().keys.toList()

    override fun onFiltersApplied(
        filterKey: String,
        selectedValue: String?,
        isSingleFilterApplied: Boolean,
        selectedFilters: List<FilterTypeItem>,
        filterCategory: List<FilterTypeItem>
    ) {
        // Key and value both come from each filter's IdentityConfig. A filter whose extraData is
        // not an IdentityConfig adds a null key with a null value, and a later filter with the
        // same key overwrites an earlier one, so two filters keyed "k" with values "a" then "b"
        // leave only "k" to "b".
        val selectedOptions = mutableMapOf<String?, String?>()

        selectedFilters
            .forEach { filter ->
                val type = filter.extraData as? IdentityConfig
                val identifier = type?.key
                val optionType = filter.extraData as? IdentityConfig
                val option = optionType?.value
                selectedOptions.put(identifier, option)
            }

        // The whole applied map is replaced, and loadMode is set to the same mode onRefresh uses
        // before fetchData runs.
        viewModel?.let { it.appliedFilters = selectedOptions }
        viewModel?.loadMode = CustomerIssueMode.PULL_TO_REFRESH
        viewModel?.fetchData()
    }


    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        // Binds the layout's views, failing on the first one that is missing
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider1)
            ?: throw missingView(view, R.id.divider1)
        val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_view)
            ?: throw missingView(view, R.id.empty_view)
        // These four views are looked up inside emptyView rather than the root, since they belong
        // to the nested empty-state layout.
        val imgHead = ViewBindings.findChildViewById<ImageView>(emptyView, R.id.imgHead)
            ?: throw missingView(emptyView, R.id.imgHead)
        val tvLink = ViewBindings.findChildViewById<SushiTextView>(emptyView, R.id.tvLink)
            ?: throw missingView(emptyView, R.id.tvLink)
        val tvSubtitle = ViewBindings.findChildViewById<SushiTextView>(emptyView, R.id.tvsubtitle)
            ?: throw missingView(emptyView, R.id.tvsubtitle)
        val tvTitle = ViewBindings.findChildViewById<SushiTextView>(emptyView, R.id.tvtitle)
            ?: throw missingView(emptyView, R.id.tvtitle)
        // The cast requires empty_view to be a ConstraintLayout; any other type throws
        // ClassCastException here.
        val emptyStateBinding = AdsEmptyStateBinding(
            emptyView as ConstraintLayout,
            imgHead, tvLink, tvSubtitle, tvTitle, 1
        )
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieView)
            ?: throw missingView(view, R.id.lottieView)
        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw missingView(view, R.id.ncv)
        val pLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pLoading)
            ?: throw missingView(view, R.id.pLoading)
        val rvAdsCampaign = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvAdsCampaign)
            ?: throw missingView(view, R.id.rvAdsCampaign)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
            ?: throw missingView(view, R.id.swipe_refresh)
        // The root view must also be a ConstraintLayout for this cast to succeed.
        binding = AdsTrackingBinding(
            view as ConstraintLayout,
            divider, emptyStateBinding, lottieView, ncv, pLoading, rvAdsCampaign, swipeRefresh, 0
        )

        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(
            this, AdsViewModelFactory(
                MerchantApp.getInstance()
            )
        ).get(
            AdsTrackingViewModel::class.java
        )
        // diyRepository is only set when getDiyHomeFragment returns a fragment; otherwise the
        // refreshEvent observer below is not registered.
        getDiyHomeFragment()?.let {
            diyRepository = AdsDiyRepository.getInstance(it)
        }

        val adViewRenderers: MutableList<ViewRenderer<*, *>> = mutableListOf()
        viewModel?.let { model ->
            adViewRenderers.addAll(model.rendererProvider.getRenderers(this))
            // let is called without a safe call, so this block runs even when curator.value is
            // null and both renderers are always added after the provider's renderers.
            model.curator.value.let {
                adViewRenderers.addAll(
                    listOf(
                        AdsSummaryVR(this),
                        AdsCampaignCardVR(this)
                    )
                )
            }
        }

        // This fragment is registered as the adapter's listener.
        mAdapter = ListAdapter(
            (adViewRenderers)
        ).also {
            it.setListener(this)
        }
        binding?.rvAdsCampaign?.run {
            val lmanager = object : LinearLayoutManager(context, VERTICAL, false) {
                // Scrolling is gated by scrollEnabled
                override fun canScrollVertically(): Boolean {
                    return scrollEnabled
                }
            }
            layoutManager = lmanager
            setItemViewCacheSize(40)
            // With no item animator, list updates apply without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = mAdapter
        }

        /**
         * Observers
         */

        viewModel?.listData?.observe(
            viewLifecycleOwner
        ) {
            // refreshComplete runs first so the refresh indicator stops before the list changes.
            // The pair's second element is passed as updateData's first argument and its first
            // element as the second.
            refreshComplete()
            updateData(it.second, it.first)
        }

        viewModel?.errorEvent?.observe(
            viewLifecycleOwner
        ) {
            // Null error events are ignored, so the list is left as it was.
            if (it != null) {
                refreshComplete()
                postCartContainerUpdate(it)
                binding?.rvAdsCampaign?.invalidateItemDecorations()
            }
        }

        viewModel?.stateData?.observe(viewLifecycleOwner) { handleStateChange(it) }

        diyRepository?.refreshEvent?.observe(viewLifecycleOwner) { s ->
            s?.let { invalidateOrderDetails(it) }
        }

        swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        // Navigation runs first; the query parameters are stored on the view model before the
        // fetchData below is called.
        arguments?.getParcelable<Uri>("deeplink")?.let { uri ->
            PartnerUtils.navigateToDeepLink(this, uri)
            viewModel?.deeplinkParams = StringUtils.getQueryParams(uri).toMutableMap()

        }
        viewModel?.fetchData()
    }

    /**
     * The runnable reads binding again after 300 ms, so if the view was destroyed in between, the
     * scroll does nothing.
     */
    override fun postDelayedScroll(position: Int) {
        binding?.rvAdsCampaign?.postDelayed({
            binding?.rvAdsCampaign?.smoothScrollToPosition(position)
        }, 300)
    }


    /**
     * Read by the layout manager each time scrolling is checked; false blocks vertical scrolling
     * of the campaign list.
     */
    var scrollEnabled=true

    override fun onItemClick(data: ListItem?, position: Int) {
        // The history branch is checked first, so an item that is both ViewAdsHistoryRvData and
        // ClickableItem opens history; items of any other type are ignored.
        when (data) {
            is ViewAdsHistoryRvData -> {
                openFragment(AdsHistoryFragment())
                AnalyticsEvent(
                    "ad_campaign_view_history_tap", "ad_campaign_landing_page",
                    MerchantPrefs.getCurrentResId(), MerchantPrefs.getCurrentUserId()
                ).send()
            }

            is ClickableItem -> {

                // Filters are parsed before the action is handled, so getCategoryFilters already
                // returns them when the bottom sheet asks. Data that is not a list reaches parse
                // as null through the safe cast.
                if ((data.clickAction as? ClickActionData)?.type == "open_filter_bottom_sheet") {
                    viewModel?.let { it.filters = FilterOptionsParser.parse(data.clickAction?.data as? List<ListItem>) }
                }

                helperLazy.value.handleClickAction(data.clickAction)

            }

        }
    }


    /**
     * Detail fragments attached as children get this fragment as their click listener, the same
     * wiring done when they are created below.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is AdsCampaignDetailFragment) {
            childFragment.onClickAction = this
        }
    }

    override val layoutId: Int
        get() = R.layout.ads_campaign_home

    override fun getLoadingView(): View? {
        // Returns null once onDestroyView has cleared the binding.
        return binding?.pLoading as ProgressBar?
    }

    override fun isRefreshing(): Boolean {
        // Reports false when there is no view model yet.
        return viewModel?.isFetching ?: false
    }

    override fun reload() {
        viewModel?.fetchData()
    }
    override fun onCampaignClick(data: AdsCuratorItem) {
        // A missing product becomes 0 and a missing status becomes an empty string; the status
        // code is passed as text.
        openFragment(
            AdsCampaignDetailFragment.createInstance(
                data.campaignId,
                data.product ?: 0,
                data.status?.code?.toString() ?: "",
                data.requestId,
                data.requestType
            ).also {
                it.onClickAction = this
            }, null)
        AnalyticsEvent(
            "ad_campaign_view_details_tap", "ad_campaign_landing_page",
            MerchantPrefs.getCurrentResId(), MerchantPrefs.getCurrentUserId()
        ).send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so callbacks that use binding with a safe call do nothing after the view is
        // gone.
        binding = null
    }


    /**
     * The loading row is a full-width ProgressBar wrapped in a holder whose bind does nothing.
     */
    override fun createLoadingViewHolder(context: Context): ListViewHolder {
        val progressBar = ProgressBar(context)
        progressBar.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return LoadingViewHolder(progressBar)
    }


    override fun onLoadMore() {
        viewModel?.let {
            // LOAD_MORE is set before fetching, unlike onRefresh and filter changes, which use
            // PULL_TO_REFRESH.
            it.loadMode = CustomerIssueMode.LOAD_MORE
            it.fetchData()
        }
    }

    /**
     * Fetches in pull-to-refresh mode so the list is replaced.
     */
    override fun onRefresh() {
        viewModel?.loadMode = CustomerIssueMode.PULL_TO_REFRESH
        viewModel?.fetchData()
    }

    override fun getApiCallData(s: String?): ApiCallActionData? {
        // Returns null for every key.
        return null
    }

    override fun onButtonClick(data: AdsCuratorItem, position: Int) {
        // Action type of the button at this position in data.buttons, or null when there is no
        // such button.
        val info = data.buttons?.getOrNull(position)?.let { it.actionType }
        // This check on data.buttons and the buttonContainer check below run independently at the same
        // position. A tap can therefore open a deeplink from each list. A position outside a list
        // gives null through getOrNull, and that list does nothing.
        if (info == "NONE" || info == "REDIRECT") {
            PartnerUtils.navigateToDeepLink(
                this,
                data.buttons?.getOrNull(position)?.let {
                    it.deeplink?.let { uri ->
                        Uri.parse(uri)
                    }
                }
            )
        }
        // Only this branch sends the deeplink analytics event. PAYMENT starts payment for the
        // campaign; any other action type does nothing.
        data.buttonContainer?.let { config ->
            when (config.buttons?.getOrNull(position)?.actionType) {
                "PAYMENT" -> {
                    startPayment(data.campaignId,null)
                }

                "NONE", "REDIRECT" -> {
                    PartnerUtils.navigateToDeepLink(
                        this,
                        config.buttons?.getOrNull(position)?.let {
                            it.deeplink?.let { uri ->
                                Uri.parse(uri)
                            }
                        }
                    )
                    AnalyticsEvent(
                        "ad_campaign_deeplink_tap", "ad_campaign_landing_page",
                        MerchantPrefs.getCurrentResId(), MerchantPrefs.getCurrentUserId(),
                        config.buttons?.getOrNull(position)?.deeplink
                    ).send()
                }
            }
        }

    }


    override fun onBackPressed(): Boolean {
        // While unauthorisedData holds a value, back is not consumed and no child fragment is
        // popped.
        if (viewModel?.unauthorisedData?.value != null) {
            return false
        }
        // Returns true only when a child fragment was actually popped.
        return childFragmentManager.popBackStackImmediate()
    }

    /**
     * Billing info taps are accepted and ignored.
     */
    override fun onBillingInfoClick(data: AdsBillingClickableInfo) {

    }

    /**
     * Holder for the loading row; binding, attaching and recycling do nothing.
     */
    class LoadingViewHolder(itemView: View) : ListViewHolder(itemView) {
        override fun bind(o: Any?) {}

        fun onViewAttached() {}

        override fun onViewRecycled() {}
    }



    /**
     * Deeplinking functionality
     */
    override fun handleDeeplinkUrl(s: String) {
        (activity as? DeepLinkHandler)?.let { r ->
            PartnerUtils.navigateToDeepLink(
                r, StringUtils.parseUrl(s)
            )
        }
    }

    /**
     * Nothing happens for a null URI, a URI without a scheme, or a path segment other than the two
     * handled below.
     */
    override fun routeDeepLink(uri: Uri?, data: Bundle?) {
        uri?.let {
            // On this host, matched case-insensitively, the first path segment is skipped, so the
            // route is read from index 1; on any other host it is read from index 0.
            val isNewHost = it.host.equals("www.vendor-hub.example", true)
            var intentUrl = if (it.scheme != null) {
                it.pathSegments.getOrNull(if (isNewHost) 1 else 0)
            } else {
                null
            }
            if (intentUrl == "ad-create-home") {
                diyRepository?.let {
                    // postValue delivers the tab change to observers on the main thread later, not
                    // within this call.
                    it.selectedTab.postValue(0)
                }
            } else if (intentUrl == "ad-list-detail") {
                val campaignId = it.getQueryParameter("campaign_id")
                // A blank "product" becomes null so that resId falls back to 0 below. A
                // non-numeric value also falls back to 0.
                val resId = it.getQueryParameter("product")?.takeIf { it.isNotBlank() }
                val status = it.getQueryParameter("ad_status")
                val requestId = it.getQueryParameter("request_id")
                val requestType = it.getQueryParameter("request_type")

                // Unlike onCampaignClick, status, request id and request type are passed as read
                // and may be null.
                openFragment(
                    AdsCampaignDetailFragment.createInstance(
                        campaignId,
                        resId?.toIntOrNull() ?: 0,
                        status,
                        requestId,
                        requestType
                    ).also { it.onClickAction = this }, null)
            }
        }
    }

    override fun onClickAction(item: ListItem, position: Int, clickId: String?) {
        // Items that are not ClickableItem are ignored.
        if (item is ClickableItem) {
            helperLazy.value.handleClickAction(item.clickAction)
        }
    }

    companion object

}
