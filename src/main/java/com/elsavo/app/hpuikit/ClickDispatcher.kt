/*
 * Routes the clicks of many unrelated screens through one View.OnClickListener, picking a branch
 * by the integer kind fixed at construction. Each branch casts firstArg and secondArg to the types
 * it expects, so whoever builds the dispatcher must pair each kind with matching argument types,
 * or a ClassCastException is thrown at click time rather than at construction. Most branches pass
 * an action or an action string on to a view model, listener or redirect helper. A few first read
 * input from a binding, check it, or build a request body. State that must last beyond one click
 * lives only in the objects passed in, such as the BooleanRef used by kind 5.
 */
package com.elsavo.app.hpuikit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow

import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.elsavo.app.databinding.FragmentHpPasswordBinding
import com.elsavo.app.databinding.AdapterItemHpCheckoutPaymentItemBinding
import com.elsavo.app.databinding.HpReasonWidgetBinding
import com.elsavo.app.databinding.PlanItemBinding
import com.elsavo.app.hpuikit.databinding.HpPincodePopupBinding
import com.elsavo.app.hpuikit.databinding.HpStepperViewBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.onboarding.StepTwoActivityV2
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.base.dismissDialogCoroutine
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.SearchHeaderData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.beans.UploadInfoData
import com.elsavo.app.v2.dwnldstmt.HPDownloadStatementActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.nps.SelectRatingAction
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.cartproductcheck.HPCartProductCheckPopup
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.viewholders.OwnerDataViewHolder
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditneftdetail.CreditNeftDetailWidgetView
import com.elsavo.app.v2.widgets.hpcreditneftdetail.HPCreditNEFTDetailWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsViewHolder
import com.elsavo.app.v2.widgets.hprestsetup.UploadInfoViewHolder
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.app.v2.widgets.hpselectcreditplans.SelectCreditPlansWidgetView
import com.application.services.partner.utils.GsonProvider

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Click listener shared by several screens; `kind` selects the handler and the two
// arguments carry the values that handler needs at click time.

class ClickDispatcher(@JvmField val kind: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?) :
    View.OnClickListener {
    /**
     * The branch is chosen by kind alone. Any value without its own branch, including negatives or
     * anything above 28, falls into the else branch, which expects a credit plan widget and a plan
     * binding.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The flag is a nullable Boolean, so the popup has three possible states: null,
                // false and true.
                val showFullScreenPopup = firstArg as Boolean?
                val popup = secondArg as HPBottomPopup
                // Null and false both leave the popup showing; only true dismisses it before the
                // click is passed on.
                showFullScreenPopup?.let {
                    if (it) {
                        popup.dismiss()
                    }
                }
                // The popup's own listener runs whether or not the popup was dismissed, and is
                // skipped when it is null.
                popup.clickListener?.onClick(view)

            }

            // Swaps the add button for the stepper container before telling the stepper, so the
            // quantity controls are already visible when onAddClick runs.
            1 -> {
                val ui = firstArg as HpStepperViewBinding
                val stepperView = secondArg as HPStepperView
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                ui.addButton.visibility = View.GONE
                ui.stepperContainer.visibility = View.VISIBLE
                stepperView.onAddClick()

            }

            2 -> {
                val ui = firstArg as HpPincodePopupBinding
                val popup = secondArg as HPPincodePopup
                // A null text becomes null here rather than an empty string, and the next check
                // handles both cases the same way.
                val text = ui.pincodeInput.text?.toString()
                // Only the length is tested: a five-character or seven-character entry returns
                // without calling onPincodeSubmit and without showing any message.
                if (text == null || text.length != 6) return
                popup.onPincodeSubmit?.invoke(text)

            }
            3 -> {
                var binding = firstArg as ActivityStepTwoV2Binding
                var activity = secondArg as StepTwoActivityV2
                // Focus leaves the pancardEt field before the picker opens. The signup upload
                // event is then logged with document set to pan_card.
                binding.pancardEt.clearFocus()
                activity.openFilePicker(10)
                BaseHPVM.trackEvent(
                    "hp_login_signup_s02_upload_tap",
                    RemoteConfigCallbacks.createSingleEntryMap("document", "pan_card")
                )

            }

            4 -> {
                val fragment = firstArg as HPEditOutletFragment
                val viewData = secondArg as OutletContactInfo
                // The contact is submitted under the outlet type. A null isPrimary is sent as
                // false.
                fragment.viewModel.updateContactInfo(
                    "outlet",
                    viewData.contactName,
                    viewData.contactNumber,
                    viewData.isPrimary ?: false
                )

            }

            5 -> {
                val activity = firstArg as HPDownloadStatementActivity
                // The BooleanRef is the shared, mutable output of this branch. Whoever holds the
                // same reference sees the format picked here.
                val isPdf = secondArg as Ref.BooleanRef
                // The clicked view must be a TextView. It serves as the popup anchor and also
                // shows the chosen label.
                val textView = view as TextView

                val listPopupWindow = ListPopupWindow(activity).apply {
                    anchorView = textView
                    setDropDownGravity(Gravity.BOTTOM)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The dropdown matches the anchor's current width, measured at click time.
                    width = textView.width

                    val options = arrayListOf("Pdf", "Excel")
                    setAdapter(
                        ArrayAdapter(
                            activity,
                            R.layout.spinner_list_item,
                            options
                        )
                    )

                    // Position 0 (Pdf) sets element to true and position 1 (Excel) sets it to
                    // false. The anchor text is updated to match, and the popup closes.
                    setOnItemClickListener { _, _, position, _ ->
                        isPdf.element = position == 0
                        textView.text = options[position]
                        dismiss()
                    }
                }
                listPopupWindow.show()


            }

            6 -> {
                val banner = firstArg as MediaBannerData
                val fragment = secondArg as HPListingFragment
                // A banner without an action makes the click do nothing.
                banner.action?.let {
                    fragment.viewModel.handleCtaAction(it)
                }

            }

            7 -> {
                val headerData = firstArg as SearchHeaderData?
                val fragment = secondArg as HPListingFragment
                // Both the header data and its action must be non-null before the view model is
                // called.
                headerData?.let { data ->
                    data.action?.let {
                        fragment.viewModel.handleCtaAction(it)
                    }
                }

            }
            8 ->{
                val binding = firstArg as FragmentHpPasswordBinding
                val fragment = secondArg as HpPasswordFragment
                // The password is trimmed before it is checked, so surrounding spaces count
                // neither toward the length nor in the posted value.
                val password = binding.passwordInput.text?.toString()?.trim()

                // For example, with minPasswordLength 8, a seven-character password shows the
                // error and stops, and no login request is posted.
                if(password.isNullOrBlank() || password.length < fragment.minPasswordLength){
                    fragment.showError(fragment.getString(R.string.incorrect_password_please_enter_again))
                    return
                }

                val viewModel = fragment.viewModel
                // The login pair (phone, password) is posted only when the view model holds a
                // non-blank phone number; otherwise a toast is posted instead.
                if (!viewModel.phoneNumber.isNullOrBlank()) {
                    viewModel.loginRequest.postValue(Pair(viewModel.phoneNumber!!, password))
                    // The analytics event fires only when an event name is set, and only after the
                    // request was posted.
                    viewModel.loginEventName?.let {
                        AnalyticsTracker.trackEvent(it)
                    }
                } else {
                    viewModel.toastLiveData.postValue(
                        HPToastPOJO(
                            "Invalid phone number"
                        )
                    )
                }

            }

            9 -> {
                val data = firstArg as PopupModalActionData
                val activity = secondArg as HPModalActivity

                // This branch uses the second CTA (index 1). With fewer than two CTAs, getOrNull
                // gives null, so neither the redirect nor the tracking runs.
                val cta = data.ctas?.getOrNull(1)
                cta?.action?.type?.let {
                    // The shared Gson instance is created on first use, if none exists yet.
                    if (GsonProvider.gson == null) {
                        GsonProvider.gson = Gson()
                    }
                    // The action data is serialized to a JSON string, and the redirection receives
                    // it together with the action type.
                    RedirectionController.redirect(
                        activity, RedirectionController.RedirectionRequest(
                            redirectionTypeToGo = it,
                            data = GsonProvider.gson!!.toJson(cta.action?.data),
                        )
                    )
                }
                // Tracking data is passed on as its string form, separately from the redirect.
                cta?.trackingData?.let {
                    AnalyticsTracker.trackFromJson(it.toString())
                }

                // The activity is finished in every case, even when no CTA was found, through a
                // coroutine launched on the activity.
                activity.launch {
                    activity.finish()
                }
            }

            10 -> {
                val popup = firstArg as HPNPSPopup
                val data = secondArg as HPNPSInteractor.RatingDataItem
                // The keyboard is hidden before the popup closes.
                ViewUtils2.hideKeyboard(view)
                // dismissDialogCoroutine runs on the Main dispatcher with zero delay and receives
                // a SelectRatingAction built from this popup and the chosen rating.
                popup.launch(Dispatchers.Main) {
                    dismissDialogCoroutine(popup, 0L, SelectRatingAction(popup, data))
                }
                (popup.viewModel.interactor as HPNPSInteractor).npsData?.npsPage1RatingTrackingParams?.let {
                    AnalyticsTracker.trackFromJson(it)
                }
            }

            11 -> {
                val fragment = firstArg as HPOrderDetailsIssuesFragment
                val data = secondArg as HPOrderDetailsInteractor.OrderIssuesInfo
                // The issue's action is forwarded to the view model unchanged.
                fragment.viewModel.handleAction(data.action)
            }

            12 -> {
                val fragment = firstArg as HPOrderDetailsSummaryFragment
                val action = secondArg as RedirectionController.RedirectionRequest
                // The prepared redirection request is run with the summary fragment as its host.
                RedirectionController.redirect(fragment, action)
            }
            13 -> {
                val fragment = firstArg as UniversalListPopupBottomSheet
                // The data may be null. The result is still sent, carrying a null action.
                val data = secondArg as UniversalListPopupData?
                fragment.parentFragmentManager.setFragmentResult(
                    "fragment_result_request_key",
                    Bundle().apply {
                        // The result goes to the parent fragment manager under the request key, so
                        // a listener registered there for that key receives the action under the
                        // data key.
                        putParcelable(
                            "fragment_result_data_key",
                            data?.cta?.action
                        )
                    }
                )
                // The sheet is dismissed only after the result has been set.
                fragment.dismiss()

            }
            14 -> {
                val data = firstArg as AppModePopupData?
                val popup = secondArg as HpAppModePopup
                // A null data or a null CTA passes a null action to onCtaClick.
                popup.viewModel.onCtaClick(data?.cta?.action)

            }
            15 -> {
                val popup = firstArg as HPCartProductCheckPopup
                val cta = secondArg as CTA?
                val viewModel = popup.viewModel
                // Only a non-null CTA whose action type is ENDPOINT does anything; any other click
                // on this popup is ignored.
                cta?.let {
                    val action = it.action
                    if (action != null && action.type == "ENDPOINT") {

                        // Collect selected item IDs from the listing
                        val selectedProductIds = arrayListOf<Int>()
                        // Only checked items inside category widgets are counted. A checked item
                        // without a product adds 0; for example, checked items with ids 12 and
                        // none give [12, 0].
                        viewModel.widgetConfigs
                            .filterIsInstance<HPCartV2CategoryWidgetConfig>()
                            .forEach { category ->
                                category.childWidgets?.forEach { item ->
                                    if (item is HPCartV2ItemCbWidgetConfig && item.isChecked == true) {
                                        selectedProductIds.add(
                                            item.product?.productId ?: 0
                                        )
                                    }
                                }
                            }

                        // The action data is turned into JSON and parsed as EndPointData. A null
                        // JSON or a parse failure leaves endpoint null; the exception is printed
                        // and not rethrown.
                        val endpointJson = JsonUtils.toJson(action.data)
                        val endpoint = if (endpointJson != null) {
                            try {
                                GsonProvider.getGson().fromJson<EndPointData>(
                                    endpointJson,
                                    object : TypeToken<EndPointData>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }

                        // A missing endpoint or body leaves sourceBody null, and the new body then
                        // starts empty.
                        val sourceBody = endpoint?.body?.let { body ->
                            JsonUtils.toJsonObject(body)
                        }

                        // Create a NEW JsonObject from the existing one
                        val bodyJsonObject = JsonObject()
                        // Each key of the source body is carried into the new object, keeping its
                        // original name.
                        if (sourceBody != null) {
                            for (key in sourceBody.keySet()) {
                                val element = sourceBody.get(key)
                                // String primitives are added again through addProperty using
                                // their string value.
                                if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                                    bodyJsonObject.addProperty(key, element.asString)
                                } else {
                                    // Every other element, such as numbers, booleans, objects,
                                    // arrays or JSON null, is added as the element returned by
                                    // get.
                                    bodyJsonObject.add(key, element)
                                }
                            }
                        }

                        // Prepare request body
                        val selectedIdsJsonArray = JsonArray().apply {
                            selectedProductIds.forEach { id ->
                                add(id) // auto-wraps int into JsonPrimitive
                            }
                        }
                        // ProductIds is added after the copy, so it replaces any ProductIds
                        // already present in the source body.
                        bodyJsonObject.add(
                            "ProductIds", selectedIdsJsonArray
                        )
                        // When endpoint is null the built body has nowhere to go, yet
                        // executeEndpoint is still called with null. The mode string is MOVE when
                        // isMoveMode is set and REGULAR_BUYS otherwise.
                        endpoint?.updateBody(bodyJsonObject)
                        // Call VM

                        viewModel.executeEndpoint(
                            endpoint,
                            if (viewModel.isMoveMode) "MOVE" else "REGULAR_BUYS")
                    }
                }

            }
            16 -> {
                val fragment = firstArg as HPServiceableFragment
                val topContainer = secondArg as TopContainer?
                if (ElsaVoManager.authState is ElsaVoManager.AuthState.ConsumerSession){
                    // This call is reached only while the auth state is ConsumerSession; in any
                    // other state the click is ignored. A null container passes a null action.
                    fragment.parentViewModel.onTopContainerAction(topContainer?.action)
                }
            }
            17 -> {
                val holder = firstArg as OwnerDataViewHolder
                val item = secondArg as OwnerData
                // The holder's current adapter position and the owner item are reported with the
                // OTP selection action; nothing happens when no listener is set.
                holder.actionListener?.onItemAction(holder.absoluteAdapterPosition, "action_select_zpl_otp", item)
            }
            18  -> {
                val config  = firstArg as HPAeroBarWidgetConfig
                // The CTA may be null. It is handed to the config's view model, when one is set,
                // together with the aero bar click action.
                val action  = secondArg  as CTA?

                config.viewModel?.handleAction(action, "action_aero_bar_cta_click")
            }
            19 -> {
                val tag  = firstArg as Tag?
                val config  = secondArg as HPCartItemErrorWidgetConfig
                // The shared Gson instance is created on first use, if none exists yet.
                if (GsonProvider.gson == null) {
                    GsonProvider.gson = Gson()
                }
                // The cart details come from the tag's CTA action data, which is parsed as a
                // JsonObject.
                val cartEntry = tag?.cta?.action?.data
                val cartObject = GsonProvider.gson!!.fromJson(cartEntry, JsonObject::class.java)
                // Quantity is read as a string and parsed to Int; for example, "3" gives 3. A
                // missing key or any parse error gives null.
                val qty = try {
                    cartObject?.let {
                        if (it.has("Quantity")) {
                            if (GsonProvider.gson == null) {
                                GsonProvider.gson = Gson()
                            }
                            GsonProvider.gson!!.fromJson<Int>(
                                it.get("Quantity")?.asString, object :
                                    TypeToken<Int>() {}.type
                            )
                        } else null
                    }
                } catch (e: Exception) {
                    null
                }
                config.viewModel?.let { vm ->
                    var tempConfig  = config.copy() as HPCartItemErrorWidgetConfig
                    // The quantity is set on the product of a copy of the config, and the copy is
                    // marked as Adding before it goes to the view model.
                    tempConfig.product?.updateQuantity(qty)
                    tempConfig.addingToCartStatus = HPStepperView.AddingToCartStatus.Adding

                    // InputType is read the same way as Quantity. It is null when the cart object
                    // is null, the key is absent, or parsing fails.
                    tempConfig.inputType = cartObject?.let {
                        try {
                            if (it.has("InputType")) {
                                if (GsonProvider.gson == null) {
                                    GsonProvider.gson = Gson()
                                }
                                GsonProvider.gson!!.fromJson<String>(
                                    it.get("InputType")?.asString, object :
                                        TypeToken<String>() {}.type
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // The view model receives the prepared copy together with the add-to-cart
                    // action.
                    vm.handleAction(tempConfig, "action_add_item_to_cart")
                }

            }
            20 -> {
                val binding  = firstArg as AdapterItemHpCheckoutPaymentItemBinding
                val config  = secondArg  as HPCheckoutPaymentItemWidgetConfig
                val checkbox = binding.paymentCheckbox
                // A disabled checkbox makes the click do nothing.
                if (checkbox.isEnabled) {
                    config.viewModel?.let { vm ->
                        val temp = config.copy() as HPCheckoutPaymentItemWidgetConfig
                        // The selection is set to the opposite of the checkbox's current state;
                        // for example, checked gives false. The checkbox itself is not toggled
                        // here.
                        temp.paymentOption?.updateSelection(!checkbox.isChecked)
                        vm.handleAction(temp, "action_payment_check_change")
                    }
                }

            }
            21 -> {
                val config  = firstArg as HPCreditNEFTDetailWidgetConfig
                val holder  = secondArg as CreditNeftDetailWidgetView
                // Copying happens only when copyLabel is non-blank. The text placed on the
                // clipboard is detailValue, not the label.
                if (!config.copyLabel.isNullOrBlank()) {
                    //Copy to clipboard
                    val clipboard = holder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("data", config.detailValue)
                    clipboard.setPrimaryClip(clip)

                    // After the copy the view model receives a confirmation message together with
                    // the copy action.
                    config.viewModel?.handleAction("Copied to clipboard", "action_copy_click")
                }

            }
            22 -> {
                val config  = firstArg as HpImageUploadWidgetConfig
                // The CTA may be null and is forwarded as is with the image upload action.
                val data  = secondArg as CTA?
                config.viewModel?.handleAction(data, "image_upload_click")
            }
            23 -> {
                val action = firstArg  as String?
                val config = secondArg as HPListingProductWidgetConfig
                // Only NOTIFY_OOS and ENDPOINT are handled; any other string, including null, does
                // nothing.
                if (action == "NOTIFY_OOS") {
                    config.viewModel?.handleAction(config, "ACTION_OUT_OF_STOCK_NOTIFY_CLICK")
                } else if (action == "ENDPOINT") {
                    config.viewModel?.handleAction(config, "ACTION_NUDGE_ENDPOINT_CLICK")
                }
            }
            24 -> {
                val cfg = firstArg as HpOfferWidgetConfig
                val body = secondArg as HomeBannerBody
                // The banner body's action is forwarded with the offer click action.
                cfg.viewModel?.handleAction(body.action, "action_on_offer_click")
            }

            25 -> {
                val config = firstArg as HPReasonWidgetConfig
                val binding = secondArg as HpReasonWidgetBinding
                // Only an unselected reason reacts, and a null isSelected counts as unselected.
                // The copy gets the inverse of the checkbox state.
                if (config.isSelected != true) {
                    config.viewModel?.let { vm ->
                        val temp = config.copy()
                        temp.isSelected = !binding.reasonCheckbox.isChecked

                        vm.handleAction(temp, "action_reason_clicked")
                    }

                }
            }
            26 -> {
                val holder = firstArg  as GstDetailsViewHolder
                val cta = secondArg  as GSTInfoData
                // The GST item and the holder's current position are reported with the location
                // onboarding action.
                holder.listener?.onItemAction(holder.absoluteAdapterPosition, "action_gst_location_onboarding", cta)
            }
            27 -> {
                val holder  = firstArg  as UploadInfoViewHolder
                val cta  = secondArg as UploadInfoData
                // The upload item and the holder's current position are reported with the document
                // upload onboarding action.
                holder.listener?.onItemAction(holder.absoluteAdapterPosition, "action_upload_doc_onboarding", cta)
            }
            28 -> {
                val  config = firstArg  as HPSearchTopCardWidgetConfig
                // The CTA may be null and is forwarded with the primary CTA action.
                val cta = secondArg as CTA?
                config.viewModel?.handleAction(cta, "action_primary_cta_click")
            }
            else  -> {
                // This is the default branch, so any kind without its own branch arrives here and
                // must carry these two argument types.
                val widgetView = firstArg as SelectCreditPlansWidgetView
                val holder = secondArg as PlanItemBinding
                // Selection is delegated to the widget's onPlanSelected, which receives the widget
                // view and the plan binding.
                SelectCreditPlansWidgetView.onPlanSelected(widgetView, holder)
            }
        }
    }
}
