/*
 * Shows the details of a pending-approval ad as a list, with terms checkbox and up to two action
 * buttons. onViewCreated2 binds the layout, wires the views and registers observers. It then
 * passes the parcelable details from the arguments to the view model, sends an impression event,
 * derives a tracking id and starts loading. Every state emission is rendered in full by updateUI.
 * Several LiveData streams carry one-off events that lead to navigation, payment flows, dialogs or
 * closing the screen. The binding exists only between onViewCreated2 and onDestroyView, so all
 * rendering goes through null-safe binding access.
 */
package com.application.services.partner.base.approval.addetail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R as PartnerR
import com.application.services.partner.ads.view.AdClickListener
import com.application.services.partner.ads.view.AdsPaymentFragment
import com.application.services.partner.ads.viewmodels.AdsDiyRepository
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.base.approval.ButtonDataBinder
import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import com.application.services.partner.promos.databinding.GrowthApprovalAdDetailBinding
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setDebouncedClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

class GrowthApprovalAdDetailFragment : AdsPaymentFragment(),
    OtpVerificationBottomSheet.OtpVerificationListener {

    /**
     * Created lazily with requireContext(), so the first access must happen while the fragment is
     * attached. The adapter and otpViewModel share this same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext()))[GrowthApprovalAdDetailViewModel::class.java]
    }

    /**
     * Inside with(viewModel), this is the view model, so the title, two-text and button renderers
     * report interactions to it.
     */
    private val adapter by lazy {
        with(viewModel) {
            ListAdapter(
                arrayListOf(
                    TitleVR(this),
                    LineSeparatorVR(),
                    TwoTextHorizontalVR(this),
                    ButtonVR(this)
                )
            )
        }
    }

    override val otpViewModel: OtpViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.fragment_growth_approval_ad_detail

    override fun getScreenName(): String = "growth_approval_ad_detail_screen"

    /**
     * Returns null before the binding exists and after onDestroyView clears it.
     */
    override fun getContentView(): View? = binding?.progressContainer

    private var binding: GrowthApprovalAdDetailBinding? = null

    override fun onViewCreated2(view: View, savedInstanceState: Bundle?) {
        binding = GrowthApprovalAdDetailBinding.bind(view)
        // The non-null assertion holds because binding was assigned on the previous line. Both
        // action buttons are optional in the layout, and each routes clicks through handleAction
        // to onActionSelected.
        with(binding!!) {
            root.setOnClickListener(AdDetailClickListener())
            setupToolbar(toolbar)
            setupRecyclerView(rvAdDetails)
            setupTncViews(checkboxTnc, tvTnc)
            btnAction1?.setDebouncedClickListener(::handleAction)
            btnAction2?.setDebouncedClickListener(::handleAction)
        }

        // Falls back to this fragment when paymentFragment() returns null.
        diyRepository =
            AdsDiyRepository.create(this.paymentFragment() ?: this)

        val owner = viewLifecycleOwner
        // Collection stops when the view drops below STARTED and starts again on return, so
        // updateUI receives the current state again after the screen comes back.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { updateUI(it) }
            }
        }
        viewModel.singleEvent.observe(viewLifecycleOwner, ::handleSingleEvent)
        viewModel.liveEvent.observe(viewLifecycleOwner, ::handleLiveEvent)
        viewModel.liveEvent2.observe(viewLifecycleOwner, ::handleLiveEvent2)
        viewModel.liveEvent3.observe(viewLifecycleOwner, ::handleLiveEvent3)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)

        // The impression event is sent only when details were passed. Its third value is null when
        // selectedRequests is null; otherwise the ids are joined with ", ", so ids 12 and 34 give
        // "12, 34".
        val adDetails = arguments?.getParcelable<PendingApprovalAdDetailsModel>(
            ARG_AD_DETAILS
        )?.also { details ->
            AnalyticsEvent2(
                "screen_impression",
                arrayOf(
                    "growth_approval_ad_detail_screen",
                    AppPreferences.getResId(),
                    details.selectedRequests?.map { it.id }?.joinToString()
                ),
                highPriority = true
            ).send()
        }
        viewModel.adDetails = adDetails
        // The tracking id is built from the same joined ids, which are empty when no details were
        // passed.
        viewModel.trackingId = AppUtils.generateHash(
            "7",
            adDetails?.selectedRequests?.map { it.id }?.joinToString().orEmpty()
        )
        // Runs in viewModelScope, so the load outlives this view. Because it is launched from
        // onViewCreated2, it runs again each time the view is recreated.
        viewModel.viewModelScope.launch {
            viewModel.loadAdDetails(adDetails)
        }
    }

    /**
     * Renders the whole snapshot on every emission, so each view reflects only the latest state
     * and no earlier one.
     */
    private fun updateUI(uiState: GrowthApprovalAdDetailState) = with(uiState) {
        binding?.toolbar?.title = pageTitle
        adapter.setData(uiList)
        updateActionButtons(actionButtons)
        showLoading(isLoading)
        updateContentVisibility(uiList)
        updateTnc(tncIsChecked, tncText)
    }

    private fun handleSingleEvent(event: Event) {
        when (event) {
            is NavigationEvent -> navigateToRoute(event.route)
        }
    }

    /**
     * Both campaign events call proceedToPayment with the same "growth_approval_page" source and
     * wrap the original event in ProcessCampaignEvent. They differ only in secondary versus
     * primary plan detail.
     */
    private fun handleLiveEvent(event: Event) {
        when (event) {
            is ProceedToPaymentEvent ->
                proceedToPayment(
                    event.selectedCampaign,
                    event = ViewSecondaryPlanDetailEvent("growth_approval_page", ProcessCampaignEvent(event))
                )

            is SetupPaymentForActivationEvent -> setupPaymentForActivation(event.rechargeRequest)

            is TransactionInitProcessingEvent ->
                proceedToPayment(
                    event.selectedCampaign,
                    event = ViewPrimaryPlanDetailEvent("growth_approval_page", ProcessCampaignEvent(event))
                )

            is OpenListingRechargeEvent -> openListingRechargePage(event.adsPaymentBottomSheetData)
            is ViewErrorEvent -> showErrorWithRetry(event.message, event.retryAction, event.actionType, event.openNewPage)

            is NavigationTrackingEvent -> navigateToRoute(event.trackingData.url)
        }
    }

    private fun handleLiveEvent2(event: Event) {
        when (event) {
            is OpenDialogEvent -> event.openDialog()
        }
    }

    private fun handleLiveEvent3(event: Event) {
        when (event) {
            is CloseScreenEvent -> dismissScreen()
        }
    }

    private fun handleEvent(event: Event) {
        if (event is UpdateFlowEvent) updateFlowType(event.flowType)
    }

    /**
     * The key comes from the tag that ButtonDataBinder set from actionType. The first dialogData
     * entry with an equal tag is posted to dialogEvent. Because let returns Unit here,
     * showError(key) runs only when there are no details, no dialogData or no match. A tag that is
     * not a String gives a null key.
     */
    private fun onActionSelected(
        view: View
    ) = with(viewModel) {
        val key = view.tag as? String
        adDetails?.dialogData?.find { it.tag == key }?.let {
            dialogEvent.value = it
        } ?: showError(key)
    }

    /**
     * With two or more buttons, the first goes to btnAction2 and the second to btnAction1, and any
     * extra buttons are dropped. One button goes to btnAction1 and hides btnAction2, and an empty
     * list hides both.
     */
    private fun updateActionButtons(buttons: List<ButtonData>) {
        if (buttons.size > 1) {
            ButtonDataBinder.bindButton(binding?.btnAction2, buttons[0])
            ButtonDataBinder.bindButton(binding?.btnAction1, buttons[1])
        } else {
            ButtonDataBinder.bindButton(binding?.btnAction1, buttons.getOrNull(0))
            ButtonDataBinder.bindButton(binding?.btnAction2, null)
        }
    }

    /**
     * An empty list hides the RecyclerView and shows ncv, and a non-empty list does the reverse.
     */
    private fun updateContentVisibility(uiList: List<ListItem>) {
        val isContentEmpty = uiList.isEmpty()
        binding?.rvAdDetails?.isGone = isContentEmpty
        binding?.ncv?.isVisible = isContentEmpty
    }

    private fun showLoading(isLoading: Boolean) {
        binding?.progressContainer?.isVisible = isLoading
    }

    private fun setupToolbar(toolbar: Toolbar?) {
        toolbar?.run {
            // The icon is loaded through ResourceUtils2.mContext and its theme, not the fragment's
            // context.
            navigationIcon = ResourceUtils2.mContext.resources.getDrawable(
                PartnerR.drawable.ic_back_arrow,
                ResourceUtils2.mContext.theme
            )
            setNavigationOnClickListener(AdClickListener(this@GrowthApprovalAdDetailFragment, 3))
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GrowthApprovalAdDetailFragment.adapter
            setHasFixedSize(true)
        }
    }

    /**
     * Kind 0 makes CheckedChangeHandler write the box's value into tncIsChecked.
     * LinkMovementMethod makes links inside tncText clickable.
     */
    private fun setupTncViews(checkbox: CheckBox?, tvTnc: SushiTextView?) {
        checkbox?.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        tvTnc?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateTnc(isChecked: Boolean, text: CharSequence?) {
        // CompoundButton fires its listener only when the value changes. The handler then writes
        // the same value back, and a MutableStateFlow does not re-emit an equal state.
        binding?.checkboxTnc?.isChecked = isChecked
        binding?.tvTnc?.text = text
    }

    override fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    private fun handleAction(view: View) = onActionSelected(view)

    private fun dismissScreen() { closeFragment() }

    /**
     * Clears the movement method and drops the binding after super, so later updateUI calls leave
     * the views untouched through binding?.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.tvTnc?.movementMethod = null
        binding = null
    }

    companion object {
        /**
         * Key under which the caller supplies the PendingApprovalAdDetailsModel that
         * onViewCreated2 reads.
         */
        private const val ARG_AD_DETAILS = "arg_ad_details"
    }
}
