/*
 * Runs one of many click behaviours through a single View.OnClickListener, choosing the behaviour
 * by an integer action code fixed at construction. Each branch of onClick casts the stored target
 * to the one concrete type that code expects, then calls methods on it. The listener keeps only
 * the two constructor values. Callers must pair each code with a target of the matching type, or
 * the cast throws ClassCastException when the user taps. Several branches also use v!! and
 * therefore need a non-null clicked view.
 */
package com.elsavo.app.v2.notification

import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.elsavo.app.databinding.ProductRequestBinding
import com.elsavo.app.databinding.ReportIssueItemBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment
import com.elsavo.app.v2.orderlising.HPOrderListingActivityV2
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.elsavo.app.v2.popup.HPTPTBottomSheet
import com.elsavo.app.v2.popup.changedeliveryslot.HPChangeDeliverySlotBottomSheet
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.popup.reasons.HPReasonsBottomSheet
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productrequest.HPProductRequestFragment
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.wallet.WalletActivityV2
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import kotlinx.coroutines.launch

/**
 * Action constants for click listeners.
 */
private const val ACTION_NOTIFICATION_SETTINGS = 0
private const val ACTION_NPS_BACK = 1
private const val ACTION_REFUND_DISMISS = 2
private const val ACTION_MEDIA_PICKER_DISMISS = 3
private const val ACTION_REPORT_ISSUES_EXIT_DISMISS = 4
private const val ACTION_REPORT_ISSUES_BACK = 5
private const val ACTION_REPORT_ISSUES_ATTACH = 6
private const val ACTION_REPORT_ISSUES_SUMMARY_BACK = 7
private const val ACTION_ORDER_LISTING_BACK = 8
private const val ACTION_PAYMENT_STATUS_HOME = 9
private const val ACTION_CATEGORIES_MENU_DISMISS = 10
private const val ACTION_DUE_AMOUNT_DISMISS = 11
private const val ACTION_TPT_BOTTOM_SHEET_DISMISS = 12
private const val ACTION_UPDATE_SLOT = 13
private const val ACTION_PAYMENT_CLOSE = 14
private const val ACTION_REASONS_SUBMIT = 15
private const val ACTION_DISMISS_BOTTOM_SHEET = 16
private const val ACTION_SEARCH_ICON = 17
private const val ACTION_CLEAR_INPUT = 18
private const val ACTION_SUBMIT = 19
private const val ACTION_QUICK_LINK_BACK = 20
private const val ACTION_SEARCH_SUGGESTIONS_BACK = 21
private const val ACTION_REVIEW_SERVICEABLE = 22
private const val ACTION_SOA_DOWNLOAD = 23
private const val ACTION_UNSERVICEABLE_EMAIL = 24
private const val ACTION_WALLET_BACK = 25
private const val ACTION_WEB_PAGE_BACK = 26
private const val ACTION_WEB_PAGE_FRAGMENT_BACK = 27
/**
 * Codes run from 0 to 28 with no gaps. Any actionType that matches none of them, whether negative,
 * above 28 or duplicated elsewhere, reaches the else branch of onClick.
 */
private const val ACTION_APP_MODE_BANNER_CTA = 28

/**
 * Click listener shared by several screens and widgets.
 *
 * [actionType] selects which click is handled; [target] is the object that click acts on.
 *
 * @param target The object the click acts on.
 * @param actionType The specific click action this listener represents.
 */
// ==================== CLICK LISTENER ====================

class NotificationActionListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * The when runs exactly one branch per click. A wrong target type fails at the cast inside
     * that branch, and nothing that branch would have done takes effect.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            ACTION_UNSERVICEABLE_EMAIL -> {
                (target as HPUnServiceableFragment).apply {
                    try {
                        // Does nothing when the fragment has no activity, for example after it has
                        // been detached.
                        activity?.let { it ->
                            val intent = Intent(Intent.ACTION_SENDTO)
                            // The recipient is the text of the clicked view when it is a TextView.
                            // For any other view the template yields "mailto:null", because a null
                            // value interpolates as the string "null".
                            intent.data = Uri.parse("mailto:${(v as? TextView)?.text}")
                            it.startActivity(Intent.createChooser(intent, "Send Email"))
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            ACTION_NOTIFICATION_SETTINGS -> {
                (target as HPNotificationActivity).apply {
                    // The activity itself serves as the Context for the explicit intent that opens
                    // the settings screen.
                    val intent = Intent(this, HPNotificationSettingActivity::class.java)
                    startActivity(intent)
                }
            }

            ACTION_NPS_BACK -> {
                (target as HPNPSFragment).apply {
                    // The keyboard is hidden through the tapped view before back navigation. A
                    // null v throws here, before onBackPressed is reached.
                    ViewUtils2.hideKeyboard(v!!)
                    activity?.onBackPressed()
                }
            }


            ACTION_REFUND_DISMISS -> {
                (target as RefundJourneyPopup).apply {
                    dismiss()
                }
            }


            ACTION_MEDIA_PICKER_DISMISS -> {
                (target as HPMediaPickerDialog).apply {
                    dismiss()
                    // The dialog is dismissed first and the listener is notified afterwards. A
                    // null listener skips the notification.
                    listener?.onOptionSelected()
                }
            }


            ACTION_REPORT_ISSUES_EXIT_DISMISS -> {
                (target as HPReportIssuesExitPopup).apply {
                    dismiss()
                }
            }

            ACTION_REPORT_ISSUES_BACK -> {
                (target as HPReportIssuesFragment).apply {
                    viewModel.run {
                        // The back tap submits the issues rather than navigating. The work runs in
                        // the ViewModel's scope with its launchContext, so it continues after the
                        // click returns and is cancelled together with the ViewModel.
                        viewModelScope.launch(launchContext) {
                            submitIssues()
                        }
                    }
                }
            }

            ACTION_REPORT_ISSUES_ATTACH -> {
                (target as ReportIssueItemBinding).apply {
                    // The target here is an item binding, not a fragment. Only visibilities
                    // change: the delete button and image are hidden and the progress indicator is
                    // shown. No upload starts in this branch.
                    frameDeleteAttachment.visibility = View.GONE
                    ivReportIssue.visibility = View.GONE
                    progressImage.visibility = View.VISIBLE
                }
            }

            ACTION_REPORT_ISSUES_SUMMARY_BACK -> {
                (target as HPReportIssuesSummaryFragment).apply {
                    activity?.onBackPressed()
                }
            }

            ACTION_ORDER_LISTING_BACK -> {
                (target as HPOrderListingActivityV2).apply {
                    onBackPressed()
                }
            }

            ACTION_PAYMENT_STATUS_HOME -> {
                (target as HPPaymentStatusActivityV2).apply {
                    // A "HOME" redirection is requested first, and finish() then closes the
                    // payment status screen.
                    RedirectionController.redirect(
                        this, RedirectionController.RedirectionRequest(
                            "HOME"
                        )
                    )
                    finish()
                }
            }

            ACTION_CATEGORIES_MENU_DISMISS -> {
                (target as HPCategoriesMenuPopup).apply {
                    dismiss()
                }
            }

            ACTION_DUE_AMOUNT_DISMISS -> {
                (target as HPDueAmountPopup).apply {
                    dismiss()
                }
            }

            ACTION_TPT_BOTTOM_SHEET_DISMISS -> {
                (target as HPTPTBottomSheet).apply {
                    dismiss()
                }
            }

            ACTION_UPDATE_SLOT -> {
                (target as HPChangeDeliverySlotBottomSheet).apply {
                    // The source string picks the update path. For example, "api_error" takes the
                    // checkout path just as "hp_checkout_deldet_shown" does. Any other source
                    // value leaves the slot unchanged.
                    when (viewModel.source) {
                        "hp_checkout_deldet_shown", "api_error" -> {
                            viewModel.updateDeliverySlotCheckout()
                        }

                        "order_details" -> {
                            viewModel.updateDeliverySlotOrderDetails()
                        }

                        else -> return@apply
                    }
                }
            }

            ACTION_PAYMENT_CLOSE -> {
                (target as HPPaymentActivity).apply {
                    ViewUtils2.hideKeyboard(v!!)
                    // The payment state is set to false before submitPayment runs, so the
                    // submission sees the updated state.
                    viewModel.updatePaymentState(false)
                    viewModel.submitPayment()
                }
            }

            ACTION_REASONS_SUBMIT -> {
                (target as HPReasonsBottomSheet).apply {
                    submitReason()
                }
            }

            ACTION_DISMISS_BOTTOM_SHEET -> {
                (target as WidgetBottomSheet).apply {
                    // DISMISS is reported through handleCtaClick while the sheet is still showing,
                    // then the sheet closes.
                    handleCtaClick(CTAAction("DISMISS"))
                    dismiss()
                }
            }

            ACTION_SEARCH_ICON -> {
                (target as HPProductDetailsFragment).apply {
                    // postValue delivers the search redirection request to LiveData observers
                    // asynchronously. A tracking event then records the same "product_details"
                    // source.
                    viewModel.redirectionEvent.postValue(
                        RedirectionController.RedirectionRequest(
                            "SEARCH_SUGGESTION",
                            sources = arrayOf("product_details")
                        )
                    )
                    viewModel.trackEvent(
                        "hp_search_icon_tap",
                        mapOf(
                            "source" to "product_details"
                        )
                    )
                }
            }

            ACTION_CLEAR_INPUT -> {
                (target as ProductRequestBinding).apply {
                    // The haptic tick fires before the text is cleared, and the cleared field
                    // holds an empty string.
                    v!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    etProductRequest.setText("")
                }
            }

            ACTION_SUBMIT -> {
                (target as HPProductRequestFragment).apply {
                    v!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The interactor is cast to HPProductRequestIntr. The name is null when
                    // requestData is null.
                    val name = (viewModel.interactor as HPProductRequestIntr).requestData?.productName

                    // Null, empty or whitespace-only names stop here with a toast. For example, "
                    // " shows the toast and sends nothing. A non-blank name is passed on
                    // unchanged, without trimming.
                    if (name.isNullOrBlank()) {
                        viewModel.toastLiveData.postValue(
                            HPToastPOJO("Please tell us product name")
                        )
                        return@apply
                    }
                    viewModel.run {
                        viewModelScope.launch(launchContext) {
                            // Submission runs in the ViewModel scope, so a fragment destroyed
                            // after the tap does not cancel it.
                            submitProductRequest(name)
                        }
                    }
                }
            }

            ACTION_QUICK_LINK_BACK -> {
                (target as HPQLDetailFragment).apply {
                    // The whole host activity is finished, not just this fragment.
                    activity?.finish()
                }
            }

            ACTION_SEARCH_SUGGESTIONS_BACK -> {
                (target as HPSearchSuggestionsActivityV2).apply {
                    ViewUtils2.hideKeyboard(v!!)
                    // The field is cleared and unfocused, then the ViewModel query is reset to
                    // match. Fetching with "" reloads the suggestions for an empty query. Finally
                    // the clear tap is tracked with no extra properties.
                    binding.searchHeader.searchEditText.setText("")
                    binding.searchHeader.searchEditText.clearFocus()

                    viewModel.query = ""
                    viewModel.fetchSuggestions()

                    viewModel.trackEvent("hp_search_clear_tap", null)
                }
            }

            ACTION_REVIEW_SERVICEABLE -> {
                (target as AppUpdateManager).apply {
                    // On a Play Core AppUpdateManager, completeUpdate asks to install an update
                    // that has already been downloaded.
                    completeUpdate()
                }
            }

            ACTION_SOA_DOWNLOAD -> {
                (target as HpSoaDownloadActivity).apply {
                    startDownload(true)
                }
            }

            ACTION_WALLET_BACK -> {
                (target as WalletActivityV2).apply {
                    onBackPressed()
                }
            }

            ACTION_WEB_PAGE_BACK -> {
                (target as HPWebPageActivity).apply {
                    // Back handling is delegated to the activity's own navigateBack.
                    navigateBack()
                }
            }

            ACTION_WEB_PAGE_FRAGMENT_BACK -> {
                (target as HPWebPageFragment).apply {
                    // Back is routed through the host activity, and nothing happens if the
                    // fragment is detached.
                    activity?.onBackPressed()
                }
            }

            ACTION_APP_MODE_BANNER_CTA -> {
                (target as HpAppModeBannerWidgetConfig).apply {
                    // Skipped when viewModel is null; a missing cta or action is passed on as
                    // null.
                    viewModel?.handleAction(
                        popupData?.cta?.action,
                        "action_app_mode_banner_cta_click"
                    )
                }
            }

            // App update widget: "later" tapped
            else -> {
                (target as HPAppUpdateWidgetConfig).apply {
                    // Every code not matched above ends here and is treated as the app update
                    // widget's "later" tap. The config object itself is passed as the action's
                    // data. A null viewModel skips handleAction, but the keyboard is still hidden
                    // first.
                    ViewUtils2.hideKeyboard(v!!)
                    viewModel?.handleAction(
                        this,
                        "ACTION_APP_UPDATE_LATER_CLICK"
                    )
                }
            }
        }
    }
}
