/*
 * Shows a merchant's offers as rate cards in a RecyclerView with sticky headers, pull-to-refresh,
 * paging and filters, all fed by TrackOffersViewModel. Every reload follows one pattern: set the
 * view model's fetchMode (and, for a filter change, reset paging and the selected filter), then
 * call fetchData, whose LiveData the observers registered in bindViews pick up. Rate-card actions
 * go one of three ways: open a deep link, start an OTP-confirmed pause/resume/cancel through the
 * activity's PromoDetailViewModel, or show a stop-offer dialog with sales figures inserted. The
 * promoFlowActive flag decides which view model the OTP sheet receives. The binding exists only
 * between bindViews and onDestroyView.
 */
package com.application.services.partner.offer.ui.trackoffer

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.ads.view.AdsItemObserver
import com.application.services.partner.ads.view.AdsLifecycleObserver
import com.application.services.partner.ads.view.AdsLiveDataObserver
import com.application.services.partner.ads.view.AdsStateObserver
import com.application.services.partner.ads.view.FragmentCallbacks
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.base.approval.pending.GrowthApprovalFragmentCallback
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterItem
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.offer.model.OfferActionItem
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.offer.viewrenderer.RateCardActionListener
import com.application.services.partner.offer.viewrenderer.RateCardRVData
import com.application.services.partner.offer.viewrenderer.RateCardVR
import com.application.services.partner.promos.databinding.TrackOffersBinding
import com.application.services.partner.promos.models.network.deliverypromos.PromoActionRequest
import com.application.services.partner.promos.utils.GrowthUtils
import com.application.services.partner.promos.view.PromoBaseFragment
import com.application.services.partner.promos.viewmodels.PromoDetailViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.FilterBottomSheetFragment
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.FilterOptionsParser
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.MerchantPrefs
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.decorator.StickyHeaderItemDecorator
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.list.ListViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachable
import com.application.services.uikit.utils.spans.CustomTypefaceSpan
import java.lang.ref.WeakReference

/**
 * Acts as its own listener for rate-card actions, OTP verification, list adapter events, list item
 * clicks and the filter bottom sheet, so all of these callbacks arrive back in this class.
 */
class TrackOffersFragment : PromoBaseFragment(), RateCardActionListener, OtpVerificationBottomSheet.OtpVerificationListener, ListAdapter.ListAdapterListener, ListItemListener, FilterBottomSheetFragment.OnFilterApplyListener {

    companion object

    /**
     * Null before bindViews and again after onDestroyView, so code outside the view's lifetime
     * must not rely on it.
     */
    var binding: TrackOffersBinding? = null

    /**
     * Built on first access with a factory that needs requireContext(), so first use must happen
     * while the fragment is attached; the adapter's lazy block also reads it.
     */
    val viewModel: TrackOffersViewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext())).get(TrackOffersViewModel::class.java)
    }
    /**
     * Taken from the activity and nullable, which is why every use below goes through a safe call.
     */
    private val promoViewModel: PromoDetailViewModel? by lazy {
        PromoDetailViewModel.from(activity)
    }
    /**
     * Set when a pause, resume or cancel action starts; nothing here clears it, so afterwards
     * provideViewModel keeps returning the promo view model.
     */
    private var promoFlowActive = false

    /**
     * The rate-card renderer is registered first, then whatever renderers the view model's helper
     * supplies; the fragment becomes the adapter listener, so onLoadMore and createHolder are
     * called back here.
     */
    val adapter by lazy { ListAdapter(mutableListOf<ViewRenderer<*, *>>().apply { add(RateCardVR(this@TrackOffersFragment)); addAll(viewModel.helper.buildItems(this@TrackOffersFragment)) }).apply { setListener(this@TrackOffersFragment) } }

    /**
     * If the activity is not a ViewHost the handler gets null; the tag matches the page name used
     * in the analytics events.
     */
    private val clickActionHandler by lazy { ClickActionHandler(activity as? ViewHost, this, "growth_track_offers_page") }

    private val stickyHeaderDecorator by lazy { StickyHeaderItemDecorator() }

    override fun getLayoutId(): Int = R.layout.fragment_track_offers
    override fun getPlaceholderItems(): List<ListItem>? = null

    /**
     * Resolves each required child by ID and assembles the binding by hand, throwing with the
     * missing view's resource name so a layout mismatch fails at once.
     */
    override fun bindViews(view: View, savedInstanceState: Bundle?) {
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val trackOffersContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.track_offers_container)
            ?: throw missingView(R.id.track_offers_container)
        val trackOffersNcv = ViewBindings.findChildViewById<NoContentView>(view, R.id.track_offers_ncv)
            ?: throw missingView(R.id.track_offers_ncv)
        val trackOffersProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.track_offers_progress_bar)
            ?: throw missingView(R.id.track_offers_progress_bar)
        val trackOffersRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.track_offers_rv)
            ?: throw missingView(R.id.track_offers_rv)
        val trackOffersSwipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.track_offers_swipe_refresh)
            ?: throw missingView(R.id.track_offers_swipe_refresh)
        // The root view must be a FrameLayout, otherwise this cast throws ClassCastException.
        binding = TrackOffersBinding(view as FrameLayout, trackOffersContainer, trackOffersNcv, trackOffersProgressBar, trackOffersRv, trackOffersSwipeRefresh)
        trackOffersRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TrackOffersFragment.adapter
            setHasFixedSize(true)
            // A null item animator turns off the default add, remove and change animations when
            // the list updates.
            itemAnimator = null
        }
        // Attached after the adapter is set and given the same adapter instance that backs the
        // list.
        stickyHeaderDecorator.attachToRecyclerView(trackOffersRv, adapter)
        binding?.trackOffersSwipeRefresh?.setOnRefreshListener(GrowthApprovalFragmentCallback(this, 3))
        // All observers are tied to viewLifecycleOwner, so they are removed with the view and not
        // stacked up when the view is recreated.
        viewModel.itemsData.observe(viewLifecycleOwner, AdsLiveDataObserver(this, 9))
        viewModel.loadingData.observe(viewLifecycleOwner, AdsLifecycleObserver(this, 12))
        viewModel.filterData.observe(viewLifecycleOwner, AdsItemObserver(this, 10))
        viewModel.errorData.observe(viewLifecycleOwner, AdsStateObserver(this, 10))
        // Results posted under this key to the parent fragment manager reach this fragment only
        // while its view is alive.
        parentFragmentManager.setFragmentResultListener("action_track_offer_filter", viewLifecycleOwner, FragmentCallbacks(this, 6))
        promoViewModel?.navigationEvent?.observe(viewLifecycleOwner) { intent -> startActivity(intent) }
        // The first load runs with whatever fetchMode the view model currently holds.
        viewModel.fetchData()
        // Held weakly so the parser does not keep a destroyed fragment in memory.
        viewModel.helper.markdownParser.host = WeakReference(this)
    }

    /**
     * Also called after filters are applied, so a filter change from the bottom sheet reloads in
     * pull-to-refresh mode.
     */
    fun refreshData() {
        viewModel.fetchMode = CustomerIssueMode.PULL_TO_REFRESH
        viewModel.fetchData()
    }

    /**
     * Returns true exactly when the view model reports no more pages.
     */
    override fun hasPendingFilter(): Boolean = !viewModel.hasMorePages
    /**
     * Only the mode is set here; advancing the page is left to the view model.
     */
    override fun onLoadMore() { viewModel.fetchMode = CustomerIssueMode.LOAD_MORE; viewModel.fetchData() }

    override fun onDeepLinkOpened(uri: Uri?, extras: Bundle?) {
        super.onDeepLinkOpened(uri, extras)
        // The URI string is null when no URI was passed.
        AnalyticsEvent2("deeplink_tap", arrayOf("growth_track_offers_page", MerchantPrefs.getResId(), uri?.toString()), highPriority = true).send()
    }

    /**
     * Position and action are ignored; only clickable items do anything.
     */
    override fun onItemAction(item: ListItem?, position: Int, action: String?) {
        if (item is ClickableItem) {
            clickActionHandler.handleClickAction(item.clickAction)
        }
    }

    override fun onRateCardAction(item: RateCardRVData?, action: OfferActionItem?) {
        when (action?.type) {
            "renew_promo", "deeplink" -> PartnerUtils.navigateToDeepLink(this, action?.deepLink?.let { Uri.parse(it) })
            "pause_promo", "resume_promo", "cancel_promo" -> {
                promoFlowActive = true
                // The code follows the action type: resume gives "1", pause gives "2", and cancel,
                // the only other type that reaches this branch, gives "3".
                val request = PromoActionRequest(action?.promoId, when (action?.type) { "resume_promo" -> "1"; "pause_promo" -> "2"; else -> "3" }, null)
                // The title is cleared first and rebuilt once the name and type are set, because
                // the title is computed from both of them.
                promoViewModel?.let {
                    it.actionTitle = null
                    it.promoName = item?.promoName
                }
                promoViewModel?.actionRequest = request
                promoViewModel?.promoType = GrowthUtils.parseType(action?.promoId)
                promoViewModel?.let { it.actionTitle = AppUtils.getPromoActionTitle(it.promoName, it.promoType) }
                // The verification result returns through the OtpVerificationListener callbacks,
                // and the sheet gets its view model from provideViewModel.
                OtpVerificationBottomSheet.newInstance("growth_track_offers_page").show(childFragmentManager, OtpVerificationBottomSheet.TAG)
            }
            "stop_offer" -> {
                // The item's own dialog is preferred over the page-wide one. If both are null no
                // dialog is shown, but the impression event below is still sent.
                val currentDialogData = item?.dialogData ?: viewModel.dialogData
                if (currentDialogData != null) {
                    var gs = ""
                    var orders = ""
                    // A missing key leaves its value empty, and if a key appears twice the later
                    // value wins.
                    item?.keyValues?.forEach {
                        if (it.key == "gross_sales") gs = it.value.orEmpty()
                        else if (it.key == "total_orders") orders = it.value.orEmpty()
                    }
                    val msg = item?.dialogData?.message ?: viewModel.dialogData?.message
                    val spannableMsg = SpannableStringBuilder(msg)
                    // Replaces a placeholder in the message and sets the replacement in the semibold font
                    fun setFontSpan(placeholder: String, replacement: String) {
                        // Only the first occurrence is replaced. For example, in "Made {revenue}
                        // in {total_orders} orders" with gs "500", "{revenue}" at index 5 becomes
                        // "500" and characters 5 to 8 get the semibold span.
                        val index = spannableMsg.indexOf(placeholder)
                        if (index >= 0) {
                            spannableMsg.replace(index, index + placeholder.length, replacement)
                            val okraSemiBold = ResourcesCompat.getFont(ResourceUtils2.mContext, com.application.services.partner.R.font.okra_semibold)
                            val customSpan = CustomTypefaceSpan(okraSemiBold)
                            // Inclusive-exclusive means text inserted right at the start of the
                            // span takes the semibold font, while text added at its end does not.
                            spannableMsg.setSpan(customSpan, index, index + replacement.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    setFontSpan("{revenue}", gs)
                    setFontSpan("{total_orders}", orders)
                    currentDialogData.showDialog(requireContext(), this, 0L, null, false, null, DialogActionHandler(this, item), spannableMsg)
                }
                AnalyticsEvent2("track_offers_dialog_impression", arrayOf("growth_track_offers_page", MerchantPrefs.getResId(), item?.dialogData?.tag ?: viewModel.dialogData?.tag, item?.campaignId), highPriority = true).send()
            }
        }
        val construct = item?.construct
        // Sent for every action, including unrecognised types. The label is the construct text
        // when a construct exists, else the promo name, and the ID is the campaign ID, else the
        // offer ID.
        AnalyticsEvent2("track_offers_action_button_tap", arrayOf("growth_track_offers_page", MerchantPrefs.getResId(), action?.type, if (construct != null) construct.text else item?.promoName, item?.campaignId ?: item?.offerId)).send()
    }

    /**
     * Selecting a filter that is already active does nothing. A new selection resets paging,
     * clears the shown offers and fetches in FILTER mode, so results from the old filter are not
     * mixed in.
     */
    override fun onItemClick(item: ListItem?, position: Int) {
        if (item is ButtonData) {
            val data = item.extraData as? FilterItem
            if (data != null && viewModel.selectedFilter != data.value) {
                val value = data.value
                viewModel.hasMorePages = false
                viewModel.currentPage = 0
                viewModel.offersData.value = null
                viewModel.selectedFilter = value
                viewModel.fetchMode = CustomerIssueMode.FILTER
                viewModel.fetchData()
                AnalyticsEvent2("track_offers_filter_tap", arrayOf("growth_track_offers_page", MerchantPrefs.getResId(), data.filterValue)).send()
            }
        } else if (item is FilterRVData) {
            if (viewModel.selectedFilter == item.filterId) return
            viewModel.hasMorePages = false
            viewModel.currentPage = 0
            viewModel.offersData.value = null
            viewModel.selectedFilter = item.filterId
            viewModel.fetchMode = CustomerIssueMode.FILTER
            viewModel.fetchData()
            AnalyticsEvent2("track_offers_filter_tap", arrayOf("growth_track_offers_page", MerchantPrefs.getResId(), item.title)).send()
        } else if (item is ClickableItem) {
            if (item.clickAction?.title == "open_filter_bottom_sheet") {
                // If the data is not a list, null is passed to the parser.
                val filters = item.clickAction?.data as? List<*>
                viewModel.filterOptions = FilterOptionsParser.parse(filters)
            }
            // Every clickable item is forwarded to the handler, including the one that opens the
            // filter sheet.
            clickActionHandler.handleClickAction(item.clickAction)
        }
    }

    override fun onFiltersApplied(filterKey: String, categoryTitle: String?, isLeaf: Boolean, selectedFilters: List<FilterTypeItem>, listData: List<FilterTypeItem>) {
        // Items whose extra data is not an IdentityConfig map a null key to a null value, and
        // repeated keys keep the last value.
        viewModel.selectedFilterMap = selectedFilters.associate { filterItem -> (filterItem.extraData as? IdentityConfig)?.key to (filterItem.extraData as? IdentityConfig)?.value }
        refreshData()
    }

    /**
     * Filled when the filter sheet is opened from a clickable item in onItemClick.
     */
    override fun getCategoryFilters(): Map<FilterCategory, List<FilterTypeItem>> = viewModel.filterOptions

    override fun getCategories(): List<FilterCategory> = viewModel.filterOptions.keys.toList()

    /**
     * The loading row is a full-width progress bar with no bound data.
     */
    override fun createHolder(context: Context?): ListViewHolder = LoadingViewHolder(ProgressBar(context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
    class LoadingViewHolder(containerView: View) : ListViewHolder(containerView), WindowAttachable {
        override fun bind(item: Any?) {}
        override fun onAttachToWindow() {}
        override fun onDetachFromWindow() {}
    }

    override fun getApiCallData(id: String?): ApiCallActionData? = null

    /**
     * Before any promo action starts, the OTP sheet works with the track-offers view model.
     */
    override fun provideViewModel(): OtpViewModel? = if (promoFlowActive) promoViewModel else viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any running load, then drops the binding so no views are held after destruction.
        viewModel.loadJob?.cancel()
        binding = null
    }
}
