/*
 * Shows one ad campaign's details as a list of rows that AdsCampaignViewModel loads from the
 * fragment arguments. onViewCreated2 builds the adapter and its renderers, observes the
 * ViewModel's LiveData, and then asks for the campaign. Each delivery of rows goes through
 * handleAdsDetailResponse, which fills the list, the three bottom buttons and the support text.
 * Row callbacks all reach the one AdsDetailListener. A trends tap records its row position, and
 * the dialog's choice later comes back through onTrendsFilterChanged. Click actions pass through
 * onClickAction, which handles the campaign update itself and hands anything else to
 * ClickActionHandler; that handler reads the rows stored by the last delivery.
 */
package com.application.services.partner.ads.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.ads.viewmodels.AdsCampaignViewModel
import com.application.services.partner.ads.viewmodels.AdsDeepLinkListener
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.ads.viewmodels.AdsViewModelFactory
import com.application.services.partner.ads.viewrenderers.AdsBillingListener
import com.application.services.partner.ads.viewrenderers.AdsCampaignEventListener
import com.application.services.partner.ads.viewrenderers.AdsStatusVR
import com.application.services.partner.ads.viewrenderers.AdsSummaryVR
import com.application.services.partner.ads.viewrenderers.ChartSectionVR
import com.application.services.partner.ads.viewrenderers.LineChartContainerVR
import com.application.services.partner.ads.viewrenderers.LineChartVR
import com.application.services.partner.ads.viewrenderers.PerformanceChartItemVR
import com.application.services.partner.ads.viewrenderers.TextViewToolTipVR
import com.application.services.partner.ads.viewrenderers.ViewTrendsVR
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.promos.databinding.AdsDetailBinding
import com.application.services.partner.promos.viewrenderers.AdsCampaignItemVR
import com.application.services.partner.promos.viewrenderers.ExpandableItemVR
import com.application.services.partner.screens.valueselection.ValueSelectionView
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconTagRenderer
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionContract
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.CheckChangeListener
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickableItem
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.expandcollapse.NoOpListCallback
import com.application.services.uikit.utils.expandcollapse.toggleAndSubmit
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.buttons.SushiButton

class AdsCampaignDetailFragment : AdsPaymentFragment(), ViewInteractionListener, AdsListInteractions, ValueSelectionView, OtpVerificationBottomSheet.OtpVerificationListener, ClickActionContract {

    /**
     * Adapter position of the last tapped trends row, passed to filterTrends when a filter is
     * chosen; it stays -1 if a filter arrives before any trends row was tapped.
     */
    private var selectedPosition: Int = -1

    /**
     * Lazy, so activity is read on first use rather than at construction, when the fragment is not
     * yet attached; it becomes null if the activity is not a ViewHost.
     */
    private val actionHandler: ClickActionHandler by lazy {
        ClickActionHandler(activity as? ViewHost, this, "ad_campaign_detail_page")
    }
    /**
     * Last filter chosen in the trends dialog; while it is null the dialog preselects the
     * last-seven-days title.
     */
    var trendsFilter: TrendsFilterData? = null


    /**
     * Null before onViewCreated2 and after onDestroyView, so every view access goes through a safe
     * call.
     */
    var binding: AdsDetailBinding? = null
    /**
     * Set in onViewCreated2; otpViewModel falls back to the same provider when it is read earlier.
     */
    var viewModel: AdsCampaignViewModel? = null

    /**
     * Shared by the listener, the observers and handleAdsDetailResponse; it outlives the binding.
     */
    private var adapter: ListAdapter? = null


    /**
     * The argument properties read the keys written by createInstance, once each, on first use.
     */
    private val campaignIdArg: String? by lazy {
        arguments?.getString("campaign_id")
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only when there are no arguments at
     * all.
     */
    private val campaignProductArg: Int? by lazy {
        arguments?.getInt("campaign_product")
    }

    private val campaignStatusArg: String? by lazy {
        arguments?.getString("campaign_status")
    }

    private val requestIdArg: String? by lazy {
        arguments?.getString("request_id")
    }

    private val requestTypeArg: String? by lazy {
        arguments?.getString("request_type")
    }

    /** The tracking page that opened this one: told to load again when the campaign changed here. */
    var onClickAction: AdsActionListener? = null

    private val detailListener = AdsDetailListener()

    /**
     * The single callback object given to every renderer that needs one; the empty overrides do
     * nothing on this page.
     */
    private inner class AdsDetailListener : ListItemListener, DeepLinkHandler, AdsDeepLinkListener, AdsCampaignEventListener, AdsBillingListener, CheckChangeListener {

        override fun onItemClick(item: ListItem, position: Int) {
            // isExpanded is read after toggleAndSubmit, so the tracked value is the state after
            // the tap.
            if (item is ExpandableItemVR) {
                adapter?.toggleAndSubmit(item as ExpandableItem, position, NoOpListCallback)
                AnalyticsEvent2("ad_campaign_details_expand_tap", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), getCampaignId(), item.isExpanded.toString())).track()
            }

            else if (item is ViewTrendsVR) {
                // Stored before the dialog opens, because the chosen filter returns separately
                // through onTrendsFilterChanged.
                selectedPosition = position
                val trendsFilterList = viewModel?.trendsFilterList
                // No dialog opens until the ViewModel has a filter list, but the tap is still
                // tracked.
                if (trendsFilterList != null) {
                    val selectedTrend = trendsFilter?.title ?: getString(R.string.last_seven_days)
                    val dialog = ViewTrendsDialog()
                    dialog.arguments = Bundle().apply {
                        putParcelableArrayList("trends_filter_data", trendsFilterList)
                        putString("trends_selected", selectedTrend)
                    }
                    dialog.show(childFragmentManager, ViewTrendsDialog.TAG)
                }
                AnalyticsEvent2("ad_campaign_details_view_trends_tap", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), getCampaignId())).track()
            }

            else if (item is ClickableItem) item.clickAction?.let { onClickAction(it) }
        }

        // Here position is an index into the item's own buttons, not a row position.
        override fun onButtonClick(item: AdsCuratorItem, position: Int) {
            val buttonConfigs = item.buttonContainer
            // Returns with no effect when the index is out of range or the button has no action
            // type; for example, position 2 with two buttons gives null.
            val actionType = buttonConfigs?.buttons?.getOrNull(position)?.actionType ?: return
            when(actionType) {
                "REDIRECT", "NONE" -> {
                    (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, buttonConfigs.buttons?.getOrNull(position)?.deeplink?.let { Uri.parse(it) }) }
                    AnalyticsEvent2("ad_campaign_deeplink_tap", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), buttonConfigs.buttons?.getOrNull(position)?.deeplink)).track()
                }
                "PAYMENT" -> {
                    AnalyticsEvent2("ad_campaign_retry_payment", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), buttonConfigs.buttons?.getOrNull(position)?.deeplink)).track()
                    // Payment is retried for the tapped item's campaign, which need not be this
                    // page's campaign id.
                    proceedToPayment(item.campaignId, null)
                }
            }
        }



        override fun routeDeepLink(uri: Uri?, bundle: Bundle?) { }

        override fun onPageChanged(position: Int) { }

        override fun onTextAction(item: ListItem, position: Int, action: String?) { }

        override fun isLoginRequired(): Boolean { return false }

        override fun onRetry() { }

        override fun onCampaignItemClick(item: AdsCuratorItem) { }

        // Tracked only when the flag is exactly true; false and null do nothing.
        override fun onPerformanceTap(filter: String?, toBeCheckPerformance: Boolean?) { if (toBeCheckPerformance == true) AnalyticsEvent2("ad_campaign_details_performance_tap", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), filter, getCampaignId())).track() }

        override fun onHelpLinkClick(actionLink: String?) { (activity as? DeepLinkHandler)?.let { PartnerUtils.navigateToDeepLink(it, StringUtils.parseUrl(actionLink)) } }

        override fun onBillingInfoClick(info: AdsBillingClickableInfo) {
            // Only the BOTTOM_SHEET action type opens anything; all other types are ignored.
            if (info.actionType == "BOTTOM_SHEET") {
                AdsBillingInfoBottomSheet.newInstance(info).show(childFragmentManager, AdsBillingInfoBottomSheet.TAG)
            }
        }

        override fun onCheckChanged(buttonView: CompoundButton, position: Int, isChecked: Boolean, item: ListItem) {
            // Tracked before the type check, so it fires for any item, even one that is not a
            // SwitchVR.
            AnalyticsEvent2("ad_campaign_auto_renew_toggle", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), isChecked.toString())).track()
            if (item is SwitchVR) {
                // Each toggle observes the LiveData returned by its own update call. For example,
                // switching on sends 1; a result of false or null sets the item back to unchecked
                // and redraws only that row.
                viewModel?.let { viewModel ->
                    viewModel.updateAutoRenew(getCampaignId(), if (isChecked) 1 else 0)
                        .observe(viewLifecycleOwner) { isUpdated ->
                            // Revert the toggle when the update did not go through
                            if (isUpdated != true) {
                                item.isChecked = !isChecked
                                adapter?.notifyItemChanged(position)
                            }
                        }
                }
            }

        }
    }

    /**
     * Gives ClickActionHandler the rows from the last delivery; the list is empty before the first
     * load.
     */
    override fun getItems(): List<ListItem> { return actionHandler.snippets }

    /**
     * An action titled ad_campaign_details_update is sent to the ViewModel and reported as handled
     * without reaching ClickActionHandler. Null and every other action go to the handler.
     */
    override fun onClickAction(action: ClickAction?): Boolean {
        if (action != null && action.title == "ad_campaign_details_update") {
            viewModel?.updateCampaign(getCampaignId(), action)
            return true
        }
        return actionHandler.handleClickAction(action)
    }

    /**
     * Does nothing when the button or its click action is null.
     */
    override fun showButton(data: ButtonData?) { data?.clickAction?.let { onClickAction(it) } }

    override fun showSelectedValues(selectedValues: Map<String, Set<String>>) {  }

    override fun showClickAction(action: ClickAction?, config: IdentityConfig?) { }

    override fun dismiss() { }

    override fun showRadioItem(item: FilterTypeItem.FilterRadioItem) { }

    override val layoutId: Int get() = R.layout.ads_detail_fragment

    override fun getScreenName(): String = "ad_campaign_detail_page"

    /**
     * Order matters: the binding and ViewModel come first because the adapter, click listeners and
     * observers use them, and the load request is made last, once every observer is in place.
     */
    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        // diyRepository is set only when a DIY home fragment is found.
        getDiyHomeFragment()?.let { diyRepository = AdsDiyRepository.getInstance(it) }
        binding = AdsDetailBinding.bind(view)
        // Scoped to this fragment, so later get calls, such as from otpViewModel, return this same
        // instance.
        viewModel = ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance())).get(AdsCampaignViewModel::class.java)
        binding?.toolbar?.setTitle(getString(R.string.ads_detail))
        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
        binding?.rvAdsDetailList?.run {
            // The renderer list fixes which row types the list can draw; the chart containers get
            // their own nested renderers for the rows inside them.
            this@AdsCampaignDetailFragment.adapter = ListAdapter(
                arrayListOf<ViewRenderer<*, *>>(AdsSummaryVR(detailListener), SpaceVR(), AdsCampaignItemVR(detailListener), DummyViewVR(), TextViewToolTipVR(), SimpleTextViewVR(), TitleVR(null), LineChartContainerVR(detailListener, arrayListOf<ViewRenderer<*, *>>(LineChartVR())), ChartSectionVR(detailListener, arrayListOf<ViewRenderer<*, *>>(PerformanceChartItemVR(detailListener))), AdsStatusVR(detailListener), SwitchIconTagRenderer(detailListener), ButtonVR(detailListener))
            )
            adapter = this@AdsCampaignDetailFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding?.tvSupport?.let { tvSupport ->
            ViewUtils2.setSafeClickListener(tvSupport) {
                // The Boolean from onClickAction is never null, so the FAQ fragment opens only
                // when there is no ViewModel, no support data or no click action.
                viewModel?.supportButtonData?.clickAction?.let { onClickAction(it) } ?: (activity as? BaseActivity)?.openFragment(AdsFAQFragment())
                AnalyticsEvent2("ad_campaign_details_help_tap", arrayOf("ad_campaign_detail_page", AppPreferences.getResId(), AppPreferences.getUserId(), getCampaignId())).track()
            }
        }

        // The second argument is the onClickAction property, the tracking page, not the
        // onClickAction method.
        viewModel?.liveData?.observe(viewLifecycleOwner) { handleAdsDetailResponse(it, onClickAction) }
        viewModel?.showLoaderLiveData?.observe(viewLifecycleOwner) { showLoader(it) }
        // Every error from this ViewModel is shown as fatal, over the rows, with a retry that loads again.
        viewModel?.errorLiveData?.observe(viewLifecycleOwner) { showError(it, setupView = true, isFatal = true, onClickAction) }
        viewModel?.showClickAction?.observe(viewLifecycleOwner) { onClickAction(it) }
        // Redraws every row, for changes the ViewModel made to items already in the list.
        viewModel?.showUpdateUi?.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        // Each tap reads bottomButtons when it happens, so a button always acts on the latest
        // delivery; a missing index does nothing.
        binding?.btn1?.let { ViewUtils2.setSafeClickListener(it) { showButton(viewModel?.bottomButtons?.getOrNull(0)) } }
        binding?.btn2?.let { ViewUtils2.setSafeClickListener(it) { showButton(viewModel?.bottomButtons?.getOrNull(1)) } }
        binding?.btn3?.let { ViewUtils2.setSafeClickListener(it) { showButton(viewModel?.bottomButtons?.getOrNull(2)) } }
        viewModel?.loadCampaignDetail(getCampaignId(), campaignProductArg, requestIdArg, requestTypeArg, campaignStatusArg)
    }

    /**
     * Returns the same AdsCampaignViewModel the page uses, even before onViewCreated2 has stored
     * it.
     */
    override val otpViewModel: OtpViewModel
        get() = viewModel ?: ViewModelProvider(this, AdsViewModelFactory(MerchantApp.getInstance())).get(AdsCampaignViewModel::class.java)

    /**
     * Reports the back press as handled only when a child fragment was popped.
     */
    override fun handleBackPress(): Boolean { return childFragmentManager.popBackStackImmediate() }

    /**
     * A null filter is ignored. Otherwise the choice is stored first, so reopening the dialog
     * preselects it, and then the trends are filtered over the ViewModel's current time range.
     */
    override fun onTrendsFilterChanged(trendsFilterData: TrendsFilterData?) {
        trendsFilterData?.let { filterData ->
            trendsFilter = filterData
            viewModel?.filterTrends(
                getCampaignId(),
                campaignProductArg,
                filterData.dataType,
                viewModel?.startTimestamp,
                viewModel?.endTimestamp,
                selectedPosition
            )
        }
    }

    override fun onDestroyView() {
        // Only the binding is released; the adapter and ViewModel are kept.
        super.onDestroyView()
        binding = null
    }

    fun getCampaignId(): String? { return campaignIdArg }

    /**
     * Shows the campaign's rows and the page's buttons (a button per bottom button, up to three) and
     * support text. Rows that come again (the campaign was changed here, or a retry) tell [listener],
     * the tracking page, to load its list again.
     */
    private fun handleAdsDetailResponse(items: List<ListItem>?, listener: AdsActionListener?) {
        // The refresh is skipped on the first delivery, when the list is still empty. Every later
        // delivery, after an update or a retry, tells the tracking page to reload.
        if (adapter?.currentList?.isNotEmpty() == true) listener?.onRefresh()
        // Kept equal to the shown rows, so ClickActionHandler resolves actions against the same
        // items.
        actionHandler.snippets = items.orEmpty()
        binding?.noContent?.visibility = View.GONE
        binding?.rvAdsDetailList?.visibility = View.VISIBLE
        adapter?.submitList(items)
        val buttons = viewModel?.bottomButtons.orEmpty()
        // For example, two bottom buttons show and bind btn1 and btn2, while btn3 is hidden and
        // bound with null, taking the default type and size.
        listOfNotNull(binding?.btn1, binding?.btn2, binding?.btn3).forEachIndexed { index, button ->
            val data = buttons.getOrNull(index)
            button.visibility = if (data == null) View.GONE else View.VISIBLE
            bindButton(button, data)
        }
        // Hides the whole bar when there are no bottom buttons; if there are more than three, only
        // the first three are shown.
        binding?.buttonContainer?.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
        // The support text changes only when the ViewModel gives one; otherwise the previous text
        // stays.
        viewModel?.supportButtonData?.text?.let { binding?.tvSupport?.text = it }
    }

    private fun showLoader(show: Boolean?) {
        // A null value hides the loader, just as false does.
        binding?.progressContainer?.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    /**
     * Shows a failed load ([status], the no-content view's state) over the page: a campaign the server
     * doesn't have (3) is shown as not available, without a retry, and [listener] loads its list again;
     * any other state has a retry ([setupView]: it loads the page again). A fatal error hides the rows
     * and buttons.
     */
    private fun showError(status: Int?, setupView: Boolean, isFatal: Boolean, listener: AdsActionListener?) {
        // Does nothing once the view is gone.
        val noContent = binding?.noContent ?: return
        if (isFatal) {
            binding?.rvAdsDetailList?.visibility = View.GONE
            binding?.buttonContainer?.visibility = View.GONE
        }
        if (status == 3) {
            noContent.setState(status, getString(R.string.campaign_details_not_available))
            listener?.onRefresh()
        } else {
            // The retry ignores the int it is given; without setupView the state has no retry.
            noContent.setState(status, listener = if (setupView) { _: Int -> DetailRetryAction(this).invoke() } else null)
        }
    }

    companion object {
        /**
         * Writes the keys that the lazy argument properties read back.
         */
        fun createInstance(campaignId: String?, campaignProductId: Int, campaignStatus: String?, requestId: String?, requestType: String?): AdsCampaignDetailFragment {
            return AdsCampaignDetailFragment().apply { arguments = Bundle().apply {
                putString("campaign_id", campaignId)
                putInt("campaign_product", campaignProductId)
                putString("campaign_status", campaignStatus)
                putString("request_id", requestId)
                putString("request_type", requestType) } }
        }

        /**
         * JvmStatic lets Java callers use it without the Companion reference.
         */
        @JvmStatic
        fun bindButton(button: SushiButton, data: ButtonData?) {
            ViewUtils2.setTextData(button, TextData(data?.text))
            // A null button or a missing value falls back to type 0 and dimension 1.
            button.setButtonType(data?.type ?: 0)
            button.setButtonDimension(data?.buttonSize ?: 1)
        }
    }
}
