/*
 * Routes every click through a single View.OnClickListener, choosing one handler by the integer
 * kind given at construction. The meaning and expected runtime types of target and host depend
 * entirely on kind, and each branch casts them before use. Most branches forward a CTA action to a
 * view model, a listener or the redirection controller; others toggle form views, copy text to the
 * clipboard, start activities, post fragment results or send analytics events. Any kind not
 * matched by 0 to 28 falls into the owner-option branch.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityStepOneBinding
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.elsavo.app.databinding.ReferralCardBinding
import com.elsavo.app.databinding.StepThreeBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.onboarding.StepOneActivityV2
import com.elsavo.app.onboarding.StepThreeActivityV2
import com.elsavo.app.onboarding.StepTwoActivityV2
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.user.CreditNoteDetailActivity
import com.elsavo.app.user.CreditNotesListDialogActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.CreditNote
import com.elsavo.app.v2.beans.CreditTransactionDetail
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.EmptyCycleInfo
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.OwnerDetailsOption
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.ReferralDetails
import com.elsavo.app.v2.beans.RefundJourneyFooter
import com.elsavo.app.v2.beans.ShopImagePopupData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditnotransactions.HPCreditNoTransactionsWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusordernumber.HPPayStatusOrderNumberWidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.OwnerOptionViewHolder
import com.elsavo.network.GsonHolder
import java.io.File

/**
 * kind, target and host are fixed when the listener is built, so one instance always runs the same
 * branch; callers must pass a target and host whose types match that branch's casts, or the click
 * throws ClassCastException.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any?,
    val host: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is never read; every branch works only from target and host.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A null target makes the click a no-op, while a non-null target of another type
                // still throws on the cast.
                val listener = target as TextListener? ?: return
                val h = host as StepOneHolder
                // The action is serialized to JSON only when data, cta and action are all
                // non-null; otherwise the listener receives null.
                listener.onCtaClick(h.data?.cta?.action?.let { JsonUtils.toJson(it) })
            }
            1 -> {
                val listener = target as ListItemListener? ?: return
                val h = host as BaseViewHolder
                // bindingAdapterPosition is read at click time, so it reflects the holder's
                // current position, not the one it had when bound.
                listener.onItemClick(h.item, h.bindingAdapterPosition)
            }
            2 -> {
                val binding = target as ActivityStepOneBinding
                val owner = host as StepOneActivityV2
                // Swaps the referral button for the code input field and hides the input hint in
                // one step.
                binding.referralButton.visibility = View.GONE
                binding.referralCodeLayout.visibility = View.VISIBLE
                binding.referralInputHint.visibility = View.GONE
                // Fails if the view model has not been initialized yet
                owner.viewModel
                // This event is sent with no extra parameters.
                BaseHPVM.trackEvent("hp_login_signup_s01_referral_tap", null)
            }
            3 -> {
                val binding = target as StepThreeBinding
                val owner = host as StepThreeActivityV2
                // Returns step three to its phone-editing state: the number field gets focus and
                // is enabled, send-OTP is shown, and the entered OTP and the verify group are
                // cleared.
                binding.phoneNumberEt.requestFocus()
                binding.phoneNumberEt.isEnabled = true
                binding.editPhoneNumberBtn.visibility = View.GONE
                binding.phoneNumberStatusTv.visibility = View.GONE
                binding.sendOtpBtn.visibility = View.VISIBLE
                binding.otpPinView.clear()
                DimensionUtils.setGroupVisibility(binding.verifyOtpGp, false)
                // The status and OTP error texts are preset to the required message in red but
                // left INVISIBLE, so they keep their layout space without being shown.
                binding.phoneNumberStatusTv.text = owner.getString(R.string.required)
                binding.phoneNumberStatusTv.setTextColor(ContextCompat.getColor(owner, android.R.color.holo_red_light))
                binding.phoneNumberStatusTv.visibility = View.INVISIBLE
                binding.otpErrorTv.text = owner.getString(R.string.required)
                binding.otpErrorTv.setTextColor(ContextCompat.getColor(owner, android.R.color.holo_red_light))
                binding.otpErrorTv.visibility = View.INVISIBLE
            }
            4 -> {
                val binding = target as ActivityStepTwoV2Binding
                val owner = host as StepTwoActivityV2
                // Focus is cleared from the text field before the file picker opens.
                binding.fssaiEt.clearFocus()
                owner.openFilePicker(12)
                // Fails if the view model has not been initialized yet
                owner.viewModel
                // The upload tap is tracked with a single "document" to "fssai" entry.
                val params = RemoteConfigCallbacks.createSingleEntryMap("document", "fssai")
                BaseHPVM.trackEvent("hp_login_signup_s02_upload_tap", params)
            }
            5 -> {
                val contact = target as ContactUsV2
                val owner = host as HPEditOutletFragment
                // Nothing happens when the contact has no action; otherwise the action type
                // becomes the redirection type, data and extras are passed as JSON, and sources
                // stay empty.
                contact.action?.let { action ->
                    val url = action.type
                    val deeplink = JsonUtils.toJson(action.data)
                    val params = JsonUtils.toJson(action.extras)
                    RedirectionController.redirect(
                        owner,
                        RedirectionController.RedirectionRequest(url, deeplink, arrayOf(), params)
                    )
                }
            }
            6 -> {
                val owner = target as HPValidateOTPFragment
                // A null TncCheckBox is not filtered out; onTncClick then receives null.
                val link = host as TncCheckBox?
                owner.viewModel.onTncClick(link?.cta?.action)
            }
            7 -> {
                val activity = target as HPReferralActivity
                val item = host as ReferralDetails
                // Opens the system share chooser with the referral's shareMessage as plain text.
                ShareCompat.IntentBuilder(activity)
                    .setType("text/plain")
                    .setText(item.shareMessage)
                    .startChooser()
            }
            8 -> {
                val activity = target as CreditNotesListDialogActivity
                val item = host as CreditNote?
                Intent(activity, CreditNoteDetailActivity::class.java).apply {
                    putExtra(
                        "intent_credit_notes_detail",
                        CreditNoteDetailActivity.CreditNoteDetail(activity.creditNoteInfo?.id!!, item!!)
                    )
                }.let {
                    activity.startActivity(it)
                    // The list dialog is finished right after the detail screen starts, so it does
                    // not stay underneath it.
                    activity.finish()
                }
            }
            9 -> {
                val cta = target as CTA?
                val activity = host as HPCartActivityV4
                // The host cast runs before this check, so a wrong host type throws even when the
                // CTA or its action is null.
                val action = cta?.action ?: return
                activity.viewModel.onCtaClick(action)
            }
            10 -> {
                val dialog = target as HpShopImageBottomSheet
                val payload = host as ShopImagePopupData?
                dialog.parentFragmentManager.setFragmentResult("fragment_shop_result_request_key", Bundle().apply {
                        putParcelable("fragment_shop_result_data_key", payload?.cta?.action)
                    })
                dialog.dismiss()
            }
            11 -> {
                val cta = target as CTA?
                val fragment = host as HPListingFragment
                // A null CTA or action leaves the listing unchanged.
                cta?.action?.let { fragment.viewModel.performCtaAction(it) }
            }
            12 -> {
                val binding = target as ReferralCardBinding
                val owner = host as HpReferralActivityV2
                // The current input text is passed as is, including an empty string when nothing
                // was typed.
                val link = binding.referralCodeInput.text.toString()
                owner.viewModel.onSecondaryCtaClick(link)
            }
            13 -> {
                val item = target as PopupModalActionData
                val activity = host as HPModalActivity
                // Only the first CTA's tracking data is sent, and nothing is sent when the list is
                // empty or null; the modal is dismissed in every case.
                item.ctas?.getOrNull(0)?.trackingData?.let { args ->
                    AnalyticsTracker.trackFromJson(args.toString())
                }
                activity.dismissModal()
            }
            14 -> {
                val info = target as OrderCancelInfo?
                val fragment = host as HPOrderDetailsSummaryFragment
                // The action type, data and extras are read separately with null-safe calls, so a
                // missing CTA gives a null type and nothing is posted below.
                val deeplink = info?.cta?.action?.type
                val deeplinkData = JsonUtils.toJson(info?.cta?.action?.data)
                val params = JsonUtils.toJson(info?.cta?.action?.extras)
                // Navigation is posted only for a non-blank type; for example a type of "   " is
                // skipped. postValue lets the fragment's observer perform the redirect.
                if (!deeplink.isNullOrBlank()) {
                    RedirectionController.RedirectionRequest(
                        redirectionTypeToGo = deeplink,
                        data = deeplinkData,
                        sources = arrayOf(),
                        additionalData = params
                    ).let { fragment.viewModel.navigationEvent.postValue(it) }
                }
            }
            15 -> {
                val openIcon = target as DeliveryStatusInfo?
                val fragment = host as HPOrderDetailsSummaryFragment
                // Returns early when the detail text is missing or the fragment is not active; the
                // copy then also requires a non-null, non-destroyed activity.
                val num = openIcon?.neftItemDetail?.text?.takeIf { fragment.isFragmentActive() } ?: return
                (fragment.activity ?: return).takeUnless { it.isDestroyed }?.let { _ ->
                    (fragment.requireActivity().getSystemService("clipboard") as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("data", num))

                    // The toast is shown only after the text has been placed on the clipboard.
                    fragment.showToast(HPToastPOJO("Copied to clipboard"))
                }
            }
            16 -> {
                val popup = target as RefundJourneyPopup
                val value = host as RefundJourneyFooter?
                val clipboard = popup.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", value?.value)
                clipboard?.setPrimaryClip(clip)
                popup.showToast(HPToastPOJO("Copied to clipboard"))
            }
            17 -> {
                val fragment = target as HPIssueTicketDetailsFragment
                val info = host as Mode
                // The Mode's CTA is passed unchanged to the ticket coroutine.
                fragment.viewModel.launchTicketCoroutine(info.cta)
            }
            18 -> {
                val fragment = target as HPReportIssuesFragment
                val cta = host as HPOrderDetailsInteractor.ReportIssueInfo
                fragment.viewModel.handleAction(cta.action)
            }
            19 -> {
                val data = target as HPDueAmountPopup.HPDueAmountPopupInfo?
                val popup = host as HPDueAmountPopup
                // Tracking runs only when the action carries tracking data that serializes to a
                // non-null string.
                data?.cta?.action?.trackingData?.let { JsonUtils.toJson(it) }?.let {
                    AnalyticsTracker.trackEvent(it)
                }
                // The phone number comes from the "PhoneNumber" key of the action data; if data is
                // not a JsonObject or the key is absent, source is null. screen is always an empty
                // string.
                popup.exotelViewModel.launchExotelCoroutine(
                    screen = "", source = (data?.cta?.action?.data as? JsonObject)?.get("PhoneNumber")?.asString
                )
            }
            20 -> {
                val popup = target as HpAppModePopup
                val item = host as AppModePopupData?
                popup.viewModel.onCtaClick(item?.cta?.action)
            }
            21 -> {
                val info = target as CreditTransactionDetail
                val sheet = host as HPCreditTransactionDetailsBottomSheet
                // The download tap is tracked before any download checks.
                info.downloadInfo?.trackingData?.let { JsonUtils.toJson(it) }?.let {
                    AnalyticsTracker.trackEvent(it)
                }
                val viewModel = sheet.viewModel
                val value = info.downloadInfo?.value
                val name = info.downloadInfo?.fileName
                // A download starts only when both value and fileName are present and value is not
                // blank; the target is an "Acme" folder inside the app's external Downloads
                // directory.
                if (value != null && name != null) {
                    val dir = viewModel.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
                        .absolutePath + File.separator + "Acme"

                    if (value.isBlank()) return
                    // The file is requested with the "application/pdf" MIME type under the given
                    // file name.
                    viewModel.downloadFile(value, 1, name, dir, "application/pdf")
                }
            }
            22 -> {
                val sheet = target as WidgetBottomSheet
                val info = host as UniversalListPopupData?
                sheet.handleCtaClick(info?.cta?.action)
            }
            23 -> {
                val activity = target as HpSoaDownloadActivity
                val cta = host as CTA?
                activity.viewModel.onDownloadClick(true)
                JsonUtils.toJson(cta?.trackingData)?.let {
                    AnalyticsTracker.trackEvent(it)
                }
            }
            24 -> {
                (target as HPAeroBarWidgetConfig).viewModel?.handleAction(
                    host as CTA?, "action_aero_bar_cta_click"
                )
            }
            25 -> {
                val data = target as Tag?
                val config = host as HPCartItemErrorWidgetConfig
                // The shared Gson in GsonHolder is created on first use and reused afterwards.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                val action = data?.cta?.action
                // A null action or data gives a null actionData, which leaves both quantity and
                // inputType null below.
                val actionData: JsonObject? = gson.fromJson(action?.data, JsonObject::class.java)

                // Quantity is read as a string and parsed to Int; for example {"Quantity":"3"}
                // gives 3, while a missing key or a value like "abc" gives null through the catch.
                val quantity = actionData?.let {
                    try {
                        if (it.has("Quantity")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<Int>(it.get("Quantity")?.asString, object : TypeToken<Int>() {}.type)
                        } else {
                            null
                        }
                    } catch (_: Exception) {
                        null
                    }
                }

                // Only runs when the config has a view model; changes are made on the result of
                // config.copy() rather than on config itself.
                config.viewModel?.let {
                    val clonedConfig = config.copy() as HPCartItemErrorWidgetConfig
                    clonedConfig.product?.updateQuantity(quantity)
                    // The stepper state is set back to Initial before the item is re-added.
                    clonedConfig.stepperState = HPStepperView.StepperState.Initial

                    // InputType is read the same way as Quantity: missing or unreadable values
                    // become null instead of throwing.
                    clonedConfig.inputType = actionData?.let { json ->
                        try {
                            if (json.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<String>(
                                    json.get("InputType")?.asString, object : TypeToken<String>() {}.type
                                )
                            } else {
                                null
                            }
                        } catch (_: Exception) {
                            null
                        }
                    }
                    // The updated copy, not the original config, is sent with the add-to-cart
                    // action.
                    it.handleAction(clonedConfig, "action_add_item_to_cart")
                }
            }
            26 -> {
                val config = target as HPCreditNoTransactionsWidgetConfig
                val data = host as EmptyCycleInfo
                // A missing CTA forwards a null action; a missing view model skips the call.
                config.viewModel?.handleAction(data.cta?.action, "action_no_transactions_cta_click")
            }
            27 -> {
                (target as HpImageUploadWidgetConfig).viewModel?.handleAction(host as CTA?, "image_full_screen_click")
            }
            28 -> {
                val view = target as View
                val config = host as HPPayStatusOrderNumberWidgetConfig
                (view.context.getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("order", config.orderNumber))

                // After copying, the view model receives the confirmation text together with the
                // copy_click action.
                config.viewModel?.handleAction("Copied to clipboard", "copy_click")
            }
            else -> {
                // Reached by every kind other than 0 to 28, negative values included.
                val holder = target as OwnerOptionViewHolder
                val option = host as OwnerDetailsOption
                // absoluteAdapterPosition is read at click time; when the holder has no listener
                // nothing happens.
                holder.listener?.onItemAction(holder.absoluteAdapterPosition, "action_owner_option_select", option)
            }
        }
    }
}
