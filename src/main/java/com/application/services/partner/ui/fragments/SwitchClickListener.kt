/*
 * Routes one click to one of many behaviours, chosen by the integer switchId given at
 * construction. Each branch casts target and owner to the pair of types it expects and passes the
 * click on to a view model, RedirectionController, a fragment result, a view callback or
 * analytics. The listener holds no state beyond its three constructor values, so one instance
 * always does the same thing. A non-null cast that does not match the branch throws
 * ClassCastException at click time. Any id outside 0 to 28 falls through to the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.RemoteConfigCallbacks
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.ui.viewrenderers.HPTextImageType2Listener
import com.application.services.partner.ui.viewrenderers.HPTextImageType2ViewHolder
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.snippet.ListItemSnippet
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityHpPanDetailsBinding
import com.elsavo.app.databinding.ActivityHpRestPersonalDetailsBinding
import com.elsavo.app.databinding.ActivityStepTwoV2Binding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.onboarding.StepTwoActivityV2
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPEditProfileFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePopupData
import com.elsavo.app.v2.beans.CheckoutContainerData
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.CreditTransactionDetails
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.RedirectBlock
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.beans.TopContainer
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.v2.documents.HpRestPersonalDetailsActivity
import com.elsavo.app.v2.listing.CategorySelectionCallback
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.modal.HPModalActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsIssuesFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusActivityV2
import com.elsavo.app.v2.paymentstatus.PaymentStatusState
import com.elsavo.app.v2.popup.UniversalBottomSheet
import com.elsavo.app.v2.popup.UniversalPopUp
import com.elsavo.app.v2.popup.appmodepopup.HpAppModePopup
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.HPSlotErrorBottomSheet
import com.elsavo.app.v2.popup.sloterrorbottomsheet.SlotErrorPopupData
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [switchId] selects the behaviour,
 * [target] and [owner] are the objects that behaviour works on.
 */
class SwitchClickListener(val switchId: Int, val target: Any?, val owner: Any?) : View.OnClickListener {
    /**
     * The clicked view is used only by branch 4, which forwards it to the wrapped listener, and by
     * branch 5, which plays haptic feedback on it.
     */
    override fun onClick(view: View) {
        when (switchId) {
            0 -> {
                val searchView = target as SearchView
                // Both casts are non-null, so a null target or owner for id 0 throws before
                // anything runs.
                val searchFilterResultFragment = owner as ResSelectorFragment
                val viewModel = searchFilterResultFragment.viewModel
                // The outlet hint is chosen only when the view model exists and its items hold at
                // least one RestaurantCardRVData. For example, two restaurant cards give
                // search_switch_outlet_hint, while a null view model or an empty list gives
                // search_switch_outlet_ID_hint.
                val type = if (viewModel != null &&
                    (viewModel.items as Iterable<*>).filterIsInstance<RestaurantCardRVData>().size > 0
                ) R.string.search_switch_outlet_hint else R.string.search_switch_outlet_ID_hint
                searchView.queryHint = searchFilterResultFragment.getString(type)
                // Sent on every tap whichever hint was chosen, with the restaurant and user ids
                // read from AppPreferences at click time.
                AnalyticsEvent2(
                    "search_tap",
                    arrayOf("switch_outlet", AppPreferences.getResId(), AppPreferences.getUserId())
                ).send()
            }
            1 -> {
                // The listener may be null, and then the click is ignored without building any
                // redirection JSON.
                val deliveriesFragment = target as HPTextImageType2Listener?
                val cankCodeViewHolder = owner as HPTextImageType2ViewHolder
                if (deliveriesFragment != null) {
                    // Serialises whatever data?.cta?.action resolves to, including a null link
                    // anywhere in that chain, and hands the JSON to the listener.
                    val redirectionData = JsonUtils.toJson(cankCodeViewHolder.data?.cta?.action)
                    cankCodeViewHolder.bindingAdapterPosition
                    deliveriesFragment.onTextImageType2Click(redirectionData)
                }
            }
            2 -> {
                val snippet = target as ListItemSnippet
                val holder = owner as BindingViewHolder<*>
                // holder.item must be a ListItem. When the snippet has no clickListener the safe
                // call skips the callback and nothing happens.
                snippet.clickListener?.onListItemClick(holder.item as ListItem, holder.adapterPosition)
            }
            3 -> {
                val ctVideoHolder = target as CTInboxBaseMessageViewHolder
                // The player may be null. vol then becomes 0f, so the unmute branch runs:
                // setVolume is skipped by the safe call, but the icon still changes to volume-on.
                val videoPlayer = owner as ExoPlayer?
                // Toggles mute and swaps the volume icon
                var vol =  videoPlayer?.volume ?: 0f
                // Any positive volume mutes and shows the off icon. Exactly 0f sets volume to 1f
                // and shows the on icon. For example, 0.4 becomes 0f and 0f becomes 1f. A negative
                // value matches neither test and changes nothing.
                if(vol > 0) {

                    videoPlayer?.setVolume(0f)
                    ctVideoHolder.muteIcon.setImageDrawable(ResourcesCompat.getDrawable(ctVideoHolder.context.resources,
                        R.drawable.ct_volume_off, null))
                } else if(vol == 0f) {
                    videoPlayer?.setVolume(1f)
                    ctVideoHolder.muteIcon.setImageDrawable(ResourcesCompat.getDrawable(ctVideoHolder.context.resources,
                        R.drawable.ct_volume_on, null))

                }

            }

            4 -> {
                val snackBar = target as Snackbar
                val onClickListener = owner as View.OnClickListener
                // The wrapped listener receives the same clicked view before the snackbar is
                // dismissed. Dismissal uses DISMISS_EVENT_ACTION, so dismissal callbacks see an
                // action-button reason.
                onClickListener.onClick(view)
                snackBar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
            5 -> {
                val ratingView = target as HPRatingView
                val item = owner as HPRatingView.Rating
                // A non-interactive rating view ignores the tap completely, including the callback
                // and the haptics. When it is interactive, the callback always fires with
                // item.value, but the view's own selection changes only if shouldUpdateOnTap is
                // set.
                if (ratingView.isInteractive) {
                    if (ratingView.shouldUpdateOnTap) ratingView.selectRating(item.value)
                    ratingView.onRatingSelected?.invoke(item.value)
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
            }
            6 -> {
                val slotConfig = target as HPDeliverySlotsPopup.DeliverySlotConfig
                val holder = owner as HPDeliverySlotsPopup.DeliverySlotAdapter.SlotViewHolder
                // Only an explicit true counts, so a slot whose isAvailable is false or null
                // cannot be picked.
                if (slotConfig.isAvailable == true) holder.onSlotClick(slotConfig)
            }
            7 -> {
                val binding = target as ActivityStepTwoV2Binding
                val activity = owner as StepTwoActivityV2
                // The GSTIN field loses focus before the picker opens. The upload tap is then
                // tracked with a single document=gst entry.
                binding.gstinEt.clearFocus()
                activity.openFilePicker(11)
                BaseHPVM.trackEvent(
                    "hp_login_signup_s02_upload_tap",
                    RemoteConfigCallbacks.createSingleEntryMap("document", "gst")
                )
            }
            8 -> {
                val binding = target as HPEditOutletFragment
                val outletContactInfoData = owner as OutletContactInfo

                // isPrimary is Boolean?, so null and false both give isEdit = false.
                val isEdit = (outletContactInfoData.isPrimary == true)

                // The contact name and number go to the edit fragment's view model under the fixed
                // type "outlet".
                binding.viewModel
                    .updateContactInfo(
                        "outlet",
                        outletContactInfoData.contactName,
                        outletContactInfoData.contactNumber,
                        isEdit
                    )
            }

            9 -> {
                val data = target as ContactUsV2
                val fragment = owner as HPEditProfileFragment

                // Without an action nothing happens. Otherwise the action's data and trackingData
                // are each serialised to JSON, and the redirect goes out with an empty sources
                // array and the fragment as its context.
                if (data.action != null) {
                    val action = data.action!!
                    RedirectionController.redirect(
                        fragment,
                        RedirectionController.RedirectionRequest(
                            action.type,
                            JsonUtils.toJson(action.data),
                            arrayOf(),
                            JsonUtils.toJson(action.trackingData)
                        )
                    )
                }
            }

            10 -> {
                val fragment = target as HPValidateOTPFragment
                // TncCheckBox may be null, and then onTncClick receives a null action.
                val checkSaveData = owner as TncCheckBox?

                fragment.viewModel.onTncClick(checkSaveData?.cta?.action)
            }

            11 -> {
                val data = target as CTA?
                val activity = owner as HPCartActivityV3

                // A null CTA or a null action makes the click do nothing. Otherwise the cart view
                // model interprets the action.
                data?.action?.let { action ->
                    activity.viewModel.handleCtaAction(action)
                }
            }

            12 -> {
                val checkoutContainerData = target as CheckoutContainerData
                val activity = owner as HPCartActivityV4

                // The type is read through safe calls and may be null. Data is serialised only
                // when present and is null otherwise, while trackingData is always passed through
                // JsonUtils.toJson.
                RedirectionController.redirect(
                    activity, RedirectionController.RedirectionRequest(
                        checkoutContainerData.cta?.action?.type,
                        checkoutContainerData.cta?.action?.data?.let { JsonUtils.toJson(it) },
                        arrayOf(),
                        JsonUtils.toJson(checkoutContainerData.cta?.action?.trackingData)
                    )
                )
            }

            13 -> {
                val activity = target as HpPanDetailsActivity
                val binding = owner as ActivityHpPanDetailsBinding
                // All three inputs are read when the tap happens. The registration date is
                // reformatted by DimensionUtils.formatDate before it is sent.
                var panNumber = binding.panNumberInput.text.toString()
                var entityName = binding.entityNameInput.text.toString()
                var dateOfRegister = DimensionUtils.formatDate(binding.dateOfRegistrationInput.text.toString())

                // Nothing happens if the view model has no completeCta or no action. An ENDPOINT
                // action builds and submits the PAN document, and any other type goes to
                // handleAction.
                activity.viewModel.completeCta?.action?.let { action ->
                    if (action.type == "ENDPOINT") {
                        val endPointJson = JsonUtils.toJson(action.data)
                        // The action data becomes JSON and is parsed back as EndPointData. Missing
                        // JSON or a parse exception leaves endPointData null; the exception is
                        // only printed.
                        val endPointData: EndPointData? = if (endPointJson != null) {
                            try {
                                GsonProvider.getGson().fromJson<EndPointData>(
                                    endPointJson,
                                    object : TypeToken<EndPointData>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        // The existing body is copied only when it is a JsonObject. Any other
                        // body, or none, leaves the new object empty apart from the four document
                        // keys.
                        val baseObj = endPointData?.body as? JsonObject
                        val dummyObj = JsonObject()
                        if (baseObj != null) {
                            // Each entry is copied into the new object. String primitives are
                            // re-added as string properties, and every other element, such as
                            // numbers, objects or arrays, is added unchanged.
                            for (key in baseObj.keySet()) {
                                val element = baseObj.get(key)
                                if (element is JsonPrimitive && element.asJsonPrimitive.isString) {
                                    dummyObj.addProperty(key, element.asString)
                                } else {
                                    dummyObj.add(key, element)
                                }
                            }
                        }
                        // These four keys are written after the copy, so they replace same-named
                        // keys from the body. For example, a body of
                        // {"a":1,"documentNumber":"X"} keeps "a":1 and ends with documentNumber
                        // set to the PAN input.
                        dummyObj.addProperty("documentType", "PAN")
                        dummyObj.addProperty(
                            "documentNumber",
                            panNumber
                        )
                        dummyObj.addProperty(
                            "entityName",
                            entityName
                        )
                        dummyObj.addProperty(
                            "dateOfRegistration",
                            dateOfRegister
                        )
                        // When endPointData is null the safe call skips this assignment, so the
                        // built object is dropped and submitDocument receives null.
                        endPointData?.body = dummyObj
                        // The submission is tagged with document type "PAN", the same value
                        // written into the body.
                        activity.viewModel.submitDocument(endPointData, "PAN")
                    } else {
                        activity.viewModel.handleAction(action)
                    }
                }
            }

            14 -> {
                val binding = target as ActivityHpRestPersonalDetailsBinding
                val activity = owner as HpRestPersonalDetailsActivity
                // Both names are read on the main thread before the coroutine starts, so later
                // edits do not change what is submitted.
                var firstName = binding.firstNameInput.text.toString()
                var lastName = binding.lastNameInput.text.toString()
                val viewModel = activity.viewModel
                // Loading is posted before the work is launched. Failures in submitPersonalDetails
                // go to the view model's exceptionHandler, not to the caller.
                viewModel.loading.postValue(true)
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    viewModel.submitPersonalDetails(firstName, lastName)
                }
            }

            15 -> {
                val categories = target as InvalidStateData
                val fragment = owner as HPListingFragment

                // A CTA or action that is null, or a type that is null or blank, is ignored.
                categories.cta?.action?.let { action ->
                    if (action.type?.isBlank() == false) {
                        // For CLEAR_FILTERS the capsules are reset before refreshListing is
                        // called. Any other non-blank type is redirected from the fragment with
                        // JSON data and trackingData.
                        if (action.type == "CLEAR_FILTERS") {
                            fragment.viewModel.resetFilterCapsules()
                            fragment.viewModel.refreshListing()
                        } else {
                            RedirectionController.redirect(
                                fragment,
                                RedirectionController.RedirectionRequest(
                                    action.type,
                                    JsonUtils.toJson(action.data),
                                    arrayOf(),
                                    JsonUtils.toJson(action.trackingData)
                                )
                            )
                        }
                    }
                }
            }

            16 -> {
                val fragment = target as HPListingFragment
                val action = owner as CTA
                val viewModel = fragment.viewModel

                // The popup request carries four sources in this order: the wrapped category list,
                // the selected category name (null when nothing is selected), a selection callback
                // bound to this view model, and the interactor's menu categories. The last one
                // requires the interactor to be an HPListingInteractor.
                viewModel.redirectionEvent.postValue(
                    RedirectionController.RedirectionRequest(
                        "CATEGORY_MENU_POPUP",
                        sources = arrayOf(
                            DimensionUtils.wrapForExtras(viewModel.categories),
                            viewModel.selectedCategory?.name,
                            CategorySelectionCallback(viewModel),
                            (viewModel.interactor as HPListingInteractor).menuCategories
                        )
                    )
                )

                // An analytics event is sent only when the CTA's trackingData serialises to a
                // non-null JSON string.
                JsonUtils.toJson(action.action?.trackingData)?.let { bean -> AnalyticsTracker.trackEvent(bean) }
            }

            17 -> {
                val actionBean = target as PopupModalActionData
                val activity = owner as HPModalActivity

                // Tracking is sent synchronously, from trackingData's string form, before the
                // dismissal is started.
                actionBean.trackingData?.let { bean -> AnalyticsTracker.trackFromJson(bean.toString()) }

                // dismissModal runs inside a coroutine started from the activity, so this method
                // returns before the modal is gone.
                activity.launch {
                    activity.dismissModal()
                }
            }

            18 -> {
                val fragment = target as HPOrderDetailsIssuesFragment
                val data = owner as HPOrderDetailsInteractor.OrderIssuesInfo

                // The issue's action is handed unchanged to the issues view model.
                fragment.viewModel.performAction(data.issueAction)
            }

            19 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                val data = owner as RedirectBlock
                val viewModel = fragment.viewModel

                // Looks up the index of targetItemId among the ordered items. When no position is
                // found, no scroll is posted.
                val items = (viewModel.interactor as HPOrderDetailsInteractor).orderedItemDetails?.items
                HPOrderDetailsInteractor.findItemPosition(data.targetItemId, items)?.let { position ->
                    viewModel.scrollPosition.postValue(position)
                }
            }

            20 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                val data = owner as Mode
                val viewModel = fragment.viewModel

                // The CTA is read before launch. handleModeCta then runs in viewModelScope, and
                // errors go to the view model's exceptionHandler.
                val cta = data.cta
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    viewModel.handleModeCta(cta)
                }
            }

            21 -> {
                val fragment = target as HPOrderDetailsSummaryFragment
                // Delivery status info may be null, and then handleCta receives a null CTA.
                val data = owner as DeliveryStatusInfo?

                fragment.viewModel.handleCta(data?.cta)
            }
            22 -> {
                val data = target as CTA?
                val activity = owner as HPPaymentStatusActivityV2

                val action = data?.action
                // Action data is serialised only when it exists. The shared GsonHolder.gson is
                // created on first use here and reused afterwards.
                val actionData = if (action?.data == null) {
                    null
                } else {
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    GsonHolder.gson!!.toJson(action.data)
                }
                // The redirect carries the action type and data JSON but no tracking data. The
                // activity is finished after the redirect, and the analytics below still run in
                // this same call.
                RedirectionController.redirect(
                    activity, RedirectionController.RedirectionRequest(
                        action?.type,
                        actionData,
                        arrayOf()
                    )
                )

                activity.finish()

                (activity.viewModel.interactor as PaymentStatusState).orderId?.let {
                    // The first event fires only when both the order id and the CTA text are
                    // non-null, with the text first and the order id second.
                    data?.text?.let { it1 ->
                        AnalyticsTracker
                            .trackEvent(
                                "hp_order_status_cta_tap",
                                arrayOf(it1, it)
                            )
                    }
                }
                (activity.viewModel.interactor as PaymentStatusState).paymentStatusResponse?.status?.let {
                    // This second event depends only on the payment status and is independent of
                    // the first, so one tap can log both, either one, or neither.
                    BaseHPVM.trackEvent(
                        "hp_order_status_cta_tap",
                        mapOf("status" to it)
                    )
                }
            }

            23 -> {
                val fragment = target as UniversalBottomSheet
                // The consent data may be null, and then the parcelable put into the result bundle
                // is null.
                val data = owner as GSTConsentPopupData?

                fragment
                    .parentFragmentManager
                    .setFragmentResult("fragment_result_universal_bs_request_key", Bundle()
                            .apply { putParcelable("fragment_result_universal_bs_data_key", data?.secondaryCta?.action) })

                // The secondary CTA's action is posted to the parent fragment manager under the
                // bottom-sheet request key before the sheet dismisses itself.
                fragment.dismiss()
            }

            24 -> {
                val fragment = target as UniversalPopUp
                // Same flow as branch 23, but for the pop-up variant, with its own request and
                // data keys.
                val data = owner as GSTConsentPopupData?

                fragment
                    .parentFragmentManager
                    .setFragmentResult("fragment_result_universal_popup_request_key", Bundle()
                            .apply { putParcelable("fragment_result_universal_popup_data_key", data?.secondaryCta?.action) })

                // The result is set before dismiss, so the listener registered on the parent
                // receives it even though this pop-up is closing.
                fragment.dismiss()
            }

            25 -> {
                val actionData = target as AppModePopupData?
                val popup = owner as HpAppModePopup

                // A null popup data object passes a null action to the popup's view model.
                popup.viewModel.onCtaClick(actionData?.cta?.action)
            }

            26 -> {

                val data = target as CreditTransactionDetails?
                val fragment = owner as HPCreditTransactionDetailsBottomSheet

                // The action travels as a JSON string, not a parcelable. It goes into a
                // single-entry string bundle under the data key, and then the sheet is dismissed.
                val actionJson = JsonUtils.toJson(data?.cta?.action)
                fragment.parentFragmentManager
                    .setFragmentResult("credit_transaction_details_request_key", RemoteConfigCallbacks.createStringBundle(
                            "credit_transaction_details_data_key",
                            actionJson
                        ))

                fragment.dismiss()
            }

            27 -> {
                val fragment = target as HPSlotErrorBottomSheet
                // Slot error data may be null, and then the sheet's onActionClick receives a null
                // action.
                val data = owner as SlotErrorPopupData?

                fragment
                    .onActionClick(data?.cta?.action)
            }

            28 -> {
                val fragment = target as HPServiceableFragment
                val data = owner as TopContainer?

                if (ElsaVoManager.authState is ElsaVoManager.AuthState.ConsumerSession) {
                    // Reached only while ElsaVoManager.authState is a ConsumerSession. In any
                    // other auth state the top container click is ignored.
                    fragment.parentViewModel.onTopContainerAction(data?.action)
                }
            }

            else -> {
                // Handles every id not matched above. target is an action string: only
                // "NOTIFY_OOS" triggers the out-of-stock notify action, and it does so only when
                // the widget config has a view model; any other string or null does nothing.
                val action = target as String?
                val bean = owner as HPCartItemErrorWidgetConfig

                if (action == "NOTIFY_OOS") {
                    bean.viewModel?.handleAction(
                        bean,
                        "ACTION_OUT_OF_STOCK_NOTIFY_CLICK_V2"
                    )
                }
            }
        }
    }
}
