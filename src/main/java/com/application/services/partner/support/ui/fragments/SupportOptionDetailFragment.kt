/*
 * Shows one support option's detail page and routes taps on its contents to actions, bottom
 * sheets, pickers, web views and deep links. onViewCreated binds the views and builds both view
 * models and the attachment launcher. It then reads the arguments, draws a passed-in option at
 * once, and asks SupportViewModel for the option when none was passed or when an api-backed option
 * has no sub-options. Each fetched option arrives through optionDetailEvent and is drawn again by
 * setUiContents, which picks one of three layouts from the option type: a plain text result, a
 * curated tile list with an optional raise-ticket form, or a radio or checkbox list. Appointment
 * tiles share the selectedItem pair, which the date picker and the time-slot and contact fragment
 * results update. Submissions, raised tickets and several fragment results end in
 * refreshOptionAndClose.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R as AppR
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.deeplinkrouter.DeepLinkRouter
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.support.databinding.FragmentOptionDetailBinding
import com.application.services.partner.support.databinding.HeaderActionBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.support.model.responses.DateTimePickerTile
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.itemoos.SupportItemOOSBottomSheet
import com.application.services.partner.support.screens.order.rejectorder.SupportRejectOrderBottomSheet
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsBottomSheet
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsViewModel
import com.application.services.partner.support.screens.selecttimeslot.SelectTimeSlotBottomSheet
import com.application.services.partner.support.ui.viewmodels.SupportTicketViewModel
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.support.ui.viewrenderers.ExpandableTimelineTileData
import com.application.services.partner.support.ui.viewrenderers.ScheduleAppointmentTileData
import com.application.services.partner.support.ui.viewrenderers.SupportCheckboxData
import com.application.services.partner.support.ui.viewrenderers.SupportCheckboxVR
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.SupportOptionListener
import com.application.services.partner.support.ui.viewrenderers.SupportOptionVR
import com.application.services.partner.support.ui.viewrenderers.SupportRadioData
import com.application.services.partner.support.ui.viewrenderers.SupportRadioVR
import com.application.services.partner.support.ui.viewrenderers.SupportRiderDetailsData
import com.application.services.partner.support.ui.viewrenderers.SupportTileActionData
import com.application.services.partner.support.utils.RejectOrderCallback
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.helpers.WebViewHelper
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.data.model.common.SearchBarRVData as SearchBarData
import com.application.services.partner.ui.viewinteractions.ClickActionInteraction as ClickActionHandler
import com.application.services.partner.utils.DateValidatorWeekdays
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.ItemListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.OnItemClickListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.utils.logException

/**
 * Hosts the page inside a BaseFragment with the option-detail layout and also serves as the
 * callback for reject-order flows, bottom sheets and not-helpful feedback. Bindings live only
 * between onViewCreated and onDestroyView. The two view models and supportUtils are assigned in
 * onViewCreated, so every use goes through a null-safe call.
 */
class SupportOptionDetailFragment : BaseFragment(R.layout.fragment_option_detail), RejectOrderCallback,
    BottomSheetListener, NotHelpfulFeedbackBottomSheet.NotHelpfulFeedbackListener {
    var supportUtils: SupportUtils? = null
    /**
     * The option picked from a radio list. Only a radio tap sets it, so in checkbox mode it stays
     * null. It supplies the title and the supportOption passed by onButtonClicked, and the title
     * for the image-tile analytics event.
     */
    var selectedOption: SupportOption? = null
    /**
     * The appointment tile being edited, paired with its adapter position. It is set on every tap
     * of a schedule tile, before the picker or sheet opens, so each returning result can copy the
     * tile, store the copy here and write it back at the same position.
     */
    var selectedItem: Pair<ScheduleAppointmentTileData, Int>? = null
    /**
     * Registered in onViewCreated with the ticket view model's result callback. Only the
     * attachment action launches it.
     */
    var attachmentLauncher: ActivityResultLauncher<Intent>? = null
    private var _binding: FragmentOptionDetailBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is cleared in onDestroyView.
     */
    val binding get() = _binding!!
    /**
     * Bound to the same root view as the main binding. It gives access to the header title, which
     * setUiContents both writes and later reads back.
     */
    var headerBinding: HeaderActionBinding? = null
    var supportViewModel: SupportViewModel? = null
    var ticketViewModel: SupportTicketViewModel? = null
    var orderId: String? = null
    var customerNumber: String? = null
    /**
     * The option now on screen. It is first taken from the support_option argument and then
     * replaced by each option that optionDetailEvent delivers, and it is read again by the click
     * handlers long after rendering.
     */
    var option: SupportOption? = null

    /**
     * Scoped to the activity through getInstance, so currentOrder reflects the order the host
     * screen already holds. It is used for the order card only when no issue_detail argument was
     * passed.
     */
    private val ordersViewModel by lazy {
        OrdersVM.getInstance(requireActivity())
    }

    /**
     * Created on first use and bound to this fragment. Its contactDetails LiveData feeds the same
     * selected_contact_details result path that the contact sheet uses.
     */
    private val contactDetailsViewModel by lazy {
        SelectContactDetailsViewModel.getInstance(this)
    }

    /**
     * Holds the text of the picked radio row, or the titles of the checked checkboxes in the order
     * they were checked. Equal titles collapse into one entry. onButtonClicked joins these into
     * the description, and in checkbox mode their count enables the bottom button.
     */
    private val selectedIds = LinkedHashSet<String>()
    /**
     * Ids of the checked checkboxes, added and removed in step with their titles in selectedIds. A
     * null id is never added.
     */
    private val selectedValues = LinkedHashSet<String>()

    private val supportActionUtils by lazy {
        SupportActionUtils()
    }

    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    companion object {
        // Packs every parameter into the argument bundle under the keys read back elsewhere.
        // option_id is what fetchOptionDetails requests, support_option is drawn immediately,
        // support_source seeds the source lists, and parent_option_id keys the result sent to the
        // parent. Any of them may be null.
        fun newInstance(
            optionId: String?,
            supportOption: SupportOption?,
            orderId: String?,
            customerNumber: String?,
            issueDetail: SupportOrderIssueDetail?,
            supportSource: ArrayList<String>?,
            parentOptionId: String?
        ): SupportOptionDetailFragment {
            val fragment = SupportOptionDetailFragment()
            val args = Bundle()
            args.putString("option_id", optionId)
            args.putParcelable("support_option", supportOption)
            args.putString("order_id", orderId)
            args.putString("customer_number", customerNumber)
            args.putParcelable("issue_detail", issueDetail)
            args.putStringArrayList("support_source", supportSource)
            args.putString("parent_option_id", parentOptionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun allowsBackNavigation(): Boolean = true

    /**
     * Opens the order-list deep link. It does nothing when the fragment is detached and has no
     * context.
     */
    override fun openOrdersScreen() {
        context?.let { openDeepLink(it, "acme-merchant://order", null) }
    }

    /**
     * Returns at once unless the fragment is resumed, so a callback that arrives while paused
     * neither posts a result nor navigates. The parent receives an empty Bundle under the parent
     * option id as its fragment-result key, and then the activity goes back.
     */
    fun refreshOptionAndClose() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // The work runs inside the view lifecycle scope, so it is dropped if the view is destroyed
        // before it can run.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            parentFragmentManager.setFragmentResult(
                StringUtils.nullSafe(arguments?.getString("parent_option_id")), Bundle()
            )
            activity?.onBackPressed()
        }
    }

    /** Shows the option [optionId]'s page here (fetched afresh). */
    fun showOptionDetail(optionId: String?) {
        // Ignores a null id. The fetched option arrives through optionDetailEvent, which replaces
        // option and redraws the page.
        optionId?.let { supportViewModel?.fetchOption(it) }
    }

    /** Loads the option's page again. */
    fun refreshData() = fetchOptionDetails()

    /**
     * Always requests the option_id argument, not option?.id, so a refresh reloads the page this
     * fragment was opened for. Nothing is fetched when that argument is missing.
     */
    fun fetchOptionDetails() {
        arguments?.getString("option_id")?.let {
            supportViewModel?.fetchOption(it)
        }
    }

    /**
     * Every observer and result listener is tied to viewLifecycleOwner, so this must run after the
     * view exists, and the listeners stop when the view is destroyed. onViewCreated calls it once,
     * after the view models are set.
     */
    fun setupObservers() {
        // A null emission is skipped, so the page keeps what it last showed.
        supportViewModel?.optionDetailEvent?.observe(viewLifecycleOwner) { supportOption ->
            supportOption?.let {
                option = it
                setUiContents()
            }
        }
        // The name and its delete action are shown together and hidden together, hidden for a null
        // or blank name.
        ticketViewModel?.attachmentNameLiveData?.observe(viewLifecycleOwner) { name ->
            binding.optionDetailRaiseTicketAttachmentName.isVisible = !name.isNullOrBlank()
            binding.optionDetailRaiseTicketAttachmentName.text = name
            binding.optionDetailRaiseTicketAttachmentDeleteAction.isVisible = !name.isNullOrBlank()
        }
        // A null loading value hides the progress bar, just as false does.
        ticketViewModel?.loadingLiveData?.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading == true
        }
        supportViewModel?.toastEvent?.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) {
                context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        }
        // Each raised-ticket event shows the confirmation dialog, whose OK button closes the page.
        ticketViewModel?.ticketRaisedEvent?.observe(viewLifecycleOwner) { ticketId ->
            showTicketRaisedMessage(ticketId)
        }
        ticketViewModel?.dialogDataEvent?.observe(viewLifecycleOwner) { dialogData ->
            showDialogData(dialogData)
        }
        // The emitted value is ignored; any emission closes the page and notifies the parent.
        ticketViewModel?.submissionSuccessLiveData?.observe(viewLifecycleOwner) {
            refreshOptionAndClose()
        }
        // Both keys come through the parent's fragment manager, and both simply refresh the parent
        // and close this page.
        parentFragmentManager.setFragmentResultListener("result_raise_ticket_success", viewLifecycleOwner) { _, _ ->
            refreshOptionAndClose()
        }
        parentFragmentManager.setFragmentResultListener("address_input_order_confirmation", viewLifecycleOwner) { _, _ ->
            refreshOptionAndClose()
        }
        // Example: with the tile at position 3 and selected_id 7 in the bundle, the tile copy gets
        // selectedSlotId 7 and replaces adapter item 3. Bundle.getInt returns 0 when the key is
        // absent. The submit state is recomputed even when no tile is stored.
        childFragmentManager.setFragmentResultListener("selected_time_slot", viewLifecycleOwner) { _, bundle ->
            selectedItem?.first?.let { tile ->
                val updated = tile.copy(selectedSlotId = bundle.getInt("selected_id"))
                selectedItem = selectedItem?.copy(first = updated)
                updateAdapterItem(updated)
            }
            updateSubmitButtonState()
        }
        // The user may be null, for example when the sheet returns none, and it is still stored on
        // the tile copy. This leaves the submit button disabled.
        childFragmentManager.setFragmentResultListener("selected_contact_details", viewLifecycleOwner) { _, bundle ->
            selectedItem?.first?.let { tile ->
                val updated = tile.copy(user = bundle.getParcelable<ScheduleAppointmentUser>("arg_user"))
                selectedItem = selectedItem?.copy(first = updated)
                updateAdapterItem(updated)
            }
            updateSubmitButtonState()
        }
        // The signed-in user's stored details, fetched from a tile, fill that tile as a picked contact does.
        contactDetailsViewModel.contactDetails.observe(viewLifecycleOwner) { user ->
            user?.let { childFragmentManager.setFragmentResult("selected_contact_details", bundleOf("arg_user" to it)) }
        }
    }

    /**
     * Draws the page for the current option. It runs once for the argument option and again for
     * each fetched one. Types other than the five handled ones only get the header title and the
     * listeners set at the end of this method.
     */
    fun setUiContents() {
        val optionTitle = option?.title?.text
        headerBinding?.headerTitle?.text = optionTitle

        val optionType = option?.type
        // A text_detail option replaces the whole page with the success container, whose title and
        // subtitle are shown only when present.
        if (optionType == "text_detail") {
            binding.optionDetailMainContainer.isGone = true
            binding.optionDetailBottomSection.isGone = true
            binding.optionDetailSuccessContainer.isVisible = true
            ViewUtils2.setTextOrGone(binding.optionDetailSuccessTitle, option?.meta?.title?.text)
            ViewUtils2.setTextOrGone(binding.optionDetailSuccessSubtitle, option?.meta?.subtitle?.text)
        } else if (optionType == "res_offline" || optionType == "default" || optionType == "raise_ticket") {
            // When meta is null, nothing in this branch is drawn apart from the header title.
            option?.meta?.let { meta ->
                supportUtils?.setOptionTitle(context, binding.optionDetailTitle, meta.title, option?.type)
                // The title is hidden when its text is null or blank, even after setOptionTitle
                // has run.
                binding.optionDetailTitle.isVisible = meta.title?.text?.isNotBlank() == true
                meta.imageUrl?.let {
                    if (it.isNotBlank()) {
                        ViewUtils2.loadImage(binding.optionDetailImageBanner, it)
                    }
                }
                // The container follows showOrderCard. The card prefers the issue_detail argument
                // and falls back to the activity's current order. When neither exists, the
                // container is visible but the item and divider are left as they were.
                binding.optionDetailOrderCardContainer.isVisible = meta.showOrderCard == true
                if (meta.showOrderCard == true) {
                    val issueDetail = arguments?.getParcelable<SupportOrderIssueDetail>("issue_detail")
                    if (issueDetail != null) {
                        binding.supportOrderItem.isVisible = true
                        binding.supportOrderItem.bindIssueDetail(issueDetail, orderId)
                        binding.orderItemDivider.isVisible = true
                    } else {
                        val orderItem = ordersViewModel.currentOrder
                        if (orderItem != null) {
                            binding.supportOrderItem.isVisible = true
                            binding.supportOrderItem.bindOrderItem(
                                orderItem,
                                orderId
                            )
                            binding.orderItemDivider.isVisible = true
                        }
                    }
                }
                // The account-manager card always shows its heading and never its info. It is
                // tagged with the first entry of the source list and the page title.
                binding.optionDetailAMCard.isVisible = meta.showAmCard == true
                binding.optionDetailAMCard.shouldShowHeading = true
                binding.optionDetailAMCard.shouldShowInfo = false
                binding.optionDetailAMCard.source = arguments?.getStringArrayList("support_source")?.firstOrNull()
                binding.optionDetailAMCard.pageTitle = optionTitle
                // Example: with sources [Orders, Late, Missing], takeLast(2) adds "[Late]
                // [Missing] ", so the subject becomes "[<support title>] [Late] [Missing] <email
                // prompt>: <email>". With an empty list, joinToString still adds the prefix and
                // postfix, giving "[] ".
                val subject = StringBuilder("[" + ResourceUtils2.getString2(AppR.string.title_support) + "] ")
                arguments?.getStringArrayList("support_source")?.let { sources ->
                    subject.append(sources.takeLast(2).joinToString(separator = "] [", prefix = "[", postfix = "]"))
                    subject.append(" ")
                }
                subject.append(ResourceUtils2.getString2(AppR.string.prompt_email)).append(": ")
                binding.optionDetailAMCard.emailSubject = subject.append(AppPreferences.getUserData()?.email).toString()
                // Here the last two sources are joined with the default ", " separator, so [Late,
                // Missing] gives "Late, Missing".
                binding.optionDetailAMCard.emailBody = (
                    ResourceUtils2.getFormattedString(
                        R.string.support_am_card_body,
                        AppPreferences.getUserData()?.email,
                        StringUtils.nullSafe(AppPreferences.getRestaurant()?.name),
                        StringUtils.nullSafe(AppPreferences.getRestaurant()?.locality),
                        StringUtils.nullSafe(
                            arguments?.getStringArrayList("support_source")?.takeLast(2)?.joinToString()
                        )
                    )
                )

                // Routes each tapped tile by its runtime type. The checks run in a fixed order, so
                // ButtonData is tested before the other types. A type that matches no branch is
                // ignored.
                val rv = binding.optionDetailRV
                val itemClickListener = object : OnItemClickListener {
                    override fun onItemClicked(item: ListItem?, position: Int) {
                        // The activity container used by every web view opened from this list.
                        val containerId = AppR.id.container
                        if (item is ButtonData) {
                            val extraData = item.extraData
                            // When a ButtonData wraps a SupportButton, the action goes through
                            // handleAction with the child fragment manager. The button text is
                            // used as the label, falling back to its value. The source list is a
                            // copy of the arguments with support_detail_screen appended.
                            if (extraData is SupportButton) {
                                val sources = ArrayList(
                                    arguments?.getStringArrayList("support_source") ?: ArrayList()
                                )
                                sources.add("support_detail_screen")
                                supportActionUtils.handleAction(
                                    extraData.actionType,
                                    activity,
                                    childFragmentManager,
                                    extraData.text?.text ?: extraData.value,
                                    extraData.deeplink,
                                    extraData.category,
                                    extraData.description,
                                    option,
                                    orderId,
                                    customerNumber,
                                    "support_detail_screen",
                                    supportButton = extraData,
                                    sourceList = sources,
                                    payload = extraData.payload,
                                    params = null,
                                    optionId = option?.id
                                )
                            } else if (item.actionType == "DEEPLINK") {
                                // Navigation only happens when the host is a BaseActivity. A deep
                                // link whose scheme matches (case-insensitively) goes through the
                                // DeepLinkRouter if the activity is one, and anything else opens
                                // in a web view titled with the button text.
                                val baseActivity = activity as? BaseActivity
                                val deeplink = item.deeplink
                                if (baseActivity != null) {
                                    val router = activity as? DeepLinkRouter
                                    val buttonText = item.text
                                    if (deeplink != null) {
                                        val uri = StringUtils.toUri(deeplink)
                                        if (uri.scheme.equals("acme-merchant", ignoreCase = true)) {
                                            if (router != null) {
                                                PartnerUtils.navigateToDeepLink(router, uri)
                                            }
                                        } else {
                                            WebViewHelper.openWebView(
                                                uri.toString(),
                                                buttonText?.toString() ?: "",
                                                baseActivity,
                                                containerId
                                            )
                                        }
                                    }
                                }
                                // This event is sent for every DEEPLINK tap, including ones where
                                // nothing was opened.
                                AnalyticsEvent(
                                    "event_deeplink_button_tapped",
                                    arrayOf(AppPreferences.getUserData()?.email, deeplink)
                                ).send()
                            } else {
                                // Other buttons with a clickAction are passed to the newest
                                // fragment in the parent manager that implements
                                // ClickActionHandler. The tap is dropped when there is none, and a
                                // button with no clickAction does nothing.
                                val clickAction = item.clickAction
                                if (clickAction != null) {
                                    val handler = parentFragmentManager.fragments.lastOrNull { it is ClickActionHandler }
                                    (handler as? ClickActionHandler)?.handleClickAction(clickAction)
                                    return
                                }
                            }
                        } else if (item is SupportButton) {
                            // Unlike the ButtonData path, this uses the deprecated fragmentManager
                            // getter (hence the suppression), the page's meta title as the label,
                            // lifecycleScope and the button's own params.
                            val sources = ArrayList(arguments?.getStringArrayList("support_source") ?: ArrayList())
                            sources.add("support_detail_screen")
                            @Suppress("DEPRECATION")
                            supportActionUtils.handleAction(
                                item.actionType,
                                activity,
                                fragmentManager,
                                meta.title?.text,
                                item.deeplink,
                                item.category,
                                item.description,
                                option,
                                orderId,
                                customerNumber,
                                "support_detail_screen",
                                coroutineScope = lifecycleScope,
                                supportButton = item,
                                sourceList = sources,
                                params = item.params
                            )
                        } else if (item is SupportRiderDetailsData) {
                            // Dials the rider's number from this fragment's context.
                            GsonProvider.dialNumber(requireContext(), item.phoneNumber)
                        } else if (item is SupportTileActionData) {
                            // Only String actions are handled. The chat and raise_ticket actions
                            // each have a branch, and anything else is ignored.
                            val action = item.action as? String
                            if (action == "chat") {
                                // The chat screen opens only when remote config allows it. The tap
                                // event below is sent either way. The extras carry the option id,
                                // the order id and the tile's subject and issue fields, each
                                // passed through nullSafe.
                                if (RemoteConfig.isChatEnabled()) {
                                    val intent = com.zomato.chatsdk.init.ChatSdkInitializer.createIntent(
                                        requireContext(),
                                        null,
                                        null,
                                        null,
                                        hashMapOf(
                                            "issue_id" to StringUtils.nullSafe(option?.id),
                                            "subject" to StringUtils.nullSafe(item.text?.subject),
                                            "issue_type" to StringUtils.nullSafe(item.text?.issueType),
                                            "issue_sub_type" to StringUtils.nullSafe(item.text?.issueSubType),
                                            "order_id" to StringUtils.nullSafe(orderId)
                                        )
                                    )
                                    // The chat activity starts without a transition animation, and
                                    // the SINGLE_TOP flag keeps it from stacking a second copy
                                    // when it is already on top.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    startActivity(intent)
                                }
                                AnalyticsEvent(
                                    "support_rider_chat_support_tap",
                                    arrayOf(
                                        "support_detail_screen",
                                        AppPreferences.getUserData()?.email,
                                        AppPreferences.getResId(),
                                        option?.title?.text,
                                        orderId
                                    )
                                ).send()
                            } else if (action == "raise_ticket") {
                                // deeplinkOpened is Unit only when the tile has a non-blank deep
                                // link and the list has a context, in which case the link is
                                // opened. Otherwise it is null and the raise-ticket sheet opens
                                // instead. For example, a blank deep link falls through to the
                                // sheet.
                                val deeplinkOpened = item.text?.deeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
                                    rv.context?.let {
                                        openDeepLink(it, deeplink, null)
                                        Unit
                                    }
                                }
                                if (deeplinkOpened == null) {
                                    RaiseTicketBottomSheet.newInstanceWithoutTitle(
                                        item.text?.subject,
                                        item.text?.issueType,
                                        item.text?.issueSubType,
                                        orderId,
                                        arguments?.getStringArrayList("support_source") ?: ArrayList(),
                                        item.text?.category,
                                        arguments?.getString("option_id")
                                    ).show(childFragmentManager, "RaiseTicketBottomSheet")
                                }
                            }
                        } else if (item is SFTicket) {
                            // A ticket with a deep link opens that link and stops there. A ticket
                            // without one, but with an id, logs a duplicate-ticket event and opens
                            // the ticket detail fragment. A ticket with neither does nothing.
                            val ticketDeeplink = item.deeplink
                            if (ticketDeeplink != null) {
                                val context = rv.context
                                if (context != null) {
                                    openDeepLink(context, ticketDeeplink, null)
                                    return
                                }
                            }
                            val ticketId = item.ticketId
                            if (ticketId != null) {
                                val title = option?.title?.text
                                AnalyticsEvent(
                                    "event_duplicate_ticket_click",
                                    arrayOf(
                                        "support_detail_screen",
                                        AppPreferences.getUserData()?.email,
                                        ticketId,
                                        title,
                                        item.status,
                                        item.subject
                                    )
                                ).send()
                                (activity as? BaseActivity)?.openFragment(
                                    SalesforceTicketDetailFragment.newInstance(ticketId, title, true)
                                )
                            }
                        } else if (item is SupportOptionData) {
                            // Example: with argument sources [Orders] and a tile titled Late, the
                            // next page gets [Orders, Late]. With no argument list it gets [Late].
                            val title = StringUtils.nullSafe(item.option?.title?.text)
                            // Copy the arguments' source list so the fragment's own arguments stay unchanged
                            val sources = arguments?.getStringArrayList("support_source")?.let {
                                ArrayList(it).apply { add(title) }
                            } ?: arrayListOf(title)
                            supportActionUtils.openOption(
                                this@SupportOptionDetailFragment,
                                item,
                                sources,
                                orderId,
                                customerNumber,
                                option?.id,
                                headerBinding?.headerTitle?.text.toString(),
                                "support_detail_screen"
                            )
                            // The click event is skipped only for sub-options whose action type is
                            // ticket_detail.
                            val subOption = item.option
                            if (subOption?.action?.type != "ticket_detail") {
                                AnalyticsEvent(
                                    "support_item_click",
                                    arrayOf(
                                        "support_detail_screen",
                                        AppPreferences.getUserData()?.email,
                                        orderId,
                                        subOption?.title?.text,
                                        arguments?.getStringArrayList("support_source")?.firstOrNull()
                                    )
                                ).send()
                            }
                        } else if (item is ScheduleAppointmentTileData) {
                            // Stored before the action runs so that the picker, sheet or fetch
                            // result can find this tile and its position later.
                            selectedItem = Pair(item, position)
                            when (item.action) {
                                "pick_date" -> {
                                    // The earliest date offered is two days from now, moved
                                    // forward to a weekday. For example, a Thursday tap adds two
                                    // days to reach Saturday, the loop skips Saturday and Sunday,
                                    // and the picker starts on Monday.
                                    val calendar = Calendar.getInstance()
                                    calendar.add(Calendar.DATE, 2)
                                    val minTime = calendar.timeInMillis
                                    // Move to the first weekday at least two days ahead
                                    while (true) {
                                        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY &&
                                            calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY &&
                                            calendar.timeInMillis >= minTime
                                        ) {
                                            // The picker opens on the date the tile already holds,
                                            // or on the first allowed day when none is set.
                                            val selection = selectedItem?.first?.selectedDate?.time
                                                ?: calendar.timeInMillis
                                            // setStart only limits the earliest shown month.
                                            // Days before the first allowed date and weekends
                                            // are filtered by the composite validator.
                                            val utcStart = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                                                clear()
                                                set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                                            }.timeInMillis
                                            // CompositeDateValidator.allOf lets a day through only
                                            // when both validators accept it.
                                            val constraints = CalendarConstraints.Builder()
                                                .setStart(calendar.timeInMillis)
                                                .setOpenAt(selection)
                                                .setValidator(
                                                    CompositeDateValidator.allOf(
                                                        listOf(DateValidatorPointForward.from(utcStart), DateValidatorWeekdays())
                                                    )
                                                )
                                                .build()
                                            val picker = MaterialDatePicker.Builder.datePicker()
                                                .setCalendarConstraints(constraints)
                                                .setSelection(selection)
                                                .build()
                                            // selectedTime is the picked day in milliseconds. It
                                            // becomes the tile's selectedDate and is written back
                                            // at the stored position, and then the submit button
                                            // is rechecked.
                                            picker.addOnPositiveButtonClickListener { selectedTime ->
                                                selectedItem?.first?.let { tile ->
                                                    val updated = tile.copy(selectedDate = Date(selectedTime))
                                                    selectedItem = selectedItem?.copy(first = updated)
                                                    updateAdapterItem(updated)
                                                }
                                                updateSubmitButtonState()
                                            }
                                            picker.show(childFragmentManager, "MaterialDatePicker")
                                            // Leaves the loop once the first allowed day has been
                                            // found and a single picker shown.
                                            break
                                        }
                                        // Moves one day forward and tests again. The loop ends by
                                        // the third step at the latest, because two consecutive
                                        // days are weekend days at most.
                                        calendar.add(Calendar.DATE, 1)
                                    }
                                }

                                "pick_time" -> {
                                    // Each slot becomes a (label, id) pair passed as a
                                    // serializable array. The array is null when the tile data is
                                    // not a DateTimePickerTile. The chosen slot comes back through
                                    // the selected_time_slot result.
                                    val timeSlots = (item.tileData as? DateTimePickerTile)?.timeSlots
                                        ?.map { Pair(it.label, it.id) }
                                        ?.toTypedArray()
                                    // The previous choice, converted to Int, is passed only when
                                    // one exists, so the sheet can open with that choice.
                                    val selectedSlotId = selectedItem?.first?.selectedSlotId
                                    val sheet = SelectTimeSlotBottomSheet()
                                    val bundle = Bundle()
                                    bundle.putSerializable("time_slots", timeSlots)
                                    if (selectedSlotId != null) {
                                        bundle.putInt("selected_id", selectedSlotId.toInt())
                                    }
                                    sheet.arguments = bundle
                                    sheet.show(childFragmentManager, "SelectTimeSlotBottomSheet")
                                }

                                "fetch_contact_details" -> {
                                    // No sheet opens here. The fetched user comes back through the
                                    // contactDetails observer, which posts the same result that
                                    // the contact sheet would.
                                    contactDetailsViewModel.fetchContactDetails()
                                }

                                "pick_contact_details" -> {
                                    // The tile's current user, which may be null, is handed to the
                                    // sheet. Its choice comes back under selected_contact_details.
                                    val user = selectedItem?.first?.user
                                    val sheet = SelectContactDetailsBottomSheet()
                                    val bundle = Bundle()
                                    bundle.putParcelable("arg_user", user)
                                    sheet.arguments = bundle
                                    sheet.show(childFragmentManager, "SelectTimeSlotBottomSheet")
                                }
                            }
                        } else if (item is ImageSnippetData) {
                            // A non-blank deep link is opened. The tap event is sent either way,
                            // titled with selectedOption, which only radio taps set.
                            item.deeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
                                rv.context?.let { openDeepLink(it, deeplink, null) }
                            }
                            AnalyticsEvent(
                                "support_image_tile_tap",
                                arrayOf(
                                    "support_detail_screen",
                                    AppPreferences.getUserData()?.email,
                                    orderId,
                                    selectedOption?.title?.text,
                                    arguments?.getStringArrayList("support_source")?.firstOrNull()
                                )
                            ).send()
                        } else if (item is ExpandableTimelineTileData) {
                            // A web view opens only for a URL that URLUtil considers valid and
                            // when the host is a BaseActivity.
                            item.trackingData?.url?.takeIf { URLUtil.isValidUrl(it) }?.let { url ->
                                (activity as? BaseActivity)?.let {
                                    WebViewHelper.openWebView(url, StringUtils.nullSafe(item.title), it, containerId)
                                }
                            }
                        } else if (item is SearchBarData) {
                            // Opens the help search page and logs the tap.
                            openFragment(SearchHelpFragment.newInstance())
                            AnalyticsEvent(
                                "search_bar_tapped",
                                arrayOf("support_detail_screen", AppPreferences.getUserData()?.email)
                            ).send()
                        }
                    }

                    override fun onItemChildClicked(item: ListItem?, position: Int, action: String?) {}
                }
                // SupportOptionVR always comes first. The curator's renderers are added when a
                // curator exists, all sharing the same click listener.
                val renderers = mutableListOf<ViewRenderer<*, *>>(SupportOptionVR(itemClickListener, supportUtils))
                supportViewModel?.getCurator()?.let {
                    renderers.addAll(it.getRenderers(itemClickListener))
                }
                rv.adapter = ItemListAdapter(renderers)
                // The grid looks up each position's item to find its span. The adapter is looked
                // up afresh on every call.
                rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                    rv.context,
                    spanLayoutConfigGetter = { position -> (rv.adapter as? ItemListAdapter)?.items?.getOrNull(position) }
                )
                rv.setHasFixedSize(true)
                // The option's top and bottom spacing keys map to dimension resources. A missing
                // value on either side falls back to the macro spacing.
                val topSpacing = option?.spacingConfigData?.spacingConfig?.top?.let {
                    SpacingConfig.getDimenRes(it)
                } ?: AppR.dimen.sushi_spacing_macro
                val bottomSpacing = option?.spacingConfigData?.spacingConfig?.bottom?.let {
                    SpacingConfig.getDimenRes(it)
                } ?: AppR.dimen.sushi_spacing_macro
                ViewUtils2.setPaddingRes(rv, top = topSpacing, bottom = bottomSpacing)

                // The ticket form and bottom button appear for a raise_ticket option, a
                // schedule_appointment button or an order_tapes button. All three conditions read
                // the same meta.
                val showRaiseTicket = option?.type == "raise_ticket" ||
                    option?.meta?.button?.actionType == "schedule_appointment" ||
                    meta.button?.actionType == "order_tapes"

                // The curated tiles are loaded in a coroutine tied to the view lifecycle and
                // handed as a fresh list to whatever ItemListAdapter the list holds when they
                // arrive. A missing curator yields an empty list.
                viewLifecycleOwner.lifecycleScope.launch {
                    val items = supportViewModel?.getCurator()?.curateMetaItems(meta, showRaiseTicket).orEmpty()
                    (binding.optionDetailRV.adapter as? ItemListAdapter)?.setData(ArrayList(items))
                }
                // Only raise_ticket options get the text input layout, while all three cases show
                // the action container and the bottom button.
                if (showRaiseTicket) {
                    binding.optionDetailRaiseTicketLayout.isVisible = option?.type == "raise_ticket"
                    binding.optionDetailRaiseTicketActionContainer.isVisible = true
                    updateBottomButton(option)
                }
                // The helpful widget is shown only when meta carries one. It gets its own source
                // list ending in support_detail_screen.
                meta.widget?.let { widget ->
                    val sources = ArrayList(arguments?.getStringArrayList("support_source") ?: ArrayList())
                    sources.add("support_detail_screen")
                    binding.optionDetailHelpfulWidget.setData(
                        widget,
                        activity,
                        childFragmentManager,
                        option,
                        orderId,
                        customerNumber,
                        "support_detail_screen",
                        sources,
                        coroutineScope = lifecycleScope
                    )
                }
                // The warning text is resolved asynchronously and set on the view, or the view is
                // hidden, through setTextOrGone.
                viewLifecycleOwner.lifecycleScope.launch {
                    val warningView = binding.optionDetailWarningText
                    val warning = supportViewModel?.getWarningText(meta.warningText)
                    ViewUtils2.setTextOrGone(warningView, warning)
                }
                // Only the first video is previewed, and only when the details exist. A tap opens
                // its URL with ACTION_VIEW.
                val videoDetails = meta.videoDetails
                val videoData = videoDetails?.videos?.firstOrNull()
                if (videoDetails != null && videoData != null) {
                    binding.optionDetailYoutubePreviewView.isVisible = true
                    val previewData = videoData.toPreviewData(videoDetails.title)
                    binding.optionDetailYoutubePreviewView.setData(previewData)
                    ViewUtils2.setOnDebounceClickListener(binding.optionDetailYoutubePreviewView) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(previewData.videoUrl)))
                    }
                } else {
                    binding.optionDetailYoutubePreviewView.isGone = true
                }
            }
        } else if (optionType == "radio" || optionType == "checkbox_list") {
            // In radio and checkbox mode the action container is always shown, and the attachment
            // row is hidden for checkbox lists.
            binding.optionDetailRaiseTicketActionContainer.isVisible = true
            binding.optionDetailRaiseTicketAttachmentLayout.isGone = option?.type == "checkbox_list"
            val optionListener = object : SupportOptionListener {
                // A radio selection replaces the whole set with that row's text, keeping a single
                // choice.
                override fun onItemSelected(data: ListItem) {
                    if (data is SupportRadioData) {
                        selectedIds.clear()
                        selectedIds.add(StringUtils.nullSafe(data.text))
                    }
                }

                // A radio tap enables the bottom button, marks only the tapped row as selected,
                // records its option and logs it. This list holds only radio rows in this mode, so
                // the filtered index matches the adapter position.
                override fun onItemClicked(item: ListItem?, position: Int) {
                    if (item is SupportRadioData) {
                        binding.optionDetailBottomActionButton.isEnabled = true
                        val adapter = binding.optionDetailRV.adapter as? ItemListAdapter
                        adapter?.items?.filterIsInstance<SupportRadioData>()?.forEachIndexed { index, radio ->
                            radio.isSelected = index == position
                            if (index == position) {
                                selectedOption = radio.option
                                AnalyticsEvent(
                                    "support_item_click",
                                    arrayOf(
                                        "support_detail_screen",
                                        AppPreferences.getUserData()?.email,
                                        orderId,
                                        "support_item_radio",
                                        selectedOption?.title?.text,
                                        arguments?.getStringArrayList("support_source")?.firstOrNull()
                                    )
                                ).send()
                            }
                        }
                        // With a reason id, a sheet opens for that reason. Ids 1 and 108 open the
                        // item sheet with orderId, and any other id opens the reject sheet with
                        // the order id from issue_detail. Without a reason id, no sheet opens.
                        selectedOption?.reasonId?.toInt()?.let { reasonId ->
                            val reasonText = item.text
                            if (reasonId != 1 && reasonId != 108) {
                                val issueOrderId = StringUtils.nullSafe(
                                    arguments?.getParcelable<SupportOrderIssueDetail>("issue_detail")?.orderId
                                )
                                val sheet = SupportRejectOrderBottomSheet()
                                val bundle = Bundle()
                                bundle.putString("support_order_id", issueOrderId)
                                bundle.putInt("support_rejection_id", reasonId)
                                bundle.putString("support_rejection_text", reasonText)
                                sheet.arguments = bundle
                                sheet.show(childFragmentManager, "SupportRejectOrderBottomSheet")
                            } else {
                                val sheet = SupportItemOOSBottomSheet()
                                val bundle = Bundle()
                                bundle.putString("support_order_id", orderId)
                                bundle.putInt("support_rejection_id", reasonId)
                                bundle.putString("support_rejection_text", reasonText)
                                sheet.arguments = bundle
                                sheet.show(childFragmentManager, "SupportItemOOSBottomSheet")
                            }
                        }
                        // The full refresh is posted, so it runs after the current click dispatch
                        // finishes and redraws the new selection marks.
                        binding.optionDetailRV.post { adapter?.notifyDataSetChanged() }
                    } else if (item is SupportCheckboxData) {
                        // Example: check A, then check B, and the set is {A, B}. Uncheck A and it
                        // becomes {B}. The button is enabled, and the raise-ticket layout shown,
                        // only while at least one box is checked.
                        if (item.isChecked) {
                            selectedIds.add(StringUtils.nullSafe(item.title))
                            item.id?.let { selectedValues.add(it) }
                        } else {
                            selectedIds.remove(StringUtils.nullSafe(item.title))
                            item.id?.let { selectedValues.remove(it) }
                        }
                        binding.optionDetailBottomActionButton.isEnabled = selectedIds.isNotEmpty()
                        binding.optionDetailRaiseTicketLayout.isGone = selectedIds.isEmpty()
                    }
                }

                // Example: a radio titled Wrong item with picks Fries and Coke gives "Wrong item -
                // Fries, Coke". With no picks it gives "Wrong item". In checkbox mode, where
                // selectedOption is null, it gives " - Fries, Coke".
                override fun onButtonClicked(button: SupportButton?) {
                    val description = StringBuilder()
                        .append(selectedOption?.title?.text ?: "")
                        .append(if (selectedIds.isNotEmpty()) " - ".plus(selectedIds.joinToString()) else "")
                        .toString()
                    val sources = ArrayList(arguments?.getStringArrayList("support_source") ?: ArrayList())
                    sources.add("support_detail_screen")
                    @Suppress("DEPRECATION")
                    supportActionUtils.handleAction(
                        button?.actionType,
                        activity,
                        fragmentManager,
                        deeplink = button?.deeplink,
                        category = button?.category,
                        description = description,
                        supportOption = selectedOption,
                        orderId = orderId,
                        customerNumber = customerNumber,
                        source = "support_detail_screen",
                        coroutineScope = lifecycleScope,
                        supportButton = button,
                        sourceList = sources,
                        params = button?.params
                    )
                }

                override fun onItemChildClicked(item: ListItem?, position: Int, action: String?) {}
            }
            // Both row types are registered, so one adapter serves either list type.
            val listAdapter = ItemListAdapter(
                arrayListOf<ViewRenderer<*, *>>(SupportRadioVR(optionListener), SupportCheckboxVR(optionListener))
            )
            // Example: when the header already shows the option title "Order issues", the first
            // heading is used instead so the title is not repeated. Otherwise the option title is
            // used. Either one falls back to the select-an-option string.
            val headerText = headerBinding?.headerTitle?.text.toString()
            val titleText = if (headerText.startsWith(StringUtils.nullSafe(option?.title?.text))) {
                option?.meta?.headings?.firstOrNull()?.text
                    ?: ResourceUtils2.mContext.resources.getString(R.string.select_an_option)
            } else {
                option?.title?.text
                    ?: ResourceUtils2.mContext.resources.getString(R.string.select_an_option)
            }
            binding.optionDetailTitle.text = titleText
            binding.optionDetailRV.apply {
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    spanLayoutConfigGetter = { position -> listAdapter.items.getOrNull(position) }
                )
                adapter = listAdapter
                setHasFixedSize(true)
            }
            // The rows are built only when a curator exists. Otherwise the list is set empty.
            val items = ArrayList<ListItem>()
            if (supportViewModel?.getCurator() != null) {
                val currentOption = option
                val currentType = currentOption?.type
                // The last radio row gets a divider only when there is no banner URL, and every
                // other row always gets one. Checkbox rows take no divider setting.
                val hideLastDivider = option?.meta?.bannerImageUrl.isNullOrBlank()
                currentOption?.subOptions?.takeIf { it.isNotEmpty() }?.let { subOptions ->
                    subOptions.forEachIndexed { index, subOption ->
                        val listItem = if (currentType.equals("checkbox_list")) {
                            SupportCheckboxData(
                                title = subOption.title?.text,
                                option = subOption,
                                subtitle = subOption.subtitle,
                                id = subOption.id
                            )
                        } else {
                            val showDivider = if (index == subOptions.lastIndex) hideLastDivider else true
                            SupportRadioData(showDivider, false, null, subOption)
                        }
                        items.add(listItem)
                    }
                }
            }
            listAdapter.setData(items)
            // A non-blank banner loads into the image view and restyles the title as a padded,
            // bold, colored header. The list container becomes a stroked card with its own margins
            // and padding.
            option?.meta?.bannerImageUrl?.takeIf { it.isNotBlank() }?.let { bannerUrl ->
                ViewUtils2.loadImage(binding.optionDetailImageBanner, bannerUrl)
                val radius = ResourceUtils2.getDimension(AppR.dimen.sushi_spacing_micro)
                // The first four entries take the micro spacing radius and the last four are zero.
                val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                ViewUtils2.setRoundedBackground(
                    binding.optionDetailTitle,
                    ResourceUtils2.getColor(AppR.color.colorSecondary),
                    radii,
                    null,
                    null
                )
                ViewUtils2.setPaddingDimens(
                    binding.optionDetailTitle,
                    AppR.dimen.sushi_spacing_base,
                    AppR.dimen.sushi_spacing_base,
                    AppR.dimen.sushi_spacing_base,
                    AppR.dimen.sushi_spacing_base
                )
                binding.optionDetailTitle.setTextFontWeight(600)
                binding.optionDetailTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils2.getTextDimension(AppR.dimen.sushi_textsize_400)
                )
                ViewUtils2.setStrokedBackground(
                    binding.optionDetailRVContainer,
                    ResourceUtils2.getColor(AppR.color.colorPrimary),
                    radius,
                    ResourceUtils2.getDimension(AppR.dimen.sushi_spacing_pico),
                    ResourceUtils2.getColor(AppR.color.colorTertiary)
                )
                ViewUtils2.setMarginDimens(
                    binding.optionDetailRVContainer,
                    AppR.dimen.sushi_spacing_base,
                    AppR.dimen.sushi_spacing_extra,
                    AppR.dimen.sushi_spacing_base,
                    AppR.dimen.sushi_spacing_base
                )
                ViewUtils2.setPaddingDimens(
                    binding.optionDetailRVContainer,
                    AppR.dimen.sushi_spacing_pico,
                    AppR.dimen.sushi_spacing_pico,
                    AppR.dimen.sushi_spacing_pico,
                    AppR.dimen.sushi_spacing_pico
                )
            }
            // This runs for both list types after the rows are set, so the button reflects the
            // option's meta button.
            updateBottomButton(option)
        }

        // Clears the stored attachment in the ticket view model and hides the name and delete
        // action. This listener is set again on every redraw.
        ViewUtils2.setOnDebounceClickListener(binding.optionDetailRaiseTicketAttachmentDeleteAction) {
            ticketViewModel?.let {
                it.attachmentUri = null
                it.attachmentLiveData.value = null
            }
            binding.optionDetailRaiseTicketAttachmentName.isGone = true
            binding.optionDetailRaiseTicketAttachmentName.text = ""
            binding.optionDetailRaiseTicketAttachmentDeleteAction.isGone = true
        }
        // Logs the tap, then launches the picker intent from the ticket view model. The result
        // goes to the callback registered in onViewCreated.
        ViewUtils2.setOnDebounceClickListener(binding.optionDetailRaiseTicketAttachmentAction) {
            AnalyticsEvent(
                "upload_attachment_tap",
                arrayOf("support_detail_screen", AppPreferences.getUserData()?.email, orderId)
            ).send()
            ticketViewModel?.let {
                val intent = it.getAttachmentPickerIntent(null)
                attachmentLauncher?.launch(intent)
            }
        }
        // For raise_ticket and default options, the bottom button is enabled exactly when the
        // input holds non-blank text.
        ViewUtils2.addTextChangedAction(binding.optionDetailRaiseTicketIssueInput) { text ->
            if (option?.type == "raise_ticket" || option?.type == "default") {
                binding.optionDetailBottomActionButton.isEnabled = text.isNotBlank()
            }
        }
    }

    /**
     * Replaces one adapter item with the updated tile at the stored position, using a copied list.
     * It returns null when the list has no ItemListAdapter. Example: with a stored position of 2
     * and 5 items, item 2 is swapped. When nothing is selected, the position falls back to -1 and
     * nothing changes.
     */
    fun updateAdapterItem(item: ScheduleAppointmentTileData): Unit? =
        (binding.optionDetailRV.adapter as? ItemListAdapter)?.let { adapter ->
            val position = selectedItem?.second ?: -1
            if (position > -1) {
                val items = adapter.items
                if (position < items.size) {
                    adapter.setData(items.toMutableList().also { it[position] = item })
                }
            }
        }

    /**
     * Example: a tile with a date and a slot but no user leaves the button disabled. Setting all
     * three enables it.
     */
    fun updateSubmitButtonState() {
        val item = selectedItem?.first
        binding.optionDetailBottomActionButton.isEnabled =
            item != null && item.selectedDate != null && item.selectedSlotId != null && item.user != null
    }

    /**
     * The button comes from the option field, while the click handler passes the option parameter
     * to handleAction. Only an order_tapes button with enabled set to true starts out enabled.
     * Text input, list picks or appointment picks enable the others.
     */
    private fun updateBottomButton(option: SupportOption?) {
        val button = this.option?.meta?.button
        if (button != null) {
            binding.optionDetailBottomActionButton.isVisible = true
            binding.optionDetailBottomActionButton.isEnabled =
                button.actionType == "order_tapes" && button.enabled == true
            binding.optionDetailBottomActionButton.text = button.text?.text
            supportUtils?.setupButton(
                requireContext(),
                binding.optionDetailBottomActionButton,
                button.text?.text,
                button.buttonType,
                button.actionType,
                button.buttonStyle
            )
            // The description sent with the action is the current text of the issue input, read at
            // tap time.
            ViewUtils2.setOnDebounceClickListener(binding.optionDetailBottomActionButton) {
                val sources = ArrayList(arguments?.getStringArrayList("support_source") ?: ArrayList())
                sources.add("support_detail_screen")
                supportActionUtils.handleAction(
                    button.actionType,
                    activity,
                    childFragmentManager,
                    button.text?.text,
                    button.deeplink,
                    button.category,
                    binding.optionDetailRaiseTicketIssueInput.text?.toString(),
                    option,
                    orderId,
                    customerNumber,
                    "support_detail_screen",
                    coroutineScope = lifecycleScope,
                    supportButton = button,
                    sourceList = sources
                )
            }
        } else {
            binding.optionDetailBottomActionButton.isGone = true
        }
    }

    /**
     * The views are bound before any other step, so every later step can rely on binding. Without
     * an activity the method stops there, leaving the view models and observers unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentOptionDetailBinding.bind(view)
        headerBinding = HeaderActionBinding.bind(view)
        val hostActivity = activity ?: return
        // Both view models are scoped to this fragment and built by the same factory from the
        // application context.
        supportViewModel = ViewModelProvider(
            this,
            SupportViewModelFactory(hostActivity.applicationContext)
        )[SupportViewModel::class.java]
        val supportTicketViewModel = ViewModelProvider(
            this,
            SupportViewModelFactory(hostActivity.applicationContext)
        )[SupportTicketViewModel::class.java]
        ticketViewModel = supportTicketViewModel
        // Registered while the fragment is still being created, before it starts. Picked files go
        // straight to the ticket view model's callback.
        attachmentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            supportTicketViewModel.attachmentResultCallback
        )
        supportUtils = SupportUtils()
        // Any exception from reading arguments, drawing or setting up observers is logged. The
        // impression event below is still sent.
        try {
            orderId = arguments?.getString("order_id")
            customerNumber = arguments?.getString("customer_number")
            arguments?.getParcelable<SupportOption>("support_option")?.let {
                option = it
                setUiContents()
            }
            headerBinding?.headerBack?.let {
                ViewUtils2.setOnDebounceClickListener(it) { activity?.onBackPressed() }
            }
            setupObservers()
            // Fetching happens when no option was passed, or when an api-backed option has no
            // sub-options. Any other passed option is shown as given.
            val currentOption = option
            if (currentOption != null) {
                if (currentOption.action?.value == "api") {
                    val latestOption = option
                    if (latestOption != null) {
                        if (latestOption.subOptions.isNullOrEmpty()) {
                            fetchOptionDetails()
                        }
                    } else {
                        fetchOptionDetails()
                    }
                }
            } else {
                fetchOptionDetails()
            }
        } catch (e: Exception) {
            "MerchantLogger".logException(e, "Error occured")
        }
        // The title is null here when the option has not been fetched yet.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("support_detail_screen", AppPreferences.getUserData()?.email, orderId, option?.title?.text),
            isImpression = true
        ).send()
    }

    /**
     * Both bindings are cleared to match the view's lifetime. Coroutines and observers tied to
     * viewLifecycleOwner stop with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        headerBinding = null
    }

    /**
     * Ignored unless the fragment is resumed. Tapping the OK button closes the page through
     * refreshOptionAndClose.
     */
    override fun showTicketRaisedMessage(ticketId: String?) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        val formattedTicketId = ResourceUtils2.getFormattedString(AppR.string.ticket_raised_successfully, ticketId)
        val checkAllTickets = ResourceUtils2.getString2(AppR.string.check_status_all_tickets_support)
        ViewUtils2.showDialog(
            this,
            formattedTicketId,
            alignLeft = false,
            handler = Handler(),
            message = checkAllTickets,
            subtitle = null,
            titleMode = 0,
            messageMode = 0,
            performCloseAction = false,
            onActionButtonClicked = ::refreshOptionAndClose,
            actionButtonText = ResourceUtils2.getString2(AppR.string.okay),
            negativeButtonText = null,
            onNegativeButtonClicked = null,
            onDismiss = null
        )
    }

    /**
     * Ignored unless the fragment is resumed. With dialog data, the dialog is shown and its
     * positive button closes the page. Without it, the helpful widget is told that feedback was
     * submitted.
     */
    override fun showDialogData(dialogData: DialogData?) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        dialogData?.showDialog(requireContext(), null, onPositiveButtonClick = ::refreshOptionAndClose)
            ?: binding.optionDetailHelpfulWidget.onFeedbackSubmitted()
    }

    /**
     * Clears every radio row's selected mark and redraws the list. selectedOption and selectedIds
     * keep their values.
     */
    override fun onDismiss() {
        val adapter = binding.optionDetailRV.adapter as? ItemListAdapter
        adapter?.items?.filterIsInstance<SupportRadioData>()?.forEach { item ->
            item.isSelected = false
        }
        binding.optionDetailRV.adapter?.notifyDataSetChanged()
    }

}
