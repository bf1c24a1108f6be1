/*
 * Lets one Observer class serve many screens: each instance holds a target object and an integer
 * kind, and onChanged picks a branch by kind, casts the target and the emitted value to the types
 * that branch expects, and pushes the value into that target's views, adapters or state. Most
 * branches bind UI by setting text, toggling visibility, submitting lists to adapters and
 * attaching click listeners that carry the data onward. Others trigger side effects such as
 * opening the camera, loading a web page with cookies, finishing an activity or tracking chat
 * connection retries. The kind must match the target's runtime type, or the first emission fails
 * with a ClassCastException.
 */
package com.elsavo.app.v2.navigationview

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ActionRunnable
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.orderdetails.HPOrderDetailsDeliveryFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsItemsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.popup.HPCheckoutDeliverySlotsPopupActivity
import com.elsavo.app.v2.popup.HPVerifyOTPPopup
import com.elsavo.app.v2.popup.PopupDismissAction
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Activity
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.base.BaseHPVM.Companion.getOutletId
import com.elsavo.app.v2.utilities.getUserToken
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.webpage.WebPageChromeClient
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RefreshRewardPageData
import com.zomato.android.zcommons.utils.bindButtonData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.AudioTouchListener
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.events.EventEnvelope
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.io.File
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionAdapter
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

/**
 * The target and kind are fixed at construction, so one instance always routes every emission it
 * receives to the same branch and the same object.
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Runs once per emitted value. Branches that cast with a nullable type (as T?) accept null,
     * while branches that cast with a non-null type (as T) throw on a null value.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as HPAccountFragment
                val request = value as RedirectionController.RedirectionRequest
                // Emissions that arrive while the fragment is not active are dropped, not queued,
                // so a redirection seen during that window is lost.
                if (fragment.isFragmentActive()) {
                    RedirectionController.redirect(fragment, request)
                }
            }
            1 -> {
                val fragment = target as SideNavFragment
                // The DrawerLayout is looked up three parents above the fragment's root view; if
                // the hierarchy is shaped differently the as? cast yields null and no drawer is
                // closed.
                if (fragment.isFragmentActive()) {
                    (fragment.view?.parent?.parent?.parent as? DrawerLayout)?.closeDrawers()
                }
            }
            2 -> {
                val fragment = target as HPNPSFragment
                // A null value clears the header, hides the reasons layout and empties the adapter
                // through submitList(null).
                val data = value as HPNPSInteractor.ReasonData?
                fragment.binding.reasonsHeaderHitv.setTextData(
                    data?.header,
                    isVisible = !data?.header.isNullOrBlank()
                )
                // Visibility depends only on whether data exists, so an empty reasons list still
                // leaves the layout visible.
                fragment.binding.reasonsLayout.visibility = ViewUtils2.toVisibility(data != null)
                fragment.reasonsAdapter.submitList(data?.reasons)
            }
            3 -> {
                val popup = target as HPNPSPopup
                // A null CTA passes null text and colours; the four corner radii are always 8f.
                val data = value as CTA?
                popup.binding.sendFeedbackHitv.setTextData(
                    data?.text,
                    textColor = data?.textColor,
                    backgroundColor = data?.bgColor,
                    borderColor = data?.borderColor,
                    cornerRadius1 = 8f,
                    cornerRadius2 = 8f,
                    cornerRadius3 = 8f,
                    cornerRadius4 = 8f
                )
            }
            4 -> {
                val fragment = target as HPOrderDetailsDeliveryFragment
                val data = value as HPOrderDetailsInteractor.OrderDetailDeliveryInfo
                // The widgets list is shown only when it has at least one item; null and empty
                // lists both hide it.
                fragment.binding.widgetsRv.visibility =
                    if (!data.widgets.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.widgetsAdapter?.submitList(data.widgets)
                val chatDetails = data.chatDetails
                // Even when chatDetails is null and the layout is hidden, the heading, sub-heading
                // and click listener below are still set, with null inputs.
                fragment.binding.chatLayout.visibility = ViewUtils2.toVisibility(chatDetails != null)
                val cta = chatDetails?.cta
                val actionType = cta?.action?.type
                val actionData = cta?.action?.data
                val actionExtras = cta?.action?.extras
                // The image is loaded only for a non-blank URL; otherwise Glide is not called and
                // the ImageView keeps whatever it showed before.
                if (!chatDetails?.imageUrl.isNullOrBlank()) {
                    // Passing the application context ties the Glide request to the application's
                    // lifecycle rather than to the fragment's.
                    Glide.with(fragment.requireContext().applicationContext)
                        .load(chatDetails?.imageUrl)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .into(fragment.binding.chatIconIv)
                }
                fragment.binding.chatHeadingHitv.setTextData(chatDetails?.heading)
                fragment.binding.chatSubHeadingHitv.setTextData(cta?.text, textColor = cta?.textColor)
                // The request is built even when the CTA is missing, in which case the action
                // type, data and extras are all null; the third argument is always an empty array.
                val redirectionRequest = RedirectionController.RedirectionRequest(
                    actionType,
                    JsonUtils.parseJsonElement(actionData),
                    arrayOf(),
                    JsonUtils.parseJsonElement(actionExtras)
                )
                // The click listener is replaced on every emission, so a tap always uses the
                // latest redirection request.
                fragment.binding.chatLayout.setOnClickListener(
                    ActionClickListener2(11, fragment, redirectionRequest)
                )
            }
            5 -> {
                val fragment = target as HPOrderDetailsFragment
                // The value must be a non-null Int and is used directly as the page index of the
                // pager.
                fragment.binding.viewPager.currentItem = value as Int
            }
            6 -> {
                val fragment = target as HPOrderDetailsIssuesFragment
                val info = value as HPOrderDetailsInteractor.OrderIssuesInfo
                val refundNotEligibleTitle = info.refundNotEligibleTitle
                val refundNotEligibleSubtitle = info.refundNotEligibleSubtitle
                // The card shows when either the title or the subtitle object exists, even if its
                // text is blank; in that case the inner text views below hide themselves.
                fragment.binding.refundNotEligibleCl.visibility =
                    ViewUtils2.toVisibility(refundNotEligibleTitle != null || refundNotEligibleSubtitle != null)
                fragment.binding.refundNotEligibleTitleHitv.setTextData(
                    refundNotEligibleTitle?.text,
                    isVisible = !refundNotEligibleTitle?.text.isNullOrBlank()
                )
                fragment.binding.refundNotEligibleSubtitleHitv.setTextData(
                    refundNotEligibleSubtitle?.text,
                    isVisible = !refundNotEligibleSubtitle?.text.isNullOrBlank()
                )
                // isIssueRaised decides which group of views is filled; the group that is skipped
                // keeps whatever content an earlier emission gave it.
                if (info.isIssueRaised) {
                    fragment.binding.title1Hitv.setTextData(
                        info.title1?.text,
                        isVisible = !info.title1?.text.isNullOrBlank()
                    )
                    fragment.binding.title2Hitv.setTextData(
                        info.title2?.text,
                        isVisible = !info.title2?.text.isNullOrBlank()
                    )
                    fragment.binding.title3Hitv.setTextData(
                        info.title3?.text,
                        cornerRadius1 = 6f,
                        cornerRadius2 = 6f,
                        cornerRadius3 = 6f,
                        cornerRadius4 = 6f,
                        isVisible = !info.title3?.text.isNullOrBlank()
                    )
                    fragment.binding.rulesRv.visibility =
                        if (!info.issueWidgets.isNullOrEmpty()) View.VISIBLE else View.GONE
                    fragment.issueWidgetsAdapter.submitList(info.issueWidgets)
                    // The footer text is assigned directly, not through setTextData, and its
                    // visibility is then set separately from that text.
                    fragment.binding.title4Hitv.text = info.footerText
                    fragment.binding.title4Hitv.visibility = ViewUtils2.toVisibility(!info.footerText.isNullOrBlank())
                    // The footer listener receives the whole info object and is attached whether
                    // or not the footer is visible.
                    fragment.binding.title4Hitv.setOnClickListener(
                        SwitchClickListener(18, fragment, info)
                    )
                } else {
                    fragment.binding.title5Hitv.setTextData(
                        info.title5?.text,
                        isVisible = !info.title5?.text.isNullOrBlank()
                    )
                    fragment.binding.title6Hitv.setTextData(
                        info.title6?.text,
                        isVisible = !info.title6?.text.isNullOrBlank()
                    )
                    // The title6 click listener also receives the whole info object, using
                    // dispatch kind 11.
                    fragment.binding.title6Hitv.setOnClickListener(ClickDispatcher(11, fragment, info))
                    // Item widgets are submitted without any visibility toggle on their list.
                    fragment.itemWidgetsAdapter.submitList(info.itemWidgets)
                }
                val chatDetails = info.chatDetails
                val chatLayout = fragment.binding.chatDetailsMcv
                // Same chat-card binding as the delivery tab: the card is hidden when chatDetails
                // is null, yet its views and click listener are still bound.
                chatLayout.visibility = ViewUtils2.toVisibility(chatDetails != null)
                val cta = chatDetails?.cta
                val actionType = cta?.action?.type
                val actionData = cta?.action?.data
                val actionExtras = cta?.action?.extras
                if (!chatDetails?.imageUrl.isNullOrBlank()) {
                    Glide.with(fragment.requireContext().applicationContext)
                        .load(chatDetails?.imageUrl)
                        .placeholder(R.drawable.ic_image_placeholder)
                        .into(fragment.binding.chatHiv)
                }
                fragment.binding.chatHeadingHitv.setTextData(chatDetails?.heading)
                fragment.binding.chatSubHeadingHitv.setTextData(cta?.text, textColor = cta?.textColor)
                val redirectionRequest = RedirectionController.RedirectionRequest(
                    actionType,
                    JsonUtils.parseJsonElement(actionData),
                    arrayOf(),
                    JsonUtils.parseJsonElement(actionExtras)
                )
                // This listener uses kind 12, while the delivery tab's chat card uses kind 11.
                chatLayout.setOnClickListener(ActionClickListener2(12, fragment, redirectionRequest))
                // Exactly one of these two containers is visible after each emission, chosen by
                // isIssueRaised.
                fragment.binding.emptyStateCl.visibility =
                    if (info.isIssueRaised) View.VISIBLE else View.GONE
                fragment.binding.nonEmptyStateCl.visibility =
                    if (!info.isIssueRaised) View.VISIBLE else View.GONE
                // Header and footer are forced visible on every emission, whichever branch ran
                // above.
                fragment.binding.headerCl.visibility = View.VISIBLE
                fragment.binding.footerCl.visibility = View.VISIBLE
            }
            7 -> {
                val fragment = target as HPOrderDetailsItemsFragment
                // The cast to List<HPWidgetConfig> is unchecked; it fails on a null value but does
                // not check the element types.
                fragment.itemsAdapter.submitList(value as List<HPWidgetConfig>)
            }
            8 -> {
                val fragment = target as HPReportIssuesFragment
                val data = value as HPOrderDetailsInteractor.ReportIssueInfo
                fragment.binding.headerTextHptv.setTextData(
                    data.headerText?.text,
                    isVisible = !data.headerText?.text.isNullOrBlank()
                )
                fragment.binding.subHeaderTextHptv.setTextData(
                    data.subHeaderText?.text,
                    isVisible = !data.subHeaderText?.text.isNullOrBlank()
                )
                val subHeaderRightTextHptv = fragment.binding.subHeaderRightTextHptv
                val subHeaderRightText = data.subHeaderRightText
                subHeaderRightTextHptv.setTextData(
                    subHeaderRightText?.text,
                    isVisible = !subHeaderRightText?.text.isNullOrBlank()
                )
                // The listener is attached even when the right-hand text is blank and hidden, and
                // it carries the whole ReportIssueInfo.
                subHeaderRightTextHptv.setOnClickListener(DispatchClickListener(18, fragment, data))
                fragment.binding.title3Hitv.setTextData(
                    data.info?.text,
                    cornerRadius1 = 6f,
                    cornerRadius2 = 6f,
                    cornerRadius3 = 6f,
                    cornerRadius4 = 6f,
                    isVisible = !data.info?.text.isNullOrBlank()
                )
                // The rules list and the products list below each hide when their widget list is
                // null or empty.
                fragment.binding.rulesRv.visibility =
                    if (!data.issueWidgets.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.issueWidgetsAdapter.submitList(data.issueWidgets)
                fragment.binding.headerHitv.setTextData(
                    data.header?.text,
                    isVisible = !data.header?.text.isNullOrBlank()
                )
                fragment.binding.productsRv.visibility =
                    if (!data.itemWidgets.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.itemWidgetsAdapter.submitList(data.itemWidgets)
            }
            9 -> {
                // A null file is ignored completely: imageFile is not changed and no camera or
                // permission flow starts.
                val fragment = target as HPReportIssuesItemFragment
                (value as File?)?.let { file ->
                    fragment.imageFile = file
                    // Check for camera permission
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireActivity(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // imageFile is stored before the permission check, so it is already in
                        // place whether the camera opens now or after the permission request.
                        fragment.openCamera()
                    } else {
                        // Without camera permission, a request is made with code 121; the
                        // fragment's permission-result callback receives that code.
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            121
                        )
                    }
                }
            }
            10 -> {
                val activity = target as HPCheckoutDeliverySlotsPopupActivity
                (value as String?)?.let {
                    // A toast appears only for a non-null message, but the popup is finished in
                    // both cases.
                    activity.showToast(HPToastPOJO(text = it))
                }
                activity.finishPopup()
            }
            11 -> {
                val popup = target as HPVerifyOTPPopup
                // The OTP is asserted non-null with !!, so a null emission throws a
                // NullPointerException before the listener is called; a missing listener means
                // nothing is called.
                val otp = value as String?
                popup.verifyOtpListener?.onOtpVerified(otp!!, PopupDismissAction(popup))
            }
            12 -> {
                val fragment = target as HPCreditPayViaNEFTBottomSheet
                // The value is passed through as is, including null.
                fragment.showToast(value as HPToastPOJO?)
            }
            13 -> {
                val fragment = target as HPProductBigImageFragment
                (value as Int?)?.let {
                    // The runnable is posted on the pager's handler 500 ms later and receives the
                    // emitted index; a null index posts nothing.
                    fragment.binding.imagesPager.postDelayed(
                        ActionRunnable(19, fragment, value),
                        500L
                    )
                }
            }
            // Any emission, whatever its value, finishes the product details activity.
            14 -> {
                (target as HPProductDetailsActivity).finish()
            }
            15 -> {
                val fragment = target as HPProductBigImageV2Fragment
                // A null list leads to submitList(null); otherwise the list returned by copyList
                // is adjusted and submitted.
                val widgets = (value as List<HPWidgetConfig>?)?.let { DimensionUtils.copyList(it) }
                widgets?.filterIsInstance<HPProductImageWidgetConfig>()?.forEach { config ->
                    val context = fragment.requireContext()
                    // Converts 97 dp to pixels and rounds, e.g. density 2.0 gives 194 px and
                    // density 2.75 gives 266.75, rounded to 267.
                    config.imageSize = Math.round(97f * context.resources.displayMetrics.density)
                }
                fragment.widgetAdapter.submitList(widgets)
            }
            16 -> {
                (target as HPProductDetailsV2Activity).finish()
            }
            17 -> {
                // The value must be a non-null Boolean: true shows the progress dialog and false
                // dismisses it.
                val activity = target as HPSearchSuggestionsActivityV2
                (value as Boolean).let {
                    if (it) {
                        activity.getProgressDialog().show()
                    } else {
                        activity.getProgressDialog().dismiss()
                    }
                }
            }
            18 -> {
                val fragment = target as HPSemiServiceableFragment
                (value as List<HPWidgetConfig>).let {
                    // The adapter may be null and then receives nothing, but the list still drives
                    // the empty state below.
                    fragment.widgetsAdapter?.submitList(it)
                    val isEmpty = it.isEmpty()
                    fragment.getBinding().emptyStateLayout.root.visibility =
                        if (isEmpty) View.VISIBLE else View.GONE
                    // The text and button settings are applied on every emission; only the root's
                    // visibility depends on emptiness, and INVISIBLE keeps the button's space in
                    // the layout.
                    fragment.getBinding().emptyStateLayout.emptyStateText.visibility = View.VISIBLE
                    fragment.getBinding().emptyStateLayout.emptyStateText.text =
                        fragment.getString(R.string.refresh_page_text)
                    fragment.getBinding().emptyStateLayout.emptyStateButton.visibility = View.INVISIBLE
                }
            }
            19 -> {
                val activity = target as HPWebPageActivity
                val data = value as HPWebPageInteractor.WebPageData
                val binding = activity.getBinding()
                // With a null URL the whole branch is skipped, including the bottom CTA setup, so
                // that CTA keeps its previous state.
                data.url?.let { url ->
                    binding.webView.run {
                        // JavaScript and DOM storage are switched on before loadUrl so that the
                        // first page load already has them.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webChromeClient = WebPageChromeClient(binding)
                        binding.progressLayout.visibility = View.VISIBLE
                        val token = getUserToken() ?: ""
                        // A null outlet id is written into the cookie as the literal text
                        // "outletId=null" by the string template.
                        val outletId = getOutletId()?.toString()
                        // Both cookies are set for the page URL before loadUrl, so they are in the
                        // cookie store when the page is requested.
                        CookieManager.getInstance().setCookie(
                            url,
                            "token=$token"
                        )
                        CookieManager.getInstance().setCookie(
                            url,
                            "outletId=$outletId"
                        )
                        loadUrl(url)
                    }
                    // The bottom CTA shows only when getText returns non-null text, and its click
                    // listener carries the whole page data.
                    val redirectionText = DimensionUtils.getText(data.bottomCta)
                    if (redirectionText != null) {
                        binding.bottomCtaLayout.visibility = View.VISIBLE
                        binding.bottomCtaText.text = redirectionText
                        binding.bottomCtaLayout.setOnClickListener(
                            ActionClickListener2(21, activity, data)
                        )
                    } else {
                        binding.bottomCtaLayout.visibility = View.GONE
                    }
                }
            }
            20 -> {
                val fragment = target as HPWebPageFragment
                // The value must be a non-null Boolean; if the fragment has no progress dialog,
                // the ?. calls do nothing.
                val showProgress = value as Boolean
                if (showProgress) {
                    fragment.getProgressDialog()?.show()
                } else {
                    fragment.getProgressDialog()?.dismiss()
                }
            }
            21 -> {
                val sheet = target as BaseGenericBottomSheet
                val data = value as GenericBottomSheetData.HorizontalBottomButtons?
                if (data?.leftButton != null && data.rightButton != null) {
                    sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    val leftWeight = data.proportionateWidth ?: 0.5f
                    // Turns the left button's relative weight into its share of the row, e.g. the
                    // default 0.5 gives 0.5 / 1.5 ≈ 0.333, leaving the right button 0.667.
                    val leftWidthRatio = leftWeight / (1f + leftWeight)
                    data.leftButton?.let { leftButtonData ->
                        sheet.leftBottomButton.setLayoutWeight(leftWidthRatio)
                        (sheet.leftBottomButton as? ViewGroup).bindButtonData(data.leftButton)
                        // The click setup receives the non-null captured button data, so it is
                        // wired to the same button that was just bound.
                        sheet.setupButtonClick(leftButtonData, sheet.leftBottomButton)
                    }
                    data.rightButton?.let { rightButtonData ->
                        sheet.rightBottomButton.setLayoutWeight(1f - leftWidthRatio)
                        (sheet.rightBottomButton as? ViewGroup).bindButtonData(data.rightButton)
                        sheet.setupButtonClick(rightButtonData, sheet.rightBottomButton)
                    }
                    // Called after both weights are set so that the new proportions take effect in
                    // the layout.
                    sheet.postLayoutRefresh()
                } else {
                    sheet.horizontalButtonsLinearLayout.visibility = View.GONE
                }
            }
            22 -> {
                val view = target as BaseOTPBottomSheet
                val data = value as Long?
                with(view) {
                    // Any value other than -1, including null, disables the resend button and
                    // shows a countdown label, e.g. 30 gives the bottom label followed by " 30s";
                    // only -1 enables it with the fixed text "Resend OTP".
                    if (data == null || data != -1L) {
                        resendOTPButton.setButtonEnabled(false)
                        // The comparison with true handles a nullable isButtonEnabled by treating
                        // null as disabled.
                        BaseOTPBottomSheet.styleButton(
                            resendOTPButton,
                            resendOTPButton.isButtonEnabled == true,
                            "text",
                            "medium",
                            "$bottomButtonLabel ${data}s"
                        )
                    } else {
                        resendOTPButton.setButtonEnabled(true)
                        BaseOTPBottomSheet.styleButton(
                            resendOTPButton,
                            resendOTPButton.isButtonEnabled == true,
                            "text",
                            "medium",
                            "Resend OTP"
                        )
                    }
                }
            }
            23 -> {
                val fragment = target as ReferralScratchCardFragment
                val data = value as EventEnvelope
                val sData = data.data as? RefreshPageData
                // The comparison is case-sensitive, and a payload that is not RefreshPageData
                // gives a null event name, so the check is false and no refresh happens.
                if (sData?.eventName.equals("refresh_event_card_scratched", ignoreCase = false)) {
                    fragment.refreshCallback?.refreshPage(null, fragment.pageParams)
                }
                // This check runs separately from the one above, and when the payload is
                // RefreshRewardPageData the refresh is called with that payload's params.
                val rewardPayload = data.data
                if (rewardPayload is RefreshRewardPageData) {
                    fragment.refreshCallback?.refreshPage(rewardPayload.params, fragment.pageParams)
                }
            }
            24 -> {
                val view = target as AudioInputBottomSheetChatSDKFragment
                val data = value as Int?
                when {
                    // Maps the state value to an icon: 1 shows the pause icon, -2 the download
                    // icon, 99 the recording view, and any other value, including null, the play
                    // icon.
                    data == 1 -> {
                        view.actionIcon?.text = AtomicInitHolder.getString(R.string.icon_font_mer_pause)
                        view.actionIcon?.visibility = View.VISIBLE
                        view.recordingTimer?.visibility = View.GONE
                        view.recordingIndicator?.visibility = View.GONE
                    }
                    data == -2 -> {
                        view.actionIcon?.text = AtomicInitHolder.getString(R.string.icon_font_download)
                        view.actionIcon?.visibility = View.VISIBLE
                        view.recordingTimer?.visibility = View.GONE
                        view.recordingIndicator?.visibility = View.GONE
                    }
                    // Only this state hides the action icon and shows the recording timer and
                    // indicator.
                    data == 99 -> {
                        view.actionIcon?.text = AtomicInitHolder.getString(R.string.icon_font_square_box)
                        view.actionIcon?.visibility = View.GONE
                        view.recordingTimer?.visibility = View.VISIBLE
                        view.recordingIndicator?.visibility = View.VISIBLE
                    }
                    else -> {
                        view.actionIcon?.text = AtomicInitHolder.getString(R.string.icon_font_play)
                        view.actionIcon?.visibility = View.VISIBLE
                        view.recordingTimer?.visibility = View.GONE
                        view.recordingIndicator?.visibility = View.GONE
                    }
                }
                // A new touch listener built from the current state replaces the previous one on
                // every emission.
                view.actionButton?.setOnTouchListener(
                    AudioTouchListener(data)
                )
            }
            25 -> {
                val callbackVM = target as CallbackActivityVM
                val data = value as EventEnvelope
                val zMqttEvent = data.data as? ZMqttEvent
                // Payloads that are not ZMqttEvent instances are ignored.
                zMqttEvent?.let { mqttEvent ->
                    if (mqttEvent is ZMqttEvent.Connected) {
                        // A successful connection resets the retry count, so only losses since the
                        // last connect are counted.
                        callbackVM.retryCount = 0
                        ChatUtils.setMqttConnected(true)
                    } else if (mqttEvent is ZMqttEvent.ConnectionLost) {
                        // onDisconnect is called only once the count exceeds the limit; with a
                        // limit of 3, the fourth loss since the last connect is the first to
                        // trigger it.
                        callbackVM.retryCount++
                        if (callbackVM.retryCount > ChatConstants.MAX_RECONNECT_ATTEMPTS) callbackVM.onDisconnect()
                    } else if (mqttEvent is ZMqttEvent.StatusChanged) {
                        // The global connected flag changes only when the event asks for an
                        // update.
                        if (mqttEvent.shouldUpdate) {
                            ChatUtils.setMqttConnected(mqttEvent.isConnected)
                        }
                    } else if (mqttEvent is ZMqttEvent.ReconnectCompleted) {
                        // The reconnecting flag is cleared before the online check, which then
                        // picks between disconnect and reconnect handling.
                        callbackVM.reconnecting = false
                        if (!callbackVM.isOnline()) {
                            callbackVM.onDisconnect()
                        } else {
                            callbackVM.onReconnect()
                        }
                    }
                }
            }
            26 -> {
                // Kinds 26 to 28 forward the cast target and value to static helpers on the
                // target's classes.
                ADCBTouchPointsActivity.onTouchPointsChanged(target as ADCBTouchPointsActivity, value as Float?)
            }
            27 -> {
                BankOptionsActivity.submitBanks(target as BankOptionAdapter, value as List<Any?>?)
            }
            28 -> {
                PaymentOptionsActivity.bindHeader(target as PaymentOptionsActivity, value as Header?)
            }
            else -> {
                // Handles every kind not matched above, including negative values, so the target
                // must then be a MultipleEligibleAdapter.
                MultipleEligibleFragment.submitItems(target as MultipleEligibleAdapter, value as List<Any?>?)
            }
        }
    }
}
