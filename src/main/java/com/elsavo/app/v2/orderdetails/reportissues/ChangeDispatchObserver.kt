/*
 * Routes each value emitted to an androidx Observer to one of many screens, picking the branch
 * from a fixed case number given at construction. Each branch casts the stored target to one
 * concrete screen, adapter or popup type and casts the emitted value to the payload that branch
 * expects, then renders, shows a dialog, submits a list or starts a timer. The observer holds no
 * state beyond the target and the case number, so the pairing of the two at construction decides
 * which screen is touched and must match, or the cast fails. The read-receipt branch delegates to
 * updateList, and the ticket-detail branch delegates to the renderIssueTicketDetails extension,
 * which fills the fragment's binding from the emitted details.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.LayoutItemRefundDetailsBinding
import com.elsavo.app.hpuikit.HPAskPermissionView
import com.elsavo.app.hpuikit.organism.popups.HPCheckoutDeliverySlotsPopup
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.notification.utilities.NotificationPermissionCallback
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.popup.DeliverySlotCloseListener
import com.elsavo.app.v2.popup.DeliverySlotSelectedListener
import com.elsavo.app.v2.popup.DeliverySlotUrlListener
import com.elsavo.app.v2.popup.HPCheckoutDeliverySlotsPopupActivity
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPVerifyOTPPopup
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.refunddetails.HPRefundDetailsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.webpage.WebPageIntentCallback
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.ChatUser
import com.zomato.chatsdk.chatuikit.data.ParticipantItemData
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.launch
import java.util.Date
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.recyclerview.RetryAdapter
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

/**
 * One class serves every screen: the caller picks the behaviour by caseId and passes the matching
 * receiver as target, which is cast inside onChanged, so a mismatched pair throws
 * ClassCastException on the first emission.
 */
class ChangeDispatchObserver(
    val target: Any?,
    val caseId: Int,
    ) : Observer<Any?> {

    /**
     * Several branches cast to generic types such as List<Reason> or List<HPWidgetConfig>; erasure
     * means only the raw type is checked at runtime, which is what the suppression silences.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Cases 0 to 20 each name one receiver type; any other value, including negatives, falls
        // into the else branch and is treated as a bank-transfer verification screen.
        when(caseId) {
            0 -> {
                // A null target or value makes these non-null casts throw, so the observer must
                // only be registered while the fragment exists.
                val hPIssueTicketDetailsFragment = target as HPIssueTicketDetailsFragment
                val issueTicketDetailsInfo = value as HPOrderDetailsInteractor.IssueTicketDetailsInfo
                hPIssueTicketDetailsFragment.renderIssueTicketDetails(issueTicketDetailsInfo)
            }
            1 -> {
                val hPReportIssuesItemFragment = target as HPReportIssuesItemFragment
                val dropDownList = value as List<Reason>
                // The popup is anchored to the report-issue text view and given that view's
                // current width, so the list lines up with it; a width of 0 results if the anchor
                // has not been laid out yet.
                val popup = ListPopupWindow(hPReportIssuesItemFragment.requireContext()).apply {
                    dismiss()
                    val anchor = hPReportIssuesItemFragment.binding.iTvReportIssue
                    this.anchorView = anchor
                    setDropDownGravity(Gravity.BOTTOM)
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.width = anchor.width
                    // The adapter and click listener share the same dropDownList instance, so a
                    // clicked position indexes the same reasons that were drawn.
                    val adapter = ReasonArrayAdapter(hPReportIssuesItemFragment.requireContext(), R.layout.spinner_list_item, dropDownList)
                    setAdapter(adapter)
                    // The popup itself is handed to the listener so the listener can dismiss it
                    // after a selection.
                    setOnItemClickListener(ReasonItemClickListener(hPReportIssuesItemFragment, dropDownList, this))
                }
                popup.show()
            }
            2 -> {
                val hPCheckoutDeliverySlotsPopupActivity = target as HPCheckoutDeliverySlotsPopupActivity
                // The value is a pair of the delivery times response, possibly null, and a source
                // string naming where the request came from.
                val deliveryTimeResponsePair = value as Pair<*, *>
                // A null response leaves slots, message and tag all null, and the popup is still
                // built with an empty slot list.
                val responseDeliveryTimesResponse = deliveryTimeResponsePair.first as DeliveryTimesResponse?
                val deliveryTimeV2s = responseDeliveryTimesResponse?.deliveryTimes
                val deliveryMessage = responseDeliveryTimesResponse?.message
                val deliveryMessageTag = responseDeliveryTimesResponse?.tag
                val source = deliveryTimeResponsePair.second as String?

                val status = when (source) {
                    "api_error" -> false
                    "checkout_dedt" -> true
                    else -> null
                }
                // The currently chosen slot and package are read from the activity so the popup
                // can mark them; missing values become 0 and 0L in the bundle below.
                val selectedSlot = hPCheckoutDeliverySlotsPopupActivity.deliveryPackage?.delivery?.slotData?.id
                val selectedPackageId = hPCheckoutDeliverySlotsPopupActivity.deliveryPackage?.packageId
                val onDeliveryTimeSelected = DeliverySlotSelectedListener(hPCheckoutDeliverySlotsPopupActivity)
                val onOpenUrl = DeliverySlotUrlListener(hPCheckoutDeliverySlotsPopupActivity)
                val onClose = DeliverySlotCloseListener(hPCheckoutDeliverySlotsPopupActivity)
                // Slots are copied into the popup's own DeliveryTimeV2Popup type because the
                // bundle needs parcelable entries; a null slot list is replaced by an empty one,
                // so the loop simply adds nothing.
                val deliveryTimeV2Popups = arrayListOf<HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup>()
                (deliveryTimeV2s ?: arrayListOf()).forEach { deliveryTimeV2 ->
                    val deliveryCharge = deliveryTimeV2.deliveryCharge
                    // Each slot keeps its id, time text and tag text, and its charge is flattened
                    // into label, value and original value, each null when the slot has no charge.
                    deliveryTimeV2Popups.add(HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup(deliveryTimeV2.slotId, deliveryTimeV2.timeText,
                        HPCheckoutDeliverySlotsPopup.DeliveryChargeV2Popup(deliveryCharge?.label, deliveryCharge?.value, deliveryCharge?.originalValue), deliveryTimeV2.tagText))
                }
                // The nudge tag is converted only when present; otherwise a null parcelable is put
                // in the bundle.
                val deliveryMessageTagPopup = deliveryMessageTag?.let { tag ->
                    HPCheckoutDeliverySlotsPopup.TagPopup(tag.text, tag.textColor, tag.textFont,
                        tag.bgColor, tag.borderColor, tag.gradientColors)
                }
                // Any popup already shown under the same tag is removed in the same transaction
                // that shows the new one, so a repeated emission replaces the popup rather than
                // stacking a second copy.
                hPCheckoutDeliverySlotsPopupActivity.supportFragmentManager?.let {
                    val ft = it.beginTransaction()
                    val prev = hPCheckoutDeliverySlotsPopupActivity.supportFragmentManager.findFragmentByTag(HPCheckoutDeliverySlotsPopup.TAG)
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    // All three flags take the same tri-state value from the source: "api_error"
                    // gives false, "checkout_dedt" gives true, and any other source, including
                    // null, gives null.
                    val hpCheckoutDeliverySlotsPopup = HPCheckoutDeliverySlotsPopup().apply {
                        val bundle = Bundle()
                        bundle.putString("type_message_header", "Select delivery slot")
                        bundle.putInt("type_selected_delivery_slot_id", selectedSlot ?: 0)
                        bundle.putLong("type_selected_delivery_package_id", selectedPackageId ?: 0L)
                        bundle.putString("type_delivery_message", deliveryMessage)
                        bundle.putParcelableArrayList("type_delivery_time_slots", deliveryTimeV2Popups)
                        bundle.putParcelable("type_delivery_nudge_message", deliveryMessageTagPopup)
                        bundle.putString("type_delivery_slots_popup_source", source)
                        // The arguments are set before show is called, so the popup has them when
                        // it is created.
                        arguments = bundle
                        isSuccessResponse = status
                        isSlotSelectionEnabled = status
                        isNudgeEnabled = status
                        onDeliveryTimeSelectedListener = onDeliveryTimeSelected
                        onOpenUrlListener = onOpenUrl
                        onCloseListener = onClose
                    }
                    hpCheckoutDeliverySlotsPopup.show(ft, HPCheckoutDeliverySlotsPopup.TAG)
                }
            }
            3 -> {
                (target as HPConfirmationPopup).dialog?.cancel()
            }
            4 -> {
                val hPVerifyOTPPopup = target as HPVerifyOTPPopup
                // Cancelling the previous job first keeps a single countdown running; without it
                // each emission would start another timer alongside the old one.
                hPVerifyOTPPopup.timerJob?.cancel()
                // The new job is launched in the popup's own coroutine scope and stored, so the
                // next emission can cancel it.
                hPVerifyOTPPopup.timerJob = hPVerifyOTPPopup.launch { hPVerifyOTPPopup.runOtpTimer() }
            }
            5 -> {
                val hpCreditPayViaNEFTBottomSheet = target as HPCreditPayViaNEFTBottomSheet
                // The cast to List<Nothing> only satisfies the adapter's generic parameter;
                // erasure means the element type is not checked.
                val bankDetails = value as List<Nothing>?
                hpCreditPayViaNEFTBottomSheet.bankDetailsAdapter?.submitList(bankDetails)
            }
            6 -> {
                val hPProductBigImageFragment = target as HPProductBigImageFragment
                val imageWidgets = value as List<HPWidgetConfig>?
                var dataList: ArrayList<HPWidgetConfig>? = null
                if (imageWidgets != null) {
                    // The list is copied before the margins are changed, and the copy is what gets
                    // submitted, so the adapter sees a new list instead of the emitted one
                    // modified in place.
                    dataList = DimensionUtils.copyOf(imageWidgets)
                    // Only image widgets get a top margin of 97 dp in pixels, e.g. round(97 * 2.0)
                    // = 194 on a density of 2.0 and round(97 * 2.75) = 267 on 2.75; other widget
                    // types keep their margins.
                    dataList.filterIsInstance<HPProductImageWidgetConfig>().forEach {
                        hPProductImageWidgetConfig ->
                        hPProductImageWidgetConfig.topMargin = Math.round(97.0f * hPProductBigImageFragment.requireContext().resources.displayMetrics.density)
                    }
                }
                // A null emission leaves dataList null, which submits a null list to the adapter.
                hPProductBigImageFragment.widgetAdapter.submitList(dataList)
            }
            7 -> {
                val hPProductDetailsActivity = target as HPProductDetailsActivity
                val position = value as Int

                val fragmentTag = HPProductBigImageFragment.TAG
                // The big-image fragment is added only when none with its tag exists, so repeated
                // position emissions cannot stack several copies.
                if (hPProductDetailsActivity.supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                    // The tapped position travels in a parcelable under PRODUCT_BIG_IMAGE_INFO,
                    // which the new fragment reads from its arguments.
                    val hpProductBigImageInfo =
                        HPProductBigImageFragment.HPProductImageBigInfo(
                            position
                        )
                    val productBigImageFragment = HPProductBigImageFragment()
                    val bundle =
                        Bundle()
                    bundle.putParcelable("PRODUCT_BIG_IMAGE_INFO", hpProductBigImageInfo)
                    productBigImageFragment.setArguments(bundle)
                    val ft =
                        hPProductDetailsActivity.supportFragmentManager.beginTransaction()
                    // add (not replace) keeps the product screen underneath, and the back-stack
                    // entry lets the back button close the big image.
                    ft.add(
                        hPProductDetailsActivity.binding.fragmentContainer.getId(),
                        productBigImageFragment,
                        fragmentTag
                    )
                    ft.addToBackStack(null)
                    ft.commit()
                }
            }
            8 -> {
                val hpProductBigImageV2Fragment = target as HPProductBigImageV2Fragment
                // A null position is ignored and the slider keeps its current page.
                val position = value as Int?
                position?.let {
                    val imageSlider = hpProductBigImageV2Fragment.binding.vpImageSlider
                    // Setting the page is posted to the view's message queue so it runs after the
                    // current pass, when the pager has had a chance to take its pages; setting it
                    // immediately could target a page that is not there yet.
                    imageSlider.post {
                        imageSlider.currentItem = it
                    }
                }
            }
            9 -> {
                val hPRefundDetailsActivityV2 = target as HPRefundDetailsActivityV2
                // A null list is passed straight to submitList, and nothing happens when the
                // adapter itself is null.
                val widgets = value as List<Nothing>?
                hPRefundDetailsActivityV2.refundWidgetAdapterV2?.submitList(widgets)
            }
            10 -> {
                val hPServiceableFragment = target as HPServiceableFragment
                // The permission prompt is shown only when the hosting activity is an
                // AppCompatActivity; otherwise the emission is ignored.
                val activity = hPServiceableFragment.activity as? AppCompatActivity
                if (activity != null) {
                    val onEnableClick = NotificationPermissionCallback(activity, 1)
                    // Button texts come from the application's resources while header and title
                    // come from the activity.
                    val okText = WApplication.getInstance().resources.getString(R.string.yes_enable_it)
                    val cancelText = WApplication.getInstance().resources.getString(R.string.not_now)
                    val header = activity.getString(R.string.notification_permission_header_text)
                    val title = activity.getString(R.string.notification_permission_title_text)
                    // The icon is always set here, so the null check below always passes and the
                    // icon argument is always added.
                    val icon: Int? = R.drawable.ic_leaving_icon
                    // As with the delivery popup, an existing dialog under the same tag is removed
                    // in the same transaction before the new one is shown.
                    activity.supportFragmentManager?.let {
                        val ft = it.beginTransaction()
                        val prev = activity.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog")
                        if (prev != null) {
                            ft.remove(prev)
                        }
                        val askPermissionView = HPAskPermissionView()
                        val bundle = Bundle()
                        bundle.putString("type_message_title", title)
                        bundle.putString("type_message_header", header)
                        bundle.putString("type_message_ok_cta_text", okText)
                        bundle.putString("type_message_cancel_cta_text", cancelText)
                        if (icon != null) {
                            bundle.putInt("type_message_icon", icon)
                        }
                        askPermissionView.arguments = bundle
                        askPermissionView.onOkClickListener = onEnableClick
                        // Only the enable button has a handler; the cancel button is given none.
                        askPermissionView.onCancelClickListener = null
                        askPermissionView.show(ft, "HPAskPermissionDialog")
                    }
                }
            }
            11 -> {
                (target as HPWebPageActivity).renderWebPageToolbar()
            }
            12 -> {
                val hpWebPageFragment = target as HPWebPageFragment
                val webPageData = value as HPWebPageInteractor.WebPageData
                // Nothing happens when the page data has no action type.
                webPageData.actionType?.let { action ->
                    val callback = WebPageIntentCallback(hpWebPageFragment, webPageData)

                    // The request carries the action, the page's current stack data, an empty
                    // argument array and a callback that gets both the fragment and the page data.
                    val redirectionRequest = RedirectionController.RedirectionRequest(action, webPageData.currentPageStackData, arrayOf<Any>(),
                        callbacks = RedirectionController.RedirectionCallbacks(null, callback))

                    RedirectionController.redirect(hpWebPageFragment, redirectionRequest)
                }
            }
            13 -> {
                val activity = target as BaseGenericFormActivity
                activity.finish()
            }
            14 -> {
                val fragment = target as ReadReceiptsFragment
                val pair = value as Pair<*, *>
                // Read-receipt updates are decoded in updateList, which needs the message id from
                // the pair's first half.
                updateList(fragment, pair)
            }
            15 -> {
                val adapter = target as PaymentOptionsAdapter
                // The cast to List<Nothing> is only there to match the adapter's generic
                // parameter; erasure means no element type check happens at runtime.
                val widgetList = value as List<Nothing>
                adapter.submitList(widgetList)
            }
            16 -> {
                val activity = target as PaymentOptionsActivity
                val errorMessage = value as String
                activity.showToast(errorMessage)
            }
            17 -> {
                val adapter = target as RetryAdapter
                val widgetList = value as List<Nothing>
                adapter.submitList(widgetList)
            }
            18 -> {
                val fragment = target as CardTokenisationFragment
                val errorMessage = value as String
                fragment.showToast(errorMessage)
            }
            19 -> {
                val fragment = target as TokenisationOptInBottomSheetFragment
                // The failure view data is passed on unchanged; the bottom sheet decides how to
                // show it.
                val errorViewData = value as CardTokenisationViewModel.SecureMyCardViewData
                fragment.handleTokenisationFailure(errorViewData)
            }
            20 -> {
                val activity = target as TopUpWalletActivity
                // The emitted Boolean is forwarded unchanged as the loader flag.
                val loader = value as Boolean
                activity.showLoader(loader)
            }
            else -> {
                // As the fallback for every unlisted case number, a wrong pairing here surfaces as
                // a ClassCastException.
                val activity = target as BankTransferVerificationActivity
                val noData = value as Boolean
                activity.showToConfigureBankAccount(noData)
            }
        }
    }

    /**
     * Turns one read-receipts response into participant rows for the fragment, driven by the
     * response status; the pair's first value is the message id the response belongs to.
     */
    private fun updateList(fragment: ReadReceiptsFragment, pair: Pair<*, *>) {

        // Stays null unless a successful response arrives with a view model and curator present; a
        // null list means the adapter is left untouched.
        var list: ArrayList<ParticipantItemData>? = null

        // The pair's second half must be an ApiResponse, or the cast throws before any status is
        // read.
        val response = pair.second as ApiResponse<*>

        // Branches on the ordinal of the response status
        when (response.status.ordinal) {

            // Status ordinal 0 only shows the loader and leaves the list as is.
            0 -> {
                fragment.loaderView?.visibility = View.VISIBLE
            }

            // Ordinal 1 is the only branch that can change the list, and it always hides the
            // loader at the end, whether or not rows were built.
            1 -> {

                val res = response.data as ReadReceiptsResponse?

                if (res != null && res.success == true) {

                    val viewModel = fragment.viewModel
                    if (viewModel != null && viewModel.curator != null) {

                        val readReceiptList = (response.data as ReadReceiptsResponse?)?.data?.readReceipts
                        // Once the view model and curator exist, the list becomes non-null even if
                        // there are no receipts, so a response with no receipts still clears the
                        // adapter.
                        list = ArrayList<ParticipantItemData>()

                        if (readReceiptList != null) {

                            for (readReceipt in readReceiptList) {

                                val senderId = readReceipt.senderId
                                val senderType = readReceipt.senderType
                                val name = readReceipt.name
                                val imageUrl = readReceipt.imageUrl
                                val readAt = readReceipt.readAt

                                // A receipt missing any one of the five fields is skipped, not
                                // shown with blanks; e.g. three receipts where one lacks an image
                                // URL give two rows.
                                if (senderId != null && senderType != null && name != null && imageUrl != null && readAt != null) {
                                    val readAtMillis = readAt.toLong()
                                    // The sender type number and sender id together decide whether
                                    // the row is drawn as the current user (SENDER) or someone
                                    // else (RECEIVER).
                                    val ownerType = senderType.toInt()
                                    val owner = if (ChatFragmentUtils.isCurrentUser(ownerType, senderId)) SenderType.SENDER else SenderType.RECEIVER
                                    val nameText = TextData(name)
                                    val image = ImageData(imageUrl)
                                    val participant = ChatUser(owner, ownerType, senderId, image = image, name = nameText)
                                    // The read time is shown as the formatted date and formatted
                                    // time of the same instant, joined by a bullet.
                                    val readTimeText = "${TimeFormatter.formatDate(Date(readAtMillis))} \u2022 ${TimeFormatter.formatTime(readAtMillis)}"
                                    list.add(ParticipantItemData(participant, TextData(readTimeText), null, null))
                                }
                            }
                        }
                    }

                    // A response for a different message than the one the fragment shows is
                    // dropped, so a late reply cannot overwrite the current list.
                    if (pair.first == fragment.messageId && list != null) {
                        val adapter = fragment.adapter
                        adapter.clearItems()
                        // The insert position is read after clearItems, so the new rows go in at
                        // the adapter's item count at that point.
                        adapter.addItems(adapter.items.size, list)
                    }
                }

                fragment.loaderView?.visibility = View.GONE
            }

            // Ordinal 2 hides the loader without touching the list.
            2 -> {
                fragment.loaderView?.visibility = View.GONE
            }

            // Ordinal 3 closes the sheet through the dismiss listener, if one is set, and leaves
            // the loader as it is.
            3 -> {
                fragment.dismissListener?.onDismissed()
            }
        }
    }

    /**
     * Fills the ticket-detail screen from one emission; with no issue detail the fragment's
     * activity pops its back stack, leaving the screen.
     */
    private fun HPIssueTicketDetailsFragment.renderIssueTicketDetails(details: HPOrderDetailsInteractor.IssueTicketDetailsInfo) {
        val data = details.issueDetail
        if (data == null) {
            this.activity?.supportFragmentManager?.popBackStack()
        } else {
            binding.apply {
                //Ticket Title Details
                headerTextHptv.applyFields(data.headerText)
                subHeaderTextHptv.applyFields(data.subHeaderText)

                //Card title CTAs
                val title1Cta = data.cardTitle?.title1
                // Each CTA title is shown only when its text is non-blank, so a null card title
                // hides both rows.
                title1Hitv.applyFields(title1Cta?.text, hpTextColor = title1Cta?.textColor, textFont = title1Cta?.textFont,
                    pIsVisible = title1Cta?.text.isNullOrBlank().not())

                val title2Cta = data.cardTitle?.title2
                title2Hitv.applyFields(title2Cta?.text, hpTextColor = title2Cta?.textColor,
                    pIsVisible = title2Cta?.text.isNullOrBlank().not())

                //Refund order status
                iLLCancellationReason.root.visibility = ViewUtils2.toVisibility(details.orderStatusInfo != null)
                // The cancellation block is visible whenever status info exists; inside it the
                // incident-reason area is shown only when showRefundStatus is true, and the
                // warning image is hidden in both cases.
                details.orderStatusInfo?.let { cancellationData ->
                    if (cancellationData.showRefundStatus == true) {
                        iLLCancellationReason.ConstraintLayoutIncidentReason.visibility = ViewUtils2.toVisibility(true)
                        iLLCancellationReason.ImageViewEstimateWarning.visibility = ViewUtils2.toVisibility(false)

                        iLLCancellationReason.refundOrderStatusTitleHitv.applyFields(cancellationData.title?.text,
                            hpTextColor = cancellationData.title?.textColor, textFont = cancellationData.title?.textFont)
                        iLLCancellationReason.refundOrderStatusSubtitleHitv.applyFields(cancellationData.subtitle?.text)
                    } else {
                        iLLCancellationReason.ConstraintLayoutIncidentReason.visibility = ViewUtils2.toVisibility(false)
                        iLLCancellationReason.ImageViewEstimateWarning.visibility = ViewUtils2.toVisibility(false)
                    }
                }

                //Resolution Details
                RelativeLayoutResolutionReason.visibility = ViewUtils2.toVisibility(details.refundModes != null)
                // Existing rows are removed first so a repeated emission rebuilds the list instead
                // of appending duplicates.
                details.refundModes?.let { modes ->
                    REVResolution.removeAllViews()
                    // Each mode inflates its own row straight into the container, which is why the
                    // container is cleared above.
                    modes.forEachIndexed { index, mode ->
                        LayoutItemRefundDetailsBinding.inflate(layoutInflater, REVResolution, true).apply {
                            //STYLE
                            bottomSeparator.visibility = ViewUtils2.toVisibility(false)
                            // Dividers separate rows, so the first row has none; e.g. three modes
                            // give dividers on rows 1 and 2 only.
                            divider.visibility = ViewUtils2.toVisibility(index != 0)

                            //Thumbnail Image
                            Glide.with(requireContext().applicationContext)
                                .load(mode.imageUrl)
                                .placeholder(R.drawable.ic_image_placeholder)
                                .into(modeImage)

                            //Tag with rounded background and border in the tag colour
                            val tagBackgroundColor = Color.parseColor(mode.tag?.bgColor ?: "#F2F4F7")
                            // Eight equal 4 dp radii, laid out as one x and y pair per corner, as
                            // Android's rounded drawables expect.
                            val cornerRadii = floatArrayOf(DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f),
                                DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f),
                                DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f))
                            val tagBorderColor = Color.parseColor(mode.tag?.bgColor ?: "#F2F4F7")
                            ViewUtils2.setRoundedBackground(modeTag, tagBackgroundColor, cornerRadii, tagBorderColor, 1)
                            modeTag.text = mode.tag?.text
                            modeTag.setTextColor(Color.parseColor(mode.tag?.textColor ?: "#596378"))

                            modeTitleHitv.applyFields(mode.title, rightDrawableRes = R.drawable.ic_right_arrow_search, pSingleLine = true)
                            dateHitv.applyFields(mode.date, pSingleLine = true)
                            // Clicks on a row are routed through DispatchClickListener with case
                            // 17, passing this fragment and the row's mode.
                            modeContainer.setOnClickListener(DispatchClickListener(17, this@renderIssueTicketDetails, mode))
                        }
                    }
                }


                //Bottom Details
                itemsCountHitv.applyFields(data.itemsCount, pIsVisible = data.itemsCount.isNullOrBlank().not())
                // The flag is assigned just before renderIncidentInfoCtaFields runs, so anything
                // that call reads from it reflects this emission; a null flag counts as false.
                isRefundReasonEmpty = details.isRefundReasonEmpty == true
                renderIncidentInfoCtaFields()
                pickupDateHitv.applyFields(data.pickupDate, pIsVisible = data.pickupDate.isNullOrBlank().not())

                // The item list is submitted as given; a null list goes to the adapter unchanged.
                adapterDetails.submitList(details.items)

                val totalPrice = data.totalPrice
                // The total and refund rows each hide their label and value on their own, so a
                // price with only a label shows just the label.
                totalPriceLabelHitv.applyFields(totalPrice?.label, pIsVisible = totalPrice?.label.isNullOrBlank().not())
                totalPriceValueHitv.applyFields(totalPrice?.value, pIsVisible = totalPrice?.value.isNullOrBlank().not())

                val refundPrice = data.refundPrice
                refundPriceLabelHitv.applyFields(refundPrice?.label, pIsVisible = refundPrice?.label.isNullOrBlank().not())
                refundPriceValueHitv.applyFields(refundPrice?.value, pIsVisible = refundPrice?.value.isNullOrBlank().not())

                val errorCta = data.refundErrorMessage
                // The refund error row appears only when its text is non-blank, in the colour the
                // data gives.
                refundErrorMsgHitv.applyFields(errorCta?.text, hpTextColor = errorCta?.textColor,
                    pIsVisible = errorCta?.text.isNullOrBlank().not())

                HPFeedBackSubmitAdapter.submitList(details.feedbackWidgets)
                // The feedback container is shown only when there is at least one feedback widget;
                // a null or empty list hides it.
                flFeedBack.visibility = ViewUtils2.toVisibility(details.feedbackWidgets.isNullOrEmpty().not())
            }
        }
    }
}
