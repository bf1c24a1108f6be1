package com.application.services.partner.ui.viewrenderers

import android.os.Bundle
import android.os.Environment
import android.view.View

import com.application.services.partner.data.BundleHelper
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.HeaderVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityHpFssaiDetailsBinding
import com.elsavo.app.databinding.FragmentHpResetPasswordBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profile.HPDeleteAccountInfoFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.BillingInfo
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.NEFTPopupData
import com.elsavo.app.v2.beans.PanDetails
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.ShopImagePopupData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsDeliveryFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.HPSlotErrorBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.SlotErrorPopupData
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditheader.HPCreditHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetView
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.network.GsonHolder

import kotlinx.coroutines.launch

import java.io.File

/**
 * Click listener shared by several screens; [kind] selects the handler,
 * [target] and [data] are the objects that handler works on.
 */
class ActionClickListener2 (
    @JvmField val kind : Int,
    @JvmField val target : Any?,
    @JvmField val data : Any?
) : View.OnClickListener {


    /**
     * Each kind casts target and data to fixed types, so a listener built with the wrong kind for
     * its objects throws ClassCastException on the first click. Any kind outside 0 to 28 falls to
     * the last branch.
     */
    override fun onClick(view: View?) {

        when(kind){

            0 -> {

                // Only the listener is cast as nullable; a null data fails the non-null holder
                // cast.
                val listener = target as HPTextImageType2Listener?
                val holder = data as HPTextImageType2ViewHolder

                // With no listener, the click does nothing.
                if (listener != null) {
                    val actionJson = JsonUtils.toJson(holder.data?.cta?.action)
                    holder.bindingAdapterPosition
                    listener.onTextImageType2Click(actionJson)
                }

            }

            1 -> {
                val holder = target as BindingViewHolder<*>
                val renderer = data as HeaderVR
                val item = holder.item
                // The item must be a CheckboxTextExpandableData or null, since any other type
                // fails this cast.
                val expandableData = item as CheckboxTextExpandableData?
                if (expandableData != null && expandableData.checkboxClickEnabled) {
                    // The click is forwarded with the "checkbox_click" tag only when the data
                    // allows checkbox clicks.
                    renderer.interaction?.onItemAction(item as ListItem, holder.bindingAdapterPosition,
                        "checkbox_click")
                }

            }

            2 -> {

                val fragment = target as HPDeleteAccountInfoFragment
                val reason = data as Reason?
                fragment.viewModel.sendDeleteOtp(reason)

            }

            3 -> {

                val fragment = target as HPEditOutletFragment
                val panDetails = data as PanDetails?

                val viewModel = fragment.viewModel
                // If the PAN details, their CTA or its action is null, nothing is sent.
                panDetails?.cta?.action?.let { action -> viewModel.handleAction(action) }

            }

            4 -> {
                val activity = target as HPCartActivityV4
                val containerData = data as CheckoutContainerData
                // The page's handleCta is its model's handleCtaAction: the call to action's action runs (none does nothing).
                activity.viewModel.handleCtaAction(containerData.cta?.action)
            }

            5 -> {

                val activity = target as HpFssaiDetailsActivity
                val binding = data as ActivityHpFssaiDetailsBinding
                // The field text is read when the click happens and passed untrimmed.
                activity.viewModel.verifyFssai(binding.etFssaiNumber.text.toString())

            }



            6 -> {

                val fragment = target as HpShopImageBottomSheet
                val popupData = data as ShopImagePopupData?

                val action: CTAAction? = popupData?.cta?.action

                // The result must be posted before dismissing, and both key strings must match the
                // ones the parent registered for. A null action is stored as null under the data
                // key.
                fragment.parentFragmentManager.setFragmentResult("fragment_shop_result_request_key", Bundle().apply {
                    putParcelable("fragment_shop_result_data_key", action)
                })

                fragment.dismiss()

            }


            7 -> {

                val cta = target as CTA?
                val activity = data as HpReferralActivityV2
                // Redirection runs only when the action has a type; a CTA without one is ignored.
                if (cta != null && cta.action?.type != null) {
                    val redirectionData = RedirectionController.RedirectionRequest(
                        cta.action?.type,
                        JsonUtils.toJson(cta.action?.data),
                        arrayOf(),
                        JsonUtils.toJson(cta.action?.trackingData)
                    )
                    RedirectionController.redirect(activity, redirectionData)
                }

            }

            8 -> {
                val binding = target as FragmentHpResetPasswordBinding
                val fragment = data as HpResetPasswordFragment

                // The password is trimmed first, so " abc1 " is sent as "abc1". Null text sends
                // nothing.
                binding.etNewPassword.text?.trim()?.toString()?.let { password ->
                    fragment.viewModel.updatePassword(password)
                }

            }
            
            9 -> {

                val modalActionData = target as PopupModalActionData
                val activity = data as HPModalActivity

                // Analytics are tracked before the modal is dismissed.
                modalActionData.trackingData?.let { analytics -> AnalyticsTracker.trackFromJson(analytics.toString()) }
                
                // The dismissal runs in the activity's own scope.
                activity.launch { activity.dismissModal() }

            }

            10 -> {

                val fragment = target as HPNPSFragment
                val ratingDataItem = data as HPNPSInteractor.RatingDataItem

                // A click delivered with a null view throws here, before the rating is recorded.
                ViewUtils2.performHapticFeedback(view!!)
                fragment.viewModel.onRatingSelected(ratingDataItem.rating)

                (fragment.viewModel.interactor as HPNPSInteractor).npsData?.npsPage1RatingTrackingParams?.let { event -> AnalyticsTracker.trackEvent(event) }

            }

            11 -> {
                val fragment = target as HPOrderDetailsDeliveryFragment
                val redirectionData = data as RedirectionController.RedirectionRequest

                
                RedirectionController.redirect(fragment, redirectionData)


            }

            12 -> {
                val fragment = target as HPOrderDetailsIssuesFragment
                val redirectionData = data as RedirectionController.RedirectionRequest

                
                RedirectionController.redirect(fragment, redirectionData)


            }

            13 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                val info = data as HPOrderDetailsInteractor.OrderDetailsSummaryRefundV2Info

                val viewModel = fragment.viewModel

                // A download starts only when the URL and the order details are both present and
                // the URL is not blank.
                info.creditNoteUrl?.let { creditNoteUrl ->

                    (viewModel.interactor as HPOrderDetailsInteractor).orderDetailArgInfo?.let { orderDetails ->

                        val fileName = String.format("CreditNote-%s.pdf", orderDetails.orderId)

                        // getExternalFilesDir returns null when shared storage is unavailable, and
                        // the !! then throws. An order id of 123 gives "CreditNote-123.pdf" under
                        // the app's Downloads directory in a "Elsavo" folder.
                        val filePath = viewModel.context.getExternalFilesDir(
                            Environment.DIRECTORY_DOWNLOADS)!!.absolutePath + File.separator + "Elsavo"

                        if(creditNoteUrl.isNotBlank()) {
                            viewModel.downloadFile(
                                creditNoteUrl,
                                1,
                                fileName,
                                filePath,
                                "application/pdf"
                            )
                        }

                    }

                }

            }

            14 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                val info = data as DeliveryStatusInfo?

                fragment.viewModel.onDeliveryStatusCtaClick(info?.cta)

            }

            15 -> {

                val appModePopup = target as HpAppModePopup
                val popupData = data as AppModePopupData?

                appModePopup.viewModel.onCtaClick(popupData?.cta?.action)

            }

            16 -> {

                val popupData = target as NEFTPopupData?
                val fragment = data as HPCreditPayViaNEFTBottomSheet

                val actionJson = JsonUtils.toJson(popupData?.cta?.action)

                // The action goes to the parent as a JSON string, under keys that must match the
                // parent's listener.
                fragment.parentFragmentManager.setFragmentResult("credit_neft_request_key", BundleHelper.createStringBundle("credit_neft_fragment_result_data_key", actionJson))

                // Dismissal follows the result, as in kind 6.
                fragment.dismiss()

            }

            17 -> {

                val bottomSheet = target as HPSlotErrorBottomSheet
                val popupData = data as SlotErrorPopupData?

                bottomSheet.onActionClick(popupData?.cta?.action)


            }

            18 -> {

                val fragment = target as WidgetBottomSheet
                val popupData = data as UniversalListPopupData?

                fragment.handleCtaClick(popupData?.cta?.action)


            }

            19 -> {

                val fragment = target as HPProductDetailsV2Fragment
                val cta = data as CTA?


                RedirectionController.redirect(fragment,
                    RedirectionController.RedirectionRequest(
                        cta?.action?.type,
                        JsonUtils.toJson(cta?.action?.data),
                        arrayOf(),
                        JsonUtils.toJson(cta?.action?.trackingData)
                    ))


            }

            20 -> {

                val activity = target as HpSoaDownloadActivity
                val cta = data as CTA?

                activity.viewModel.updateDownloadState(false)

                // The CTA's analytics data is serialized to JSON and logged as the event name; a
                // null result logs nothing.
                val eventName = JsonUtils.toJson(cta?.trackingData)

                eventName?.let { AnalyticsTracker.trackEvent(it) }

            }

            21 -> {

                val activity = target as HPWebPageActivity
                val webPageData = data as HPWebPageInteractor.WebPageData

                activity.viewModel.webPageData.postValue(webPageData)

            }

            22-> {

                val fragment = target as HPWebPageFragment
                val webPageData = data as HPWebPageInteractor.WebPageData

                fragment.viewModel.webPageData.postValue(webPageData)

            }

            23 -> {
                val config = target as HPAeroBarWidgetConfig
                val aeroBar = data as AeroBar

                // When the view model is null, the click is dropped.
                config.viewModel?.handleAction(aeroBar.cta, "action_aero_bar_cta_click")

            }

            24 -> {
                val superSaverSlab = target as Tag
                val config = data as HPCartItemErrorWidgetConfig

                // A shared Gson is created on first use if none was set.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                val actionData: JsonObject? = gson.fromJson(superSaverSlab.cta?.action?.data, JsonObject::class.java)

                // Quantity and input type are read from the slab's action data; unreadable values become null
                val quantity: Int? = if (actionData != null) {
                    // A missing or unreadable "Quantity" gives null. For example, "3" parses to 3,
                    // while "abc" or a JSON null is caught and becomes null.
                    try {
                        if (actionData.has("Quantity")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            val quantityGson = GsonHolder.gson!!
                            quantityGson.fromJson<Int?>(actionData.get("Quantity")?.asString,
                                object : TypeToken<Int>() {}.type)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                // When there is no view model, the quantity is parsed but nothing is sent.
                val viewModel = config.viewModel
                if (viewModel != null) {
                    // The stepper is put into Loading before the add-to-cart action is handed to
                    // the view model.
                    val updatedConfig = config.copy() as HPCartItemErrorWidgetConfig
                    updatedConfig.product?.updateQuantity(quantity)
                    updatedConfig.stepperState = HPStepperView.StepperState.Loading
                    // The input type stays null when actionData lacks "InputType" or it cannot be
                    // read, because parse errors are swallowed.
                    var inputType: String? = null
                    if (actionData != null) {
                        try {
                            if (actionData.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                val inputTypeGson = GsonHolder.gson!!
                                inputType = inputTypeGson.fromJson<String?>(actionData.get("InputType")?.asString,
                                    object : TypeToken<String>() {}.type)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // It is set even when null, so an earlier value on the config is replaced.
                    updatedConfig.inputType = inputType
                    viewModel.handleAction(updatedConfig, "action_add_item_to_cart")
                }
            }

            25 -> {
                val config = target as HPCartOfferWidgetConfig
                val bannerBody = data as HomeBannerBody

                // The tag tells the view model which widget action fired.
                config.viewModel?.handleAction(bannerBody.cta, "action_cart_offer_text_clicked")


            }

            26 -> {
                val widgetConfig = target as HPCreditHeaderWidgetConfig
                val widgetData = data as BillingInfo?

                widgetConfig.viewModel?.handleAction(widgetData?.cta?.action, "action_credit_header_payment_dues_cta_click")
            }

            27 -> {
                val imageUploadWidgetConfig = target as HpImageUploadWidgetConfig
                val addedImageData = data as CTA?
                imageUploadWidgetConfig.viewModel?.handleAction(addedImageData, "image_delete_click")
            }

            28 -> {
                val listingProductWidgetData = target as ProductV2
                val widgetView = data as HPListingProductWidgetView
                val attribute = listingProductWidgetData.productAttribute
                if (attribute != null) {
                    // This flips the flag: true becomes false and false becomes true, while null
                    // stays null.
                    attribute.expanded = listingProductWidgetData.productAttribute?.expanded?.not()
                }
                // The view is refreshed even when the product has no attribute.
                widgetView.updateAttributes(listingProductWidgetData, true)
            }



            else -> {

                // This default branch covers every kind not matched above, including negative
                // values.
                val config = target as HPSearchTopCardWidgetConfig
                val cta = data as CTA?
                config.viewModel?.handleAction(cta, "action_secondary_cta_click")
            }

        }


    }
}
