/*
 * Routes LiveData changes to many unrelated screens and one socket service through a single
 * Observer class, choosing the handler from the integer given at construction. Each branch casts
 * both the held object and the emitted value to the types that branch expects. A mismatched
 * pairing therefore fails with a ClassCastException on the first emission, not when the observer
 * is built. The observer keeps no state of its own. Any state it changes lives on the cast target,
 * such as the service's pending alert runnable or a fragment's selected date and binding views.
 */
package com.application.services.partner.network.socket

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.application.services.partner.FeatureGate
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.EventTracker
import com.application.services.partner.analytics.MerchantRelayMetric
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.screens.contactdetailszfb.view.AddUserRetryListener
import com.application.services.partner.screens.contactdetailszfb.view.ContactSavedOkListener
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.CustomerInfoAccessFragment
import com.application.services.partner.ui.fragments.ForceLogoutAction
import com.application.services.partner.ui.fragments.HelplineCtaClickListener
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.PosPlaceHolderMenuFragment
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.partner.ui.fragments.ResDeliveryStatusFragment
import com.application.services.partner.ui.fragments.RushModeActivationFragment
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.ui.fragments.SurveyStepHandler
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.application.services.partner.ui.fragments.manageoutlet.TurnOffOutletFragment
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel as SelectableOptionItem
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.customviews.ClickCallbackForwarder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils
import com.elsavo.app.databinding.LayoutOutletItemBinding
import com.elsavo.app.databinding.LayoutOutletItemContactEditBinding
import com.elsavo.app.hpuikit.ClickDispatcher as ItemClickListener
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.elsavo.app.profile.AddContactClickListener
import com.elsavo.app.profile.DeleteContactClickListener
import com.elsavo.app.profile.EditOutletClickListener
import com.elsavo.app.profile.HPChangePasswordFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.profile.RefreshProfileBlock
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.OutletsResponse
import com.elsavo.app.v2.beans.Questions
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.ColorUtils
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.google.android.play.core.ktx.AppUpdateResult

import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * Observer that hands a LiveData change to one of several screens; [type] selects the handler
 * and [target] is the screen or service it acts on.
 */
class SwitchingObserver(
    val target: Any,
    val type: Int
) : Observer<Any?> {
    /**
     * One when-branch per type value from 0 to 28; every other value falls into the final else
     * branch. Each branch is independent, so adding a screen means adding a branch and
     * constructing the observer with that number. Casts of v without a trailing "?" are
     * preconditions: a null emission on those branches throws instead of being ignored.
     */
    override fun onChanged(v: Any?) {
        when (type) {
            // Socket service branch: it classifies the alert event, records analytics when an
            // order id is present, and then hands delivery to a debounced runnable on the
            // service's handler.
            0 -> {
                val self = target as SocketService
                // A null event is dropped entirely, so no analytics are sent and no runnable is
                // posted.
                val event = v as AlertEvent?
                if (event != null) {
                    // These three values are filled in by the chain below. NewOrder gives
                    // alertType 0 and isFcm false. FcmNewOrder gives 0 and true. OrderUpdate gives
                    // -1, or 5 for the live complaint update type, and keeps its id. StatusRefresh
                    // gives 6 with no id. Any other event gives -1 with no id.
                    var alertType: Int
                    var isFcm: Boolean
                    var orderId: String?
                    if (event is AlertEvent.NewOrder) {
                        orderId = event.orderId
                        alertType = 0
                        isFcm = false
                    } else if (event is AlertEvent.FcmNewOrder) {
                        orderId = event.orderId
                        isFcm = true
                        alertType = 0
                    } else {
                        alertType = -1
                        // For example, an OrderUpdate with updateType "live_customer_complaint"
                        // and orderId "42" leaves alertType 5 and orderId "42". Any other
                        // updateType keeps alertType at -1 but still carries the id.
                        if (event is AlertEvent.OrderUpdate) {
                            if (event.updateType == "live_customer_complaint") {
                                alertType = 5
                            }
                            orderId = event.orderId
                        } else if (event is AlertEvent.StatusRefresh) {
                            orderId = null
                            alertType = 6
                        } else {
                            orderId = null
                        }
                        isFcm = false
                    }
                    // A blank id is turned into null, so neither analytics block runs and
                    // AlertRunnable receives null rather than whitespace.
                    if (orderId != null && orderId.isBlank()) {
                        orderId = null
                    }
                    // Analytics need an order id, so StatusRefresh and unrecognised events never
                    // reach this block. They still get the debounced delivery below.
                    if (orderId != null) {
                        val connectionId = self.connectionId
                        // alertType 0 can only come from the two new-order variants, so this block
                        // covers both socket and FCM arrivals.
                        if (alertType == 0) {
                            // The values are positional. In order they are: order id, connection
                            // id, FCM flag, process lifecycle state name, notifications enabled
                            // with DND off, foreground flag, overlay permission, power-save mode,
                            // battery-optimisation label, and DND off. Reordering them changes
                            // what each analytics slot reports.
                            val params = arrayOf(
                                orderId,
                                connectionId,
                                isFcm.toString(),
                                ProcessLifecycleOwner.get().lifecycle.currentState.toString(),
                                (AppPreferences.isOrderNotificationsEnabled() && !AppUtils.isDndActive()).toString(),
                                (!FeatureGate.isInBackground).toString(),
                                AppUtils.canDrawOverlays(MerchantApp.getInstance()).toString(),
                                AppUtils.isPowerSaveMode(MerchantApp.getInstance()).toString(),
                                if (AppUtils.isAppIgnoringBatteryOptimizations()) "battery_not_optimised" else "battery_optimised",
                                (!AppUtils.isDndActive()).toString()
                            )
                            AnalyticsEvent("socket_new_order", params, highPriority = true).send()
                            EventTracker.track(if (isFcm) "fcm_new_order" else "socket_new_order")
                            // toLongOrNull yields null for a non-numeric order or restaurant id
                            // rather than throwing, so the metric is still sent, with a null id in
                            // that place.
                            val metaData = MerchantRelayMetric.MetaData(orderId.toLongOrNull(), AppPreferences.getResId().toLongOrNull())
                            // The builder only collects fields. They are read back into the
                            // MerchantRelayMetric constructor, and the builder itself is never
                            // sent.
                            val builder = MerchantRelayMetric.Builder()
                            builder.eventName = MerchantRelayMetric.EventName.EVENT_NAME_NEW_ORDER
                            builder.entity = MerchantRelayMetric.EntityModel(
                                MerchantRelayMetric.EntityType.ENTITY_TYPE_ORDER,
                                orderId.toLongOrNull()
                            )
                            builder.metaData = metaData
                            // The relay mode mirrors isFcm, matching the name chosen for
                            // EventTracker just above.
                            builder.relayMode =
                                if (isFcm) MerchantRelayMetric.RelayMode.RELAY_MODE_FCM else MerchantRelayMetric.RelayMode.RELAY_MODE_SOCKET
                            val metric = MerchantRelayMetric(builder.eventName, builder.metaData, builder.relayMode, builder.entity)
                            AnalyticsEvent(metric).send()
                        } else if (event.isRefresh || event.isAlert) {
                            AnalyticsEvent("socket_imp_order_update", arrayOf(orderId, connectionId)).send()
                        }
                    }
                    val isAlert = event.isAlert
                    val isRefresh = event.isRefresh
                    // The handler and pendingAlert both belong to the service, so bursts arriving
                    // through any number of emissions share one debounce slot.
                    val handler = self.handler
                    // Only the latest alert within 500 ms is delivered.
                    self.pendingAlert?.let { handler.removeCallbacks(it) }
                    // The runnable captures this event's values. pendingAlert must be set after
                    // posting so the next event can cancel it. For example, events at 0 ms and 300
                    // ms cause only the second to run, at 800 ms.
                    val runnable = AlertRunnable(self, alertType, isRefresh, isAlert, orderId)
                    handler.postDelayed(runnable, 500L)
                    self.pendingAlert = runnable
                }
            }
            // AddUserFragment reports its screen state as a nullable Int. Null hides the empty
            // view. State 3 is shown with an empty string and no retry listener.
            1 -> {
                val self = target as AddUserFragment
                val state = v as Int?
                when (state) {
                    null -> self.binding?.emptyView?.visibility = View.GONE
                    3 -> self.binding?.emptyView?.setState(3, "")
                    else -> {
                        self.binding?.emptyView?.setState(state, retryListener = AddUserRetryListener(self))
                        self.binding?.scrollView?.visibility = View.GONE
                        self.binding?.actionButton?.visibility = View.GONE
                        self.binding?.toolbar?.visibility = View.GONE
                        self.binding?.footerLayout?.visibility = View.GONE
                    }
                }
            }
            // ManageContactDetailsFragment saves contacts. The progress overlay is visible only
            // while LOADING and is hidden for both SUCCESS and ERROR before any message appears.
            2 -> {
                val self = target as ManageContactDetailsFragment
                val restData = v as Resource<*>
                when (restData.status) {
                    Resource.Status.SUCCESS -> {
                        self.binding?.flProgress?.visibility = View.GONE
                        val data = restData.data as BaseResponse?
                        val message = (data?.message).toString()
                        val tickIcon = ResourceUtils.mContext.getString(R.string.iconfont_tick)
                        // Handler() binds to the calling thread's Looper. LiveData calls observers
                        // on the main thread, so the dialog's handler uses the main looper.
                        val handler = Handler()
                        val okayText = ResourceUtils.mContext.getString(R.string.okay)
                        // On success a non-cancellable-style alert is shown with a tick icon. Its
                        // OK button is wired to ContactSavedOkListener, which decides what happens
                        // after the save.
                        ViewUtils.showAlertDialog(
                            self, message, false, handler, null, tickIcon, 0, 0, false,
                            ContactSavedOkListener(self), okayText
                        )
                    }
                    Resource.Status.ERROR -> {
                        self.binding?.flProgress?.visibility = View.GONE
                        self.context?.let { ViewUtils.showColoredToast(R.color.sushi_merchant_grey_800, it, restData.message) }
                    }
                    Resource.Status.LOADING -> self.binding?.flProgress?.visibility = View.VISIBLE
                }
            }
            // ZFBEditContactDetailsFragment expects SUCCESS data to be a Pair whose first element
            // is the BaseResponse whose message is toasted. The toast is skipped if the fragment
            // has no context.
            3 -> {
                val self = target as ZFBEditContactDetailsFragment
                val restData = v as Resource<*>
                when (restData.status) {
                    Resource.Status.SUCCESS -> {
                        self.context?.let {
                            val response = (restData.data as Pair<*, *>?)?.first as BaseResponse?
                            ViewUtils.showColoredToast(R.color.sushi_merchant_grey_800, it, response?.message)
                        }
                        self.binding?.flProgress?.visibility = View.GONE
                        // The empty bundle carries no data, so the "request_key_delete" key alone
                        // tells the listener on the parent fragment manager that the action
                        // finished. The screen is then popped at once.
                        val bundle = bundleOf()
                        self.parentFragmentManager.setFragmentResult("request_key_delete", bundle)
                        self.parentFragmentManager.popBackStackImmediate()
                    }
                    Resource.Status.ERROR -> {
                        self.binding?.flProgress?.visibility = View.GONE
                        self.context?.let { ViewUtils.showColoredToast(R.color.sushi_merchant_grey_800, it, restData.message) }
                    }
                    Resource.Status.LOADING -> self.binding?.flProgress?.visibility = View.VISIBLE
                }
            }
            // The emitted value is ignored: any emission opens the photo picker. The crop is
            // square (1:1) and capped at 400 by 400. Nothing opens if the host activity is not a
            // BaseActivity.
            4 -> {
                val self = target as EditContactDetailsFragment
                (self.activity as? BaseActivity)?.addFragment(
                    SelectPhotoFragment.newInstance(
                        false,
                        "EditContactDetailsFragment",
                        PhotoAdditionalInfo(
                            subtitle = null,
                            showGrid = false,
                            freeCrop = false,
                            aspectRatioX = 1,
                            aspectRatioY = 1,
                            maxWidth = 400,
                            maxHeight = 400
                        ),
                        photoPaths = null,
                        sourceScreen = "edit_menu_screen"
                    )
                )
            }
            // The value is a deep link opened with this fragment's context. It must be non-null
            // whenever the fragment is attached, because of the "!!". If the fragment is detached,
            // the link is skipped.
            5 -> {
                val self = target as OnBoardingPlaceholderFragment
                val url = v as String?
                self.context?.run {
                    openDeepLink(this, url!!, null)
                }
            }
            // The emitted Int is the number formatted into the resend-OTP countdown string. Both
            // it and the binding must be non-null when this fires.
            6 -> {
                val self = target as OtpVerificationFragment
                val int = v as Int?
                val resendOtpText = self.binding!!.verifyOtpResendText
                resendOtpText.text = ResourceUtils.mContext.resources.getString(R.string.request_otp_n_secs, int!!)
            }
            // Only non-null-ness matters here; the message text is never read. Reading the lazy
            // value creates the view model on first use and then asks it to refetch notifications.
            7 -> {
                val self = target as TabbedMainActivity
                val msg = v as String?
                msg?.let { (self.notificationCentreViewModelLazy.value as NotificationCentreViewModel).fetchNotifications() }
            }
            // A retry listener is attached for every state except 5, including null. State 5 is
            // shown without one.
            8 -> {
                val self = target as CustomerInfoAccessFragment
                val state = v as Int?
                if (state == null || state != 5) {
                    self.binding?.ncv?.setState(state, retryListener = CustomerInfoAccessFragment.RetryListener(self))
                } else {
                    self.binding?.ncv?.setState(state)
                }
            }
            // The update is posted to the fragment's view, so it runs after the current frame's
            // work. It is skipped when there is no adapter yet or the view is null.
            9 -> {
                val self = target as MoreFragment
                val count = v as Int?
                if (self.moreItemsAdapter != null) {
                    self.view?.post(androidx.camera.camera2.internal.l_2(19, self, count))
                }
            }
            // The emitted flag only drives the submit button while the survey's current step is 1.
            // At that step it must be non-null.
            10 -> {
                val self = target as NPSFragment
                val isEnabled = v as Boolean?
                val s = self.viewModel.currentStep.value as Int?
                if (s != null && s == 1) {
                    self.binding?.submitButton?.let { it.isEnabled = isEnabled!! }
                }
            }
            11 -> {
                val self = target as PosPlaceHolderMenuFragment
                // The cast has no "?", so this source must never emit null.
                val shouldMarkComplete = v as Boolean
                // A guess (the case named hasPosMenu and markCompleteLayout, which no file holds):
                // a tab opened with a back button (null until its details are bound counts as
                // none) has no status switch. 8 and 0 are View.GONE and View.VISIBLE: the switch
                // shows only for a POS outlet while the network is up.
                if (self.showBackButton != true) {
                    self.binding!!.statusToggleContainer.visibility =
                        if (!AppPreferences.isPosRes() || !shouldMarkComplete) 8 else 0
                }
                // Nothing is fetched when the fragment has no arguments. If arguments exist
                // without "tab_id", getInt returns 0.
                self.arguments?.getInt("tab_id")?.let { self.posViewModel?.fetchPosDetails(it) }
            }
            // The loader is visible only during LOADING. On ERROR, data equal to "lastDevice"
            // opens a confirmation dialog, while null data shows a toast with the message. An
            // ERROR carrying any other data shows nothing.
            12 -> {
                val self = target as ProfileBottomSheet
                val state = v as Resource<*>?
                if (state != null) {
                    val status = state.status
                    self.binding?.loader?.visibility =
                        if (status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                    if (status == Resource.Status.ERROR) {
                        if (state.data == "lastDevice") {
                            val message = self.getString(R.string.logout_forced_warning)
                            val logoutText = ResourceUtils.mContext.getString(R.string.logout)
                            val cancelText = ResourceUtils.mContext.getString(R.string.cancel)
                            // ForceLogoutAction holds the sheet and runs only from the dialog's
                            // positive button. The negative button gets a label and no listener.
                            val logoutAction = ForceLogoutAction(self)
                            val logoutIcon = ResourceUtils.mContext.getString(R.string.iconfont_logout)
                            self.context?.let { context ->
                                val dialog = BoxDialog(context, message, "")
                                dialog.buildIcon(logoutIcon)
                                dialog.setPositiveButton(logoutText, listener = ClickCallbackForwarder(logoutAction))
                                // The extra (neutral) button gets no text, so only positive and
                                // negative actions are offered; cancel only closes the dialog.
                                dialog.extraButtonText = null
                                dialog.extraListener = null
                                dialog.setNegativeButton(cancelText)
                                dialog.show()
                            }
                        } else if (state.data == null) {
                            self.context?.let { ViewUtils.showToast(it, state.message.toString()) }
                        }
                    }
                }
            }
            // A delivery-status response fills the helpline block, status colour, message, CTA and
            // click handlers. Without data, only the Resource message is shown and the thanks
            // layout is hidden.
            13 -> {
                val self = target as ResDeliveryStatusFragment
                val status = v as Resource<*>
                if (status.data != null) {
                    val helplineType = (status.data as ResDeliveryStatusResponse).helplineType
                    // helplineType 3 switches the block to email wording and icon and sets
                    // isEmailHelpline. Null or any other value uses the call wording; for example,
                    // 2 keeps the call texts.
                    if (helplineType == null || helplineType != 3) {
                        self.binding!!.helplineHeader.setTitle(ResourceUtils.mContext.getString(R.string.zomato_helpline))
                        self.binding!!.helplineText.text = ResourceUtils.mContext.getString(R.string.no_call_helpline)
                    } else {
                        self.isEmailHelpline = true
                        self.binding!!.helplineHeader.setTitle(ResourceUtils.getString(R.string.zomato_helpline_email))
                        self.binding!!.helplineText.text = ResourceUtils.getString(R.string.no_email_helpline)
                        self.binding!!.helplineIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_email))
                    }
                    val data = status.data as ResDeliveryStatusResponse
                    val num = data.statusCode
                    val color =
                        if (num == null || num != 0) {
                            ResourceUtils.mContext.resources.getColor(R.color.sushi_red_500, ResourceUtils.mContext.theme)
                        } else {

                            // The attribute is resolved on the fragment's theme with references
                            // followed. A non-zero resourceId means it points at a colour
                            // resource, which is then loaded with getColor. Otherwise
                            // typedValue.data already holds the colour int.
                            val typedValue = TypedValue()
                            val theme = self.requireContext().theme
                            theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
                            val colorRes = typedValue.resourceId

                            if (colorRes != 0) {
                                ResourceUtils.mContext.resources.getColor(colorRes, ResourceUtils.mContext.theme)
                            } else {
                                typedValue.data
                            }
                        }
                    self.binding!!.statusText.setTextColor(color)
                    // statusTitle and message overwrite the views only when non-null, so earlier
                    // text stays when a field is absent.
                    data.statusTitle?.let { self.binding!!.statusText.text = it }
                    data.message?.let { self.binding!!.messageText.text = it }
                    // The analytics event reads the text back from the view, so it logs what is
                    // actually displayed. That may be older text when data.message was null.
                    self.binding!!.messageText.text?.let { desc ->
                        AnalyticsEvent("full_menu_offline_message",
                            arrayOf("res_offline_screen", AppPreferences.getResId(), desc.toString())
                        ).send()
                    }
                    // ctaDeeplink is stored on the fragment for the CTA click handler. The CTA is
                    // hidden when ctaText is null or empty.
                    self.ctaDeeplink = data.ctaDeeplink
                    self.binding!!.tvCTA.text = data.ctaText
                    self.binding!!.tvCTA.visibility = if (TextUtils.isEmpty(data.ctaText)) View.GONE else View.VISIBLE
                    self.binding!!.thanksLayout.visibility = View.VISIBLE

                    val ctaHelplineType = data.helplineType
                    // The debounced listener receives the helpline type so the CTA can act on it.
                    // The shared clickListener serves six views, so it must tell them apart by the
                    // view clicked.
                    ViewUtils.setDebouncedClickListener(self.binding!!.tvCTA, HelplineCtaClickListener(ctaHelplineType, self))
                    self.binding!!.closeButton.setOnClickListener(self.clickListener)
                    self.binding!!.backButton.setOnClickListener(self.clickListener)
                    self.binding!!.helplineLayout.setOnClickListener(self.clickListener)
                    self.binding!!.helplineText.setOnClickListener(self.clickListener)
                    self.binding!!.callButton.setOnClickListener(self.clickListener)
                    self.binding!!.helplineIcon.setOnClickListener(self.clickListener)
                } else {
                    self.binding!!.messageText.text = status.message
                    self.binding!!.thanksLayout.visibility = View.GONE
                }
            }
            // RushModeActivationFragment: the progress bar is set from the status before
            // branching, so it is hidden for both SUCCESS and ERROR.
            14 -> {
                val self = target as RushModeActivationFragment
                val state = v as Resource<*>
                self.binding?.progressBar?.visibility = if(state.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (state.status) {
                    Resource.Status.SUCCESS -> {
                        val rushModeResponse = state.data as OrderRushModeUiResponse?
                        if (rushModeResponse?.status == "failed") {
                            self.viewModel?.refreshStatus()
                        } else {
                            self.viewModel?.apply {
                                isRushModeActive.value = true
                                AppPreferences.storeBoolean("res_rush_hour_active", true)
                            }
                        }
                        // In both success outcomes the response message is toasted and the screen
                        // is closed. ERROR only toasts and leaves the screen open.
                        self.context?.let {
                            ViewUtils.showToast(it, rushModeResponse?.message)
                        }
                        self.activity?.onBackPressed()
                    }
                    Resource.Status.LOADING -> {}
                    Resource.Status.ERROR -> {
                        self.context?.run {
                            ViewUtils.showToast(this, state.message)
                        }
                    }
                }
            }
            // The survey sheet's state Int: 1, 2 and 3 get a retry listener, other non-null states
            // are shown without one, and null hides the view.
            15 -> {
                val self = target as SurveyBottomSheetFragment
                val status = v as Int?
                if (status != null) {
                    when (status) {
                        1, 2, 3 -> self.binding?.noContentView?.setState(status, retryListener = SurveyStepHandler(self))
                        else -> self.binding?.noContentView?.setState(status)
                    }
                } else {
                    self.binding?.noContentView?.visibility = View.GONE
                }
            }
            // TurnOffOutletFragment: a null value or LOADING falls into the empty else branch and
            // changes nothing. ERROR shows state 5 on the no-content view.
            16 -> {
                val self = target as TurnOffOutletFragment
                val data = v as Resource<*>?
                when (data?.status) {
                    Resource.Status.ERROR -> {
                        self.binding?.noContentView?.setState(5)
                    }
                    Resource.Status.SUCCESS -> {
                        self.binding?.noContentView?.visibility = View.GONE
                        // The response is stored before setupHeader so the header can read it. The
                        // reason list and auto-turn-on options come from the fragment's getters.
                        self.restaurantOff = data?.data as RestaurantOff?
                        self.setupHeader()
                        // On step 2 the default selected time is set before setupFooter runs, so
                        // the footer sees it. Calendar.add rolls over days: 10:30 becomes 14:30,
                        // and 22:00 becomes 02:00 the next day.
                        if (self.getStep() == 2) {
                            val calendar = Calendar.getInstance()
                            calendar.add(Calendar.HOUR_OF_DAY, 4)
                            self.selectedDate = calendar.time
                            self.dateSnippetDataLazy.value.date = self.selectedDate
                        }
                        self.setupFooter()
                        // Step 1 builds one selectable row per reason, marked selected when its
                        // index equals selectedReasonIndex.
                        if (self.getStep() == 1) {
                            val adapter = self.mAdapter
                            val list = mutableListOf<Any>()
                            self.getReasons()?.forEachIndexed { idx, resOffReason ->
                                val reasonId = resOffReason.id.toString()
                                val titleData = TextData(
                                    resOffReason.title.toString(),
                                    ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                    fontWeight = 500
                                )
                                titleData.layoutConfigData = LayoutConfigData(
                                    R.dimen.sushi_spacing_base,
                                    R.dimen.sushi_spacing_base,
                                    paddingTop = R.dimen.sushi_spacing_base,
                                    paddingBottom = R.dimen.sushi_spacing_base
                                )
                                list.add(
                                    SelectableOptionItem(reasonId, titleData, isSelected = self.selectedReasonIndex == idx)
                                )
                                // The reason with id "1007" also controls the free-text input. For
                                // reasons [A, 1007, B] with index 1 selected, the list is [A,
                                // 1007, input, B], and the input is prefilled with
                                // otherReasonText. With another index selected, the input is
                                // hidden instead.
                                if (resOffReason.id == "1007") {
                                    if (self.selectedReasonIndex == idx) {
                                        self.getOtherReasonItem().newValue = self.otherReasonText
                                        list.add(self.getOtherReasonItem())
                                    } else {
                                        self.hideOtherReasonInput(self.getOtherReasonItem())
                                    }
                                }
                            }
                            adapter.submitList(list)
                        } else if (self.getStep() == 2) {
                            val adapter = self.mAdapter
                            val list = mutableListOf<Any>()
                            self.getReasons()?.get(self.selectedReasonIndex)?.let { resOffReason ->
                                resOffReason.autoTurnOnOptions?.forEach { option ->
                                    self.autoTurnOnOptionsMap[option.toString()]?.let { autoTurnOnOptions ->
                                        val optionId = autoTurnOnOptions.id
                                        val titleData = TextData(
                                            autoTurnOnOptions.title.toString(),
                                            ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                            fontWeight = 500
                                        )
                                        titleData.layoutConfigData = LayoutConfigData(
                                            R.dimen.sushi_spacing_base,
                                            R.dimen.sushi_spacing_base,
                                            paddingTop = R.dimen.sushi_spacing_base,
                                            paddingBottom = R.dimen.sushi_spacing_base
                                        )
                                        val subtitle = autoTurnOnOptions.subTitle
                                        // A subtitle row exists only for a non-blank subTitle;
                                        // null or blank gives a row with no subtitle.
                                        val subtitleData = if (subtitle != null && !subtitle.isBlank()) {
                                            TextData(
                                                autoTurnOnOptions.subTitle.toString(),
                                                ResourceUtils.mContext.resources.getDimension(R.dimen.sushi_textsize_200)
                                            ).also {
                                                it.layoutConfigData = LayoutConfigData(
                                                    R.dimen.sushi_spacing_extra,
                                                    paddingTop = R.dimen.sushi_spacing_base,
                                                    paddingBottom = R.dimen.sushi_spacing_base
                                                )
                                            }
                                        } else {
                                            null
                                        }
                                        list.add(SelectableOptionItem(optionId, titleData, subtitleData))
                                    }
                                }
                            }
                            adapter.submitList(list)
                        }
                        // The banner is set on every SUCCESS regardless of step. Its TextData gets
                        // a default layout config before it is bound.
                        self.binding?.bannerText?.let { sushiTextView ->
                            ViewUtils.setTextData(sushiTextView, self.restaurantOff?.topStripBanner?.title?.getTextData()?.apply {
                                layoutConfigData = LayoutConfigData.createDefault()
                            })
                        }
                    }
                    else -> {}
                }
            }
            // The progress bar shows only for the exact string "loading"; null or any other string
            // hides it.
            17 -> {
                val self = target as SelectPhotoFragment
                val status = v as String?
                self.binding!!.pBar.visibility = if (status == "loading") View.VISIBLE else View.GONE
            }
            // A null CTA leaves the layout untouched. A non-null one shows the CTA area and binds
            // its texts with 8-unit padding on every side.
            18 -> {
                val self = target as HPChangePasswordFragment
                val cta = v as CTA?
                if (cta != null) {
                    val binding = self.binding!!
                    binding.ctaLayout.visibility = HPViewUtils.toVisibility(true)
                    binding.ctaButton.bind(
                        cta.text,
                        leftTextColor = cta.textColor,
                        rightText = cta.rightText,
                        rightTextColor = cta.rightTextColor,
                        paddingStart = 8f,
                        paddingTop = 8f,
                        paddingEnd = 8f,
                        paddingBottom = 8f
                    )
                }
            }
            // The contact rows are rebuilt from scratch on each emission. removeAllViews runs
            // first so repeated emissions do not stack duplicate rows. A null list counts as zero
            // contacts.
            19 -> {
                val self = target as HPEditOutletFragment
                val contacts = v as List<OutletContactInfo>?
                val binding = self.binding!!
                val count = contacts?.size ?: 0
                val container = binding.contactsContainer
                container.removeAllViews()
                contacts?.forEach { contact ->
                    val item = LayoutOutletItemContactEditBinding.inflate(self.layoutInflater, container, true)
                    item.nameInput.setOnClickListener(SwitchClickListener(8, self, contact))
                    val numberClickListener = ItemClickListener(4, self, contact)
                    item.numberInput.setOnClickListener(numberClickListener)
                    item.nameInput.setText(contact.contactName)
                    item.numberInput.setText(contact.contactNumber)
                    // Delete shows only for a contact that is not primary and is verified. A null
                    // isPrimary counts as not primary; a null isVerified counts as unverified.
                    item.deleteButton.visibility =
                        HPViewUtils.toVisibility(contact.isPrimary != true && contact.isVerified == true)
                    HPViewUtils.setSafeClickListener(item.deleteButton, DeleteContactClickListener(self, contact))
                }
                // The add button stays visible while there are fewer than 5 contacts. With 4 it
                // shows; with 5 it is hidden.
                binding.addNumberButton.bind("+ Add another number", visible = count < 5)
                HPViewUtils.setSafeClickListener(binding.addNumberButton, AddContactClickListener(self))
            }
            // The outlets section is visible only for a non-null response, and its rows are
            // rebuilt from scratch each time. A response with null outlets shows the header with
            // no rows.
            20 -> {
                val self = target as HPProfileFragment
                val response = v as OutletsResponse?
                val binding = self.binding!!
                binding.outletsLayout.visibility = HPViewUtils.toVisibility(response != null)
                binding.outletsHeader.text = "YOUR OUTLETS"
                val container = binding.outletsContainer
                container.removeAllViews()

                response?.outlets?.forEach { outlet ->
                    LayoutOutletItemBinding.inflate(self.layoutInflater, container, true).apply {
                        outletNameHitv.bind(outlet.name)
                        editHitv.bind("edit", leftDrawable = R.drawable.ic_edit_profile_outlet)
                        HPViewUtils.setSafeClickListener(editHitv, EditOutletClickListener(self, outlet))
                        outletAddressHitv.bind(
                            outlet.address,
                            visible = !outlet.address.isNullOrBlank()
                        )
                        // The icon config is read once per outlet. A null config or icon path
                        // binds the email with no start drawable.
                        val iconPath = ConfigHolder2.getConfig()?.profileMeta?.iconPath

                        self.bindOutletStatus(this, outlet.status, true)
                        emailHitv.bind(
                            outlet.email,
                            startDrawableUrl = iconPath?.emailIcon
                        )
                    }
                }
                // The refresh block is launched after the rows are built. launchWhenCreated
                // suspends it while the lifecycle is below CREATED.
                self.lifecycleScope.launchWhenCreated(RefreshProfileBlock(self))
            }
            // The cast without "?" makes this a non-null Boolean. True shows the progress dialog
            // and hides the referral layout; false does the reverse.
            21 -> {
                val self = target as HPReferralActivity
                v as Boolean
                val loadingDialog = self.getProgressDialog()
                if(v) loadingDialog.show() else loadingDialog.dismiss()
                val binding = self.bindingLazy.value
                binding.referralCl.visibility = if(v) View.GONE else View.VISIBLE
            }
            // Only the Downloaded update result is accepted, so any other AppUpdateResult emitted
            // here throws. The follow-up block runs in the fragment's own coroutine context.
            22 -> {
                val self = target as BaseHPFragment
                val updateState = v as AppUpdateResult.Downloaded
                self.launch(self.coroutineContext, block = BaseHPFragment.UpdateResultBlock(self, updateState))
            }
            23 -> {
                val self = target as CreditOnboardFragment
                RedirectionController.redirect(self, v as RedirectionController.RedirectionRequest)
            }
            // The continue button is enabled only when exactly one plan arrives. Any other size
            // leaves the button's current state unchanged.
            24 -> {
                val self = target as CreditPlansFragment
                val list = v as List<Nothing>
                self.plansAdapter?.submitList(list)
                if(list.size == 1)
                    self.requireBinding().continueButton.isEnabled = true
            }
            // The pay view is made visible on every emission before its status is applied.
            25 -> {
                val self = target as HPCreditPaymentFragment
                val status = v as HPPlaceOrderView.Status
                self.binding.payBillHppov.run {
                    visibility = View.VISIBLE
                    setStatus(status)
                }
            }
            // Another HPFaqActivity is started on every emission. The FAQ list and header are
            // attached only when both the questions and their faqList are non-null; otherwise it
            // starts without extras.
            26 -> {
                val self = target as HPFaqActivity
                val questions = v as Questions?
                val faqIntent = Intent(self, HPFaqActivity::class.java)
                questions?.let {
                    it.faqList?.let { faqlist ->
                        faqIntent.putParcelableArrayListExtra("faq_list", ArrayList(faqlist))
                        faqIntent.putExtra("faq_header", it.header)
                    }
                }
                self.startActivity(faqIntent)
            }
            // The title colour prefers the normalised theme colour from appModeInfo. Without one
            // it falls back to white in EXPRESS mode and black otherwise.
            27 -> {
                val self = target as HPListingFragment
                val category = v as CategoryV2?
                val categoryName = category?.name
                if (categoryName != null) {
                    val mode =
                        if (AppModeHelper.appMode == "EXPRESS") AppModeHelper.AppMode.ExpressMode else AppModeHelper.AppMode.DefaultMode
                    val defaultColor =
                        if (mode == AppModeHelper.AppMode.ExpressMode)
                            "#FFFFFF" else "#000000"
                    val titleView = self.binding.titleHitv
                    val titleColor =
                        self.viewModel.interactor.appModeInfo?.themeColor?.let {
                            ColorUtils.normalizeColor(it)
                            } ?: defaultColor

                    // A blank category name is bound but not visible. A null category or name
                    // hides the title entirely.
                    titleView.bind(
                        categoryName,
                        leftTextColor = titleColor,
                        visible = categoryName.isNotBlank()
                    )
                } else {
                    self.binding.titleHitv.visibility = View.GONE
                }
                (self.parentFragmentManager
                    .findFragmentByTag(HPCategoriesMenuPopup.TAG) as? DialogFragment)?.dismiss()
            }
            // Same pattern as the referral branch: the non-null Boolean shows or dismisses the
            // progress dialog, with no layout change.
            28 -> {
                val self = target as HpLoginActivity
                v as Boolean
                if(v) {
                    self.getProgressDialog().show()
                } else {
                    self.getProgressDialog().dismiss()
                }
            }
            else -> {
                // This fallback handles every type outside 0–28 as MerchantTCFragment, and the
                // emitted value is never read. It swaps the loader for the container and adds a
                // tabs fragment into it.
                val self = target as MerchantTCFragment
                v as Boolean?
                self.requireBinding().pbLoader.visibility = View.GONE
                self.requireBinding().mxContainer.visibility = View.VISIBLE
                val data = Bundle()
                // A missing "data" argument yields null, which is forwarded as is, so
                // HPTabsFragment must cope without it.
                val parcelable: FireBaseData? = self.arguments?.getParcelable("data")
                data.putParcelable("data", parcelable as? FireBaseData)
                val fragment = HPTabsFragment()
                fragment.arguments = data
                // Each emission adds a new HPTabsFragment to R.id.mx_container with add rather
                // than replace, and commit applies it asynchronously.
                val transaction = self.childFragmentManager.beginTransaction()
                transaction.add(R.id.mx_container, fragment, null)
                transaction.commit()
            }
        }
    }

}
