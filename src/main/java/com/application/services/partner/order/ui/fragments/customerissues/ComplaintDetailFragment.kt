/*
 * Shows one order's customer complaint and lets the partner respond to it with a refund, a
 * dismissal or a reason. onCreate reads the order id and source screen from the arguments.
 * onViewCreated creates CustomerIssuesVM, wires the list adapter and calls loadComplaintDetails.
 * buildUI fills the header, the curated list and the action buttons from an OrderItem, and
 * onFeedbackReceived calls it again after feedback is sent. Taps on buttons and list rows open
 * bottom sheets, media viewers or deep links and send analytics events. The last OrderItem stays
 * in orderItem for later taps, and onDestroyView drops the binding, so later view work returns
 * early.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.StyledText
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.FragmentComplaintDetailBinding
import com.application.services.partner.order.models.ComplaintFeedbackData
import com.application.services.partner.order.ui.fragments.ComplaintDetailsObserver
import com.application.services.partner.order.ui.fragments.FragmentCallbackHandler
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.ui.fragments.OrderFragmentCallbacks
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.fragments.RefreshResultListener
import com.application.services.partner.order.ui.fragments.RefundResultObserver
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRenderer
import com.application.services.partner.order.ui.viewrenderers.ComplaintItemRenderer
import com.application.services.partner.order.ui.viewrenderers.OrderCardData
import com.application.services.partner.order.viewmodels.ExtraRiderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ChargeInfoDialog
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.SupportIssueInteraction
import com.application.services.partner.ui.viewmodels.DashboardViewModel
import com.application.services.partner.ui.viewrenderers.ChargeVRModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TagTextVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.UriUtils
import com.application.services.partner.utils.logException
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setSafeClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the list row listener, the order provider for its rows and sheets, and a deep link
 * handler that keeps links aimed at this same screen.
 */
class ComplaintDetailFragment : BaseFragment(), ListItemListener, OrderProvider, DeepLinkHandler, SupportIssueInteraction {

    /**
     * Created in onViewCreated, so it is null before the view exists and getResId falls back to
     * preferences until then.
     */
    var viewModel: CustomerIssuesVM? = null
    var binding: FragmentComplaintDetailBinding? = null
    var adapter: ListAdapter? = null
    /**
     * Last order rendered by buildUI, or null until the first load; charge rows, getOrderItem and
     * resetButtons read it.
     */
    var orderItem: OrderItem? = null

    /**
     * Empty until onCreate reads the "order_id" argument, and it stays empty when that argument is
     * missing.
     */
    var orderId: String = ""
    var sourceScreen: String = ""
    var interactionListener: SupportIssueInteraction? = null

    /** The orders tab that opened the page (it sets itself here). */
    var listener: OrderFragmentCallbacks? = null
    /**
     * Receives every deep link that routeDeepLink does not keep, and is also handed to the
     * feedback dialog.
     */
    var deeplinkRouter: DeepLinkHandler? = null

    /**
     * Prefers the view model's resId, which onViewCreated may override from the "res_id" argument,
     * and otherwise reads the stored preference.
     */
    fun getResId(): String {
        return viewModel?.resId ?: AppPreferences.getResId()
    }

    /**
     * Cancelled by resetButtons and released in onDestroyView, so no animation callback outlives
     * the view.
     */
    var progressAnimator: ValueAnimator? = null

    /**
     * Built once, so every registration for the "refresh" result in onItemClick passes the same
     * listener instance.
     */
    private val refreshListener = RefreshResultListener(this, 4)

    /**
     * Drops links to the complaint-details screen and forwards all others. An app link whose host
     * is complaint-details ends here. So does a portal web link whose second path segment is
     * complaint-details. Any other link goes to deeplinkRouter.
     */
    override fun routeDeepLink(uri: Uri?, extras: Bundle?) {
        if (uri == null) return

        val segments = uri.pathSegments
        val isPortalHost = uri.host.equals("www.partner-portal.example", ignoreCase = true)

        // Web links carry the screen name in the second path segment
        val index = if (isPortalHost) 1 else 0

        val host = UriUtils.getDeeplinkHost(uri)
        // getOrNull gives null when the chosen segment is missing, for example a portal link with
        // a single path segment.
        val path = if (segments.isNotEmpty()) segments.getOrNull(index) else null

        if (path == "complaint-details" || host == "complaint-details") return

        // When no router was set, the link is dropped without any notice.
        deeplinkRouter?.routeDeepLink(uri, extras)
    }

    companion object {
        /**
         * Writes the keys that later code reads: onCreate reads order_id and arg_source_screen,
         * onViewCreated reads res_id, and buildUI reads res_name from the nested extra_args
         * bundle, which may be null.
         */
        fun newInstance(
            arguments: Bundle? = null,
            orderId: String,
            sourceScreen: String,
            resId: String,
        ) =
            ComplaintDetailFragment().apply {
                this.arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("arg_source_screen", sourceScreen)
                    putBundle("extra_args", arguments)
                    putString("res_id", resId)
                }
            }
    }

    /**
     * Lazy and backed by requireActivity, so the first read must happen while attached;
     * onFeedbackReceived reads it before it presses back.
     */
    private val dashboardViewModel: DashboardViewModel? by lazy {
        DashboardViewModel.getInstance(requireActivity())
    }

    /**
     * Dispatches on the row's type. Types not listed here are ignored.
     */
    override fun onItemClick(item: ListItem?, position: Int) {
        when (item) {
            is OrderCardData -> {
                // Stored in the view model because buildUI passes orderCardExpanded to the
                // curator, so a rebuilt list keeps the card open or closed. Only expanding sends
                // an event.
                viewModel?.orderCardExpanded = item.isExpanded
                if (item.isExpanded) {
                    AnalyticsEvent(
                        "ci_order_card_expand",
                        arrayOf("complaint_details_screen", getResId(), orderId)
                    ).send()
                }
            }
            is ChargeVRModel -> {
                // Nothing opens when no order is loaded yet or the view model has no breakup for
                // this charge key.
                val breakupInfo = orderItem?.orderItemViewModel?.getBreakupInfo(item.key)
                if (breakupInfo != null) {
                    ChargeInfoDialog(requireContext(), breakupInfo).show()
                }
            }
            is TextData -> {
                // The click action's title serves as the action name here; every other text row is
                // handled as a deep link.
                if (item.clickAction?.title == "open_reason_select_bottom_sheet") {
                    // Without a String tab id no navigation happens, but the refresh listener
                    // below is still registered.
                    val tabId = item.extraData as? String
                    if (tabId != null) {
                        (activity as? DeepLinkHandler)?.let { handler ->
                            val typeVal = item.clickAction?.value
                            // For example, tab id t1, value v and position 3 give
                            // raise-concern?tabId=t1&type=v&position=3. A null value is written as
                            // the text null by the string template.
                            PartnerUtils.navigateToDeepLink(
                                handler,
                                Uri.parse("partner-app://raise-concern?tabId=$tabId&type=$typeVal&position=$position")
                            )
                        }
                    }

                    // Registered on the activity's fragment manager and tied to this view's
                    // lifecycle. Registering again under "refresh" replaces the earlier listener,
                    // and onDestroyView clears it.
                    activity?.supportFragmentManager?.setFragmentResultListener(
                        "refresh",
                        viewLifecycleOwner,
                        refreshListener
                    )
                } else {
                    // extraData is read as a deep link string. Only links with the partner-app
                    // scheme, matched without regard to case, are passed on; any other link or a
                    // failed parse hands null to navigateToDeepLink.
                    val deeplink = item.extraData as? String
                    val deeplinkUri = deeplink?.let { UriUtils.parseUri(it) }

                    // The nullable String equals gives false when the URI or its scheme is null.
                    val isAppScheme = deeplinkUri?.scheme.equals("partner-app", ignoreCase = true)

                    val uriToNavigate = if (isAppScheme) deeplinkUri else null

                    (activity as? DeepLinkHandler)?.let { handler ->
                        PartnerUtils.navigateToDeepLink(handler, uriToNavigate)
                    }
                }
            }
            is SingleImageData -> {
                // The row carries the whole media list, and the click position picks the tapped
                // entry from it.
                val media = item.mediaList as? List<SingleImageData>
                val data = media?.getOrNull(position)
                // Only entries typed VIDEO with a URL play fullscreen, with autoplay and streaming
                // on. Everything else, including a video with no URL, opens the gallery.
                if (data?.type == "VIDEO" && data.url != null) {
                    val intent = Intent(activity, VideoFullscreenActivity::class.java)
                    val b = Bundle()

                    b.putParcelable(
                        "video_data",
                        VideoData(
                            url = UriUtils.sanitizeUrl(data.url),
                            autoPlay = true,
                            isStreamingUrl = true
                        )
                    )
                    intent.putExtras(b)
                    startActivity(intent)
                } else {
                    (activity as? BaseActivity)?.let { baseActivity ->
                        val urlList = media?.mapNotNull { it.url } ?: emptyList()
                        baseActivity.replaceFragmentWithAnimation(
                            GalleryFragment.newInstance(urlList, position, media)
                        )
                    }
                }
                // Sent for both the video and the gallery path, with the user id from preferences.
                AnalyticsEvent(
                    "ci_image_expand_click",
                    arrayOf(orderId, getResId(), AppPreferences.getUserId())
                ).send()
            }
        }
    }

    /**
     * Cancels the animator and strips its listeners so no callback reaches released views. Nulling
     * the binding makes buildUI and resetButtons return early, and clearing the activity-level
     * "refresh" listener undoes the registration from onItemClick.
     */
    override fun onDestroyView() {
        progressAnimator?.cancel()
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.removeAllListeners()
        progressAnimator = null
        binding = null
        activity?.supportFragmentManager?.clearFragmentResultListener("refresh")
        super.onDestroyView()
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys default to empty strings rather than null.
            orderId = it.getString("order_id", "")
            sourceScreen = it.getString("arg_source_screen", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is bound to the inflated root and kept until onDestroyView sets it back to
        // null.
        return inflater.inflate(R.layout.fragment_complaint_detail, container, false).also {
            binding = FragmentComplaintDetailBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model, with its expanded state, serves a
        // recreated view.
        viewModel =
            ViewModelProvider(this, ExtraRiderViewModelFactory(requireContext()))[CustomerIssuesVM::class.java]
        // Only a non-blank res_id overrides the view model's value; otherwise getResId keeps its
        // existing source.
        this.arguments?.getString("res_id")?.takeIf { it.isNotBlank() }?.let { name ->
            viewModel?.resId = name
        }

        // The adapter can show only rows that one of these renderers handles; the two complaint
        // renderers report clicks back to this fragment.
        val renderers = arrayListOf<ViewRenderer<out ListItem, out RecyclerView.ViewHolder>>(
            SimpleTextViewVR(),
            TwoTextIconVR(),
            TagTextVR(),
            ComplaintDetailRenderer(this),
            ComplaintItemRenderer(this),
            SpaceVR()
        )

        adapter = ListAdapter(renderers)

        binding?.rvComplaintDetail?.apply {
            setHasFixedSize(true)
            // Qualified because inside apply the bare name adapter would mean the RecyclerView's
            // own property.
            adapter = this@ComplaintDetailFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // The load is asynchronous, so the event below reads orderItem as it is now: null on the
        // first view, or the last loaded order when the view is recreated.
        loadComplaintDetails()
        AnalyticsEvent(
            "ci_order_card_impression",
            arrayOf(
                sourceScreen,
                getResId(),
                orderId,
                orderItem?.serviceRecovery?.customerIssue?.status?.state
            )
        ).send()
    }

    /**
     * Renders the returned order when there is one, then stops if the page is detached. With
     * messages it shows the feedback sheet and stays. Without them it shows any dialog and leaves
     * the page. In both cases it refreshes the dashboard orders and posts the current orderItem,
     * which may be the earlier one.
     */
    override fun onFeedbackReceived(items: FeedbackResponse?) {
        items?.orderItem?.let {
            orderItem = it
            buildUI(it)
        }

        val activity = activity ?: return
        // Read while the page is attached: the back press below can detach it.
        val dashboard = dashboardViewModel
        val responsePageData = items?.messages

        if (!responsePageData.isNullOrEmpty()) {
            showFeedbackSheet(
                items.dialogData,
                responsePageData,
                ResourceUtils2.mContext.resources.getString(R.string.feedback_shared)
            )
        } else {
            items?.dialogData?.showDialog(activity, deeplinkRouter)
            activity.onBackPressed()
        }

        dashboard?.refreshOrders()
        dashboard?.orderUpdatedEvent?.value = orderItem
    }

    /**
     * Sends the refund request only while the page is resumed; otherwise it makes no request and
     * returns null. The result is observed on the view lifecycle and also returned to the caller.
     */
    override fun initiateRefund(
        optionType: String?,
        optionId: Int?,
        amount: Float?,
        percentage: Float?,
        reasonId: Int?,
        reason: String?,
        comment: String?,
        source: String?
    ): LiveData<*>? {
        var refundLiveData: LiveData<*>? = null
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            refundLiveData = viewModel?.giveRefund(
                optionType,
                optionId,
                true,
                amount,
                percentage,
                reasonId,
                reason,
                comment,
                source
            )
            refundLiveData?.observe(viewLifecycleOwner, RefundResultObserver(this, 6))
        }
        return refundLiveData
    }

    /**
     * Fills the sheet data with fallbacks: a missing subtitle or image becomes an empty string,
     * the button text and link come from the primary button and then the secondary one, and a
     * missing text becomes empty while a missing link stays null.
     */
    fun showFeedbackSheet(
        displayMessage: DialogData?,
        pageData: List<StyledText>,
        title: String,
    ) {
        val feedbackData = ComplaintFeedbackData(
            title = title,
            subtitle = displayMessage?.subtitle ?: "",
            imageUrl = displayMessage?.imageUrl ?: "",
            backgroundImageUrl = displayMessage?.backgroundImageUrl,
            buttonText = displayMessage?.primaryButton?.text ?: displayMessage?.secondaryButton?.text ?: "",
            buttonUrl = displayMessage?.primaryButton?.deeplink ?: displayMessage?.secondaryButton?.deeplink,
            pageData = pageData
        )

        // Listens on the child fragment manager, where the sheet below is shown, and not on the
        // activity manager used in onItemClick.
        childFragmentManager.setFragmentResultListener("refresh", viewLifecycleOwner, FragmentCallbackHandler(this, 2))

        val sheetFragment = ComplaintActionFeedbackBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("arg_feedback_data", feedbackData)
            }
        }

        sheetFragment.show(
            childFragmentManager,
            ComplaintActionFeedbackBottomSheet.TAG
        )
    }

    /**
     * Stores the order even when there is no view, then returns. Each call resets the header,
     * list, visibility and click listeners, and a new listener replaces the old one, so calling it
     * again is harmless.
     */
    fun buildUI(orderItem: OrderItem) {
        this.orderItem = orderItem
        val bind = binding ?: return
        val serviceRecovery = orderItem.serviceRecovery
        val customerIssueViewModel = serviceRecovery?.customerIssue
        // Only the first refund option is used, for the amount shown while refunding.
        val offered = serviceRecovery?.refundOptions?.firstOrNull()

        bind.ivBack.setSafeClickListener {
            activity?.onBackPressed()
        }
        val title = customerIssueViewModel?.status?.title
        bind.tvRefundQuestion.text = title
        val btnText = ResourceUtils2.mContext.resources.getString(
            com.application.services.partner.R.string.give_refund_text
        )

        bind.btnPositive.text = btnText

        // Complaint date is shown as "dd MMM", empty when it can't be parsed
        val complaintDate = viewModel?.let { vm ->
            try {
                customerIssueViewModel?.createdAt
                    ?.takeIf { it.isNotBlank() }
                    ?.let { vm.serverDateFormat.parse(it) }
                    ?.let { SimpleDateFormat("dd MMM", Locale.getDefault()).format(it) }
            } catch (e: ParseException) {
                CustomerIssuesVM.TAG.logException(e, "Error occured")
                null
            } catch (e: Exception) {
                CustomerIssuesVM.TAG.logException(e, "Error occured")
                null
            }
        } ?: ""

        bind.tvOrderTime.text = ResourceUtils2.mContext.resources.getString(
            R.string.order_id_and_date,
            orderItem.id,
            complaintDate
        )

        // The restaurant name comes from the nested extra_args bundle given to newInstance.
        arguments?.getBundle("extra_args")?.let {
            val resName = it.getString("res_name")
            binding?.tvToolbarSubtitle?.setTextOrHide(resName)
        }

        // Runs in the view lifecycle scope, so the work stops when the view is destroyed. A null
        // view model submits a null list.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter?.let { listAdapter ->
                listAdapter.submitList(
                    viewModel?.let {
                        it.getDetailsCurator().curate(
                            requireContext(),
                            it.orderCardExpanded,
                            orderItem,
                            it.viewModelScope
                        )
                    }
                )
            }
        }

        // Shown when the order's view model asks for the refund group or the complaint state is
        // FEEDBACK_SUBMITTED.
        bind.grpRefund.visibility = if (
            orderItem.orderItemViewModel.showRefundGroup ||
            orderItem.serviceRecovery?.customerIssue?.status?.state == "FEEDBACK_SUBMITTED"
        ) View.VISIBLE else View.GONE
        // Each render hides the progress group, but it does not bring back the button group that
        // the refund tap hid.
        bind.grpProgressbar.visibility = View.GONE

        bind.tvCancel.setSafeClickListener {
            resetButtons()
            AnalyticsEvent(
                "ci_cancel_refund",
                arrayOf(sourceScreen, getResId(), orderId, "order_card")
            ).send()
        }

        // Invalid color strings make Color.parseColor throw; the error is logged and the button
        // keeps its current color.
        val merchantConfig = AppPreferences.getCustomerIssueOptions()

        merchantConfig?.apply {
            bind.btnPositive.apply {
                positiveOption?.color?.takeIf { it.isNotBlank() }?.let {
                    try {
                        setButtonColor(Color.parseColor(it))
                    } catch (e: Exception) {
                        "MerchantLogger".logException(e, "Error occured")
                    }
                }
            }

            // Set even when the option or its text is null.
            bind.btnNegative.text = negativeOption?.text

            negativeOption?.let { buttonConfig ->
                bind.btnNegative.apply {
                    buttonConfig.color?.takeIf { it.isNotBlank() }?.let {
                        try {
                            setButtonColor(Color.parseColor(it))
                        } catch (e: Exception) {
                            "MerchantLogger".logException(e, "Error occured")
                        }
                    }
                }
            }
        }
        // True only when refundAllowed is exactly true, while feedback eligibility counts null as
        // eligible. For example, refundAllowed null with feedbackEligible null gives false and
        // true.
        val refundGiven = customerIssueViewModel?.refundAllowed == true
        val feedbackEligible = customerIssueViewModel?.feedbackEligible != false

        // When a refund is allowed, the buttons give way to the progress group and the text shows
        // the first option's amount, or an empty amount. The progress runnable is posted to the
        // bar's queue, so it runs after the current frame. Otherwise the refund sheet opens.
        bind.btnPositive.setSafeClickListener {
            if (refundGiven) {
                bind.grpButtons.visibility = View.GONE
                bind.grpProgressbar.visibility = View.VISIBLE
                val valueText = offered?.amountText ?: ""
                val refundText = ResourceUtils2.mContext.resources.getString(R.string.refunding, valueText)
                bind.tvRefundQuestion.text = refundText
                bind.pbRefund.post(RefundProgressRunnable(this, customerIssueViewModel, offered))

                AnalyticsEvent(
                    "ci_give_refund",
                    arrayOf(sourceScreen, getResId(), orderId)
                ).send()

            } else {
                (OrderRefundBottomSheet.Factory.newInstance(
                    orderId,
                    "CustomerIssuesFragment",
                    "screen_type_customer_complaints",
                    false,
                    getResId()
                )).show(childFragmentManager, "OrderRefundBottomSheet")

                AnalyticsEvent(
                    "cc_dismiss_clicked",
                    arrayOf(
                        getResId(),
                        orderId,
                        bind.javaClass.simpleName,
                        refundGiven.toString(),
                        sourceScreen
                    )
                ).send()
            }
        }

        // A refund plus eligibility opens the refund sheet when the remote flag is on, and the
        // help sheet when it is off. Any other case opens reason selection.
        bind.btnNegative.setSafeClickListener {
            if (refundGiven && feedbackEligible) {
                if (RemoteConfigFlags.isRefundSheetEnabled()) {
                    (OrderRefundBottomSheet.Factory.newInstance(
                        orderId = orderItem.id,
                        openedFrom = this.javaClass.simpleName,
                        screenType = "screen_type_customer_complaints",
                        resId = getResId()
                    )).show(childFragmentManager, "OrderRefundBottomSheet")
                    AnalyticsEvent(
                        "cc_dismiss_clicked",
                        arrayOf(
                            getResId(),
                            orderId,
                            bind.javaClass.simpleName,
                            refundGiven.toString(),
                            "order_details_screen"
                        )
                    ).send()
                } else {
                    (NeedHelpBottomSheet.newInstance(orderId, sourceScreen)).show(childFragmentManager, NeedHelpBottomSheet.TAG)

                    AnalyticsEvent(
                        "ci_no_refund",
                        arrayOf(
                            "complaint_details_screen",
                            getResId(),
                            orderId,
                            orderItem.creator?.type,
                            sourceScreen
                        )
                    ).send()
                }
            } else {
                (ReasonSelectionBottomSheet.newInstance(orderItem.id, bind.javaClass.simpleName))
                    .show(childFragmentManager, ReasonSelectionBottomSheet.REASON_SELECTION_BOTTOM_SHEET_TAG)

                AnalyticsEvent(
                    "cc_reasons_clicked",
                    arrayOf(
                        "complaint_details_screen",
                        getResId(),
                        orderId,
                        orderItem.creator?.type,
                        FragmentComplaintDetailBinding::class.java.simpleName,
                        sourceScreen
                    )
                ).send()
            }
        }
    }

    /**
     * Ignores the id and returns the last rendered order, or null before the first load.
     */
    override fun getOrderItem(id: String?): OrderItem? {
        return orderItem
    }

    /**
     * Acts only on complaint rows. Inside the let blocks, orderId is the row's id and shadows the
     * field.
     */
    override fun onActionSelected(item: ListItem?, position: Int, actionId: String?) {
        if (item is ComplaintDetailRVData) {
            when (actionId) {
                "partial_refund" -> {
                    item.orderId?.let { orderId ->
                        (OrderRefundBottomSheet.Factory.newInstance(
                            orderId = orderId,
                            openedFrom = "CustomerIssuesFragment",
                            screenType = "screen_type_customer_complaints",
                            resId = getResId()
                        )).show(childFragmentManager, "OrderRefundBottomSheet")

                        // Sent only when the row has an order id, together with the row's
                        // category.
                        AnalyticsEvent(
                            "ci_view_all_options_tap",
                            arrayOf(
                                "complaint_screen",
                                getResId(),
                                orderId,
                                item.category,
                                "ComplaintDetailFragment"
                            )
                        ).send()
                    }
                }

                "open_order_details" -> {
                    item.orderId?.let { orderId ->
                        (activity as? BaseActivity)?.replaceFragmentWithAnimation(
                            OrderDetailFragment.newInstance(orderId = orderId)
                        )
                    }

                    // Sent even when the row has no order id, and it uses the fragment's orderId
                    // field, not the row's.
                    AnalyticsEvent(
                        "cc_order_details_clicked",
                        arrayOf(getResId(), orderId, "ComplaintDetailFragment")
                    ).send()
                }
            }
        }
    }

    /**
     * Undoes the refund tap: it stops the animator, shows the buttons again and restores the
     * status title. It does nothing once the view is gone.
     */
    fun resetButtons() {
        val bind = binding ?: return

        progressAnimator?.cancel()
        bind.grpButtons.visibility = View.VISIBLE
        bind.grpProgressbar.visibility = View.GONE
        val title = orderItem?.serviceRecovery?.customerIssue?.status?.title
        bind.tvRefundQuestion.text = title
    }

    /**
     * Observes with viewLifecycleOwner, so it must run after the view is created; with no view
     * model, nothing is loaded.
     */
    fun loadComplaintDetails() {
        viewModel?.let {
            it.loadCustomerComplaints(orderId, "customer_complaints_v2")
                .observe(viewLifecycleOwner, ComplaintDetailsObserver(this, 6))
        }
    }
}
