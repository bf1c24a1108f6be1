/*
 * Routes clicks from many screens through one listener class: the creator passes a target object
 * and a kind code, and onClick casts the target to the type that kind expects and calls into it.
 * The constants in the companion object are the kind codes, from 0 to 28. Any other value falls
 * through to the last branch, which closes an HPNotificationActivity. A kind must always be paired
 * with a target of the matching type.
 */
package com.elsavo.app.hpuikit

import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.organism.HPViewTooltip
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.loyalty.CreditManagementDetailActivity
import com.elsavo.app.profile.HPDeleteAccountFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.checkout.HPCODInfoPopup
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.checkout.HpCheckoutPaymentActivity
import com.elsavo.app.v2.creditonboarding.CreditActivationFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.documents.HpChooseDocBottomSheet
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.listing.DialogFullImageFragment
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.locationaccuracy.LocationAccuracyEvent
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import kotlinx.coroutines.launch

/**
 * Shared click listener: [kind] selects which handler runs for [target].
 */
class ViewClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target with as, so a kind paired with a target of another type throws
     * ClassCastException at click time. The clicked view is used only by the pin entry, stepper
     * and full-image branches.
     */
    override fun onClick(view: View) {
        when (kind) {
            PIN_ENTRY_EDIT_TEXT -> {
                val editText = target as HPPinEntryEditText
                // Moves the cursor to the end of the text, for example to 4 for "1234". Null text
                // gives position 0.
                editText.setSelection(editText.text?.length ?: 0)
                // The edit text's own listener runs after the cursor has moved. If it is null, the
                // click only moves the cursor.
                editText.clickListener?.onClick(view)
            }

            TEST_BANNERS_POPUP_CANCEL -> {
                val popup = target as HPTestBannersPopup
                popup.dismiss()
            }

            CART_ACCEPT_ITEM_RETRY -> {
                val view2 = target as HPCartAcceptItemView
                // A retry is signalled by pushing the Loading status to the view's callback.
                // Nothing here reloads anything directly.
                view2.onStatusUpdate?.invoke(HPCartAcceptItemView.Status.Loading)
            }

            CART_CHECKOUT_VIEW -> {
                val cartCheckoutView = target as HPCartCheckoutView
                cartCheckoutView.onCheckoutClick?.invoke()
            }

            ORDERS_PAY_NOW_VIEW -> {
                val ordersPayNowView = target as HPOrdersPayNowView
                ordersPayNowView.onPayNowClick?.invoke()
            }

            STEPPER_VIEW -> {
                val stepperView = target as HPStepperView
                // Haptic feedback comes from the clicked view before the stepper handles the
                // click.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                stepperView.onStepperClick()
            }

            VIEW_TOOLTIP_BUILDER -> {
                val tooltip = target as HPViewTooltip.HPViewTooltipBuilder
                // If dismissOnClick is false, a click on the tooltip does nothing.
                if (tooltip.dismissOnClick) tooltip.dismissTooltip()
            }

            DELIVERY_SLOTS_POPUP-> {
                val deliverySlotsPopup = target as HPDeliverySlotsPopup
                // The slot value is read at click time from the popup's selected slot config.
                val finalSelectedSlot = deliverySlotsPopup.selectedSlotConfig?.value
                // Null, empty or whitespace-only values such as "  " skip the callback. This
                // branch never dismisses the popup.
                if (finalSelectedSlot != null && finalSelectedSlot.isNotBlank()) deliverySlotsPopup.onSlotSelected?.invoke(finalSelectedSlot)
            }

            PINCODE_POPUP_CHANGE -> {
                val pincodePopup = target as HPPincodePopup
                // The popup is dismissed before the change callback runs.
                pincodePopup.dismiss()
                pincodePopup.onChangeClick?.invoke()
            }

            LOGIN_ACTIVITY_BACK_TO_HOME -> {
                val activity = target as LoginActivity
                // Runs in this order: clear the session, notify the navigation listener with this
                // activity, clear user data, run a logout task with null, then log the analytics
                // event. The two HPLogoutTask calls use separate instances.
                ElsaVoManager.clearSession()
                ElsaVoManager.navigationListener?.onLogout(activity)
                HPLogoutTask().clearUserData()
                HPLogoutTask().run(null)
                AnalyticsTracker.trackEvent(
                    "hp_login_back_to_home_tap",
                    arrayOf("login_screen"),
                )
            }

            CREDIT_MANAGEMENT_DETAIL_BACK -> {
                val activity = target as CreditManagementDetailActivity
                activity.onBackPressed()
            }

            DELETE_ACCOUNT_DIALOG_CANCEL -> {
                val fragment = target as HPDeleteAccountFragment
                fragment.parentFragmentManager.popBackStack()
            }

            EDIT_OUTLET_SHOW_DELIVERY_ADDRESS -> {
                val fragment = target as HPEditOutletFragment
                fragment.viewModel.onEditOutletClick(true)
            }

            PROFILE_NAME_FRAGMENT_SEND_OTP -> {
                val fragment = target as HPProfileNameFragment
                // performOnSendOTPClick() runs right away on the click thread to build the block.
                // Only the block it returns runs inside viewModelScope, on the view model's
                // dispatcher.
                fragment.viewModel.viewModelScope.launch(
                    context = fragment.viewModel.dispatcher,
                    block = fragment.viewModel.performOnSendOTPClick(),
                )
            }

            VALIDATE_OTP_FRAGMENT_SUBMIT_OTP -> {
                val fragment = target as HPValidateOTPFragment
                // The OTP is read once at click time and passed into the block factory. Later
                // edits do not reach this launch.
                val otp1 = fragment.otp
                fragment.viewModel.viewModelScope.launch(
                    context = fragment.viewModel.dispatcher,
                    block = fragment.viewModel.performOnSubmitOTPClick(otp1),
                )
            }

            CART_ERROR_ACTIVITY_V2_CLEAR_CART -> {
                val activity = target as HPCartErrorActivityV2
                activity.viewModel.clearCart()
            }

            CART_ACTIVITY_V3_GO_TO_HOME -> {
                val activity = target as HPCartActivityV3
                RedirectionController.redirect(
                    activity,
                    RedirectionController.RedirectionRequest("HOME"),
                )
                // The home redirect is requested before the cart activity closes itself.
                activity.closeWithResult()
            }

            CHECKOUT_COD_INFO_POPUP -> {
                val popup = target as HPCODInfoPopup
                // The block runs in the popup's lifecycleScope, with the popup's own
                // coroutineContext as its context.
                popup.lifecycleScope.launch(
                    context = popup.coroutineContext,
                    block = popup.performOnOkClick(),
                )
            }

            CHECKOUT_DELIVERY_DETAILS_CLOSE -> {
                val activity = target as HPCheckoutDeliveryDetailsActivity
                activity.finish()
            }

            CHECKOUT_PAYMENT_ACTIVITY_FINISH -> {
                val activity = target as HpCheckoutPaymentActivity
                activity.finish()
            }

            CREDIT_ACTIVATION_FRAGMENT_ACTIVATE -> {
                val fragment  = target as CreditActivationFragment
                // When shouldActivate is false, the click does nothing.
                if (fragment.shouldActivate) {
                    // postValue sets loading before the launch. No context is passed, so the block
                    // uses viewModelScope's default dispatcher.
                    fragment.vm.isLoading.postValue(true)
                    fragment.vm.viewModelScope.launch(
                        block = fragment.vm.performOnCTAClick(),
                    )
                }
            }

            CREDIT_PAYMENT_FRAGMENT_CLOSE -> {
                val fragment = target as HPCreditPaymentFragment
                // If the fragment is not attached to an activity, finish is skipped.
                fragment.activity?.finish()
            }

            CHOOSE_DOC_BOTTOM_SHEET_VALIDATE_FSSAI -> {
                val bottomSheet = target as HpChooseDocBottomSheet
                // Takes the first DocumentFssaiData among the widgets' data whose isSelected is
                // exactly true. A null isSelected counts as not selected.
                val fssaiObj = bottomSheet.widgets.map { it.data }
                    .filterIsInstance<DocumentFssaiData>()
                    .firstOrNull { it.isSelected == true }
                if (fssaiObj != null) {
                    val bundle = Bundle()
                    // The bundle key and the request key must match the strings used where the
                    // parent fragment manager listens for this result.
                    bundle.putParcelable("fragment_fssai_result_data_key", fssaiObj)
                    bottomSheet.parentFragmentManager.setFragmentResult("fragment_fssai_result_request_key", bundle)
                }
                // The sheet is dismissed whether or not a selected FSSAI entry was found.
                bottomSheet.dismiss()
            }

            GST_DETAILS_ACTIVITY_USE_ANOTHER_DETAILS -> {
                val activity = target as HpGstDetailsActivity
                // If there is no cta, or it has no action, the click does nothing.
                val action = activity.viewModel.cta?.action
                if (action != null) {
                    activity.viewModel.handleCtaAction(action)
                }
            }

            UPLOAD_DETAILS_ACTIVITY_COMPLETE -> {
                val activity = target as HpUploadDetailsActivity
                // performOnCompleteOnboardingClick() is called at click time. Its returned block
                // runs in viewModelScope on the view model's dispatcher.
                activity.viewModel.viewModelScope.launch(
                    context = activity.viewModel.dispatcher,
                    block = activity.viewModel.performOnCompleteOnboardingClick(),
                )
            }

            FULL_IMAGE_DIALOG_FRAGMENT_CLOSE -> {
                val fragment = target as DialogFullImageFragment
                // The keyboard is hidden through the clicked view before the dialog is dismissed.
                ViewUtils2.hideKeyboard(view)
                fragment.dismiss()
            }

            LOCATION_ADDRESS_POPUP_ADDRESS_ACCURATE -> {
                val popup = target as HPLocationAddressPopup
                // This branch always reports the address as accurate.
                val isAccurate = true
                // The yes card and label are passed before the no card and label.
                popup.updateSelection(
                    popup.binding.yesMcv,
                    popup.binding.noMcv,
                    popup.binding.yesHitv,
                    popup.binding.noHitv,
                )
                popup.viewModel.handleEvent(LocationAccuracyEvent(isAccurate))
            }

            CURRENT_LOCATION_CHECK_ACTIVITY_SKIP -> {
                val activity = target as HpCurrentLocationCheckActivity
                activity.onBackPressed()
            }

            MAP_LOCATION_ACTIVITY_SEARCH_LOCATION -> {
                val activity = target as HpMapLocationActivity
                val intent = Intent(activity, HpSearchLocationActivity::class.java)
                // The search screen is started through the activity's result launcher with no
                // launch options, so its result comes back to that launcher's callback.
                activity.searchLocationLauncher.launch(intent, null)
            }

            else -> {
                // Any kind not matched above lands here, including values outside 0 to 28, and the
                // target must then be an HPNotificationActivity.
                val activity = target as HPNotificationActivity
                activity.finish()
            }
        }
    }

    /**
     * Each value is the kind passed to the constructor to pick a branch. The values must stay
     * distinct, and none may collide with another kind's value, or clicks would reach the wrong
     * branch.
     */
    companion object {
        const val PIN_ENTRY_EDIT_TEXT = 0
        const val TEST_BANNERS_POPUP_CANCEL = 1
        const val CART_ACCEPT_ITEM_RETRY = 2
        const val CART_CHECKOUT_VIEW = 3
        const val ORDERS_PAY_NOW_VIEW = 4
        const val STEPPER_VIEW = 5
        const val VIEW_TOOLTIP_BUILDER = 6
        const val DELIVERY_SLOTS_POPUP = 7
        const val PINCODE_POPUP_CHANGE = 8
        const val LOGIN_ACTIVITY_BACK_TO_HOME = 9
        const val CREDIT_MANAGEMENT_DETAIL_BACK = 10
        const val DELETE_ACCOUNT_DIALOG_CANCEL = 11
        const val EDIT_OUTLET_SHOW_DELIVERY_ADDRESS = 12
        const val PROFILE_NAME_FRAGMENT_SEND_OTP = 13
        const val VALIDATE_OTP_FRAGMENT_SUBMIT_OTP = 14
        const val CART_ERROR_ACTIVITY_V2_CLEAR_CART = 15
        const val CART_ACTIVITY_V3_GO_TO_HOME = 16
        const val CHECKOUT_COD_INFO_POPUP = 17
        const val CHECKOUT_DELIVERY_DETAILS_CLOSE = 18
        const val CHECKOUT_PAYMENT_ACTIVITY_FINISH = 19
        const val CREDIT_ACTIVATION_FRAGMENT_ACTIVATE = 20
        const val CREDIT_PAYMENT_FRAGMENT_CLOSE = 21
        const val CHOOSE_DOC_BOTTOM_SHEET_VALIDATE_FSSAI = 22
        const val GST_DETAILS_ACTIVITY_USE_ANOTHER_DETAILS = 23
        const val UPLOAD_DETAILS_ACTIVITY_COMPLETE = 24
        const val FULL_IMAGE_DIALOG_FRAGMENT_CLOSE = 25
        const val LOCATION_ADDRESS_POPUP_ADDRESS_ACCURATE = 26
        const val CURRENT_LOCATION_CHECK_ACTIVITY_SKIP = 27
        const val MAP_LOCATION_ACTIVITY_SEARCH_LOCATION = 28
    }
}
