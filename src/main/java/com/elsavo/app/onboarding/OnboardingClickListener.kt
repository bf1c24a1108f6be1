/*
 * Handles clicks for many screens through one View.OnClickListener that branches on an integer
 * action code. Each branch casts the stored target to the screen type for that code, then closes
 * or backs out of the screen, updates a view model, requests permissions or starts a redirect. The
 * listener keeps no state beyond the target and the code, so every click reruns the chosen branch
 * from scratch. Callers must pair each code with a target of the matching type, because a mismatch
 * throws ClassCastException at click time.
 */
package com.elsavo.app.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.applyClickFeedback
import com.elsavo.app.model.AppUtils
import com.elsavo.app.profile.HPDeleteAccountInfoFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.user.ChangePasswordActivity
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.cartv4.HPCartV4Interactor
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.checkout.RupifiWebViewActivity
import com.elsavo.app.v2.creditmanagement.HPCreditManagementActivityV2
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditonboarding.CreditTermsAndConditionsFragment
import com.elsavo.app.v2.documents.HpChooseDocBottomSheet
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpResetPasswordFragment
import com.elsavo.app.v2.merchantonboarding.MerchantPromotionFragment
import com.elsavo.app.v2.notification.HPNotificationActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.utilities.AnalyticsTracker

/**
 * The target is typed Any and only cast inside onClick, so the action code alone decides which
 * type it is expected to be.
 */
class OnboardingClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {

            0 -> (target as CityListActivityV2).onBackPressed()

            // The proceed event is tracked on every tap, both when the SMS permission is requested
            // and when details are submitted.
            1 -> {
                val activity = target as StepThreeActivityV2
                // When RECEIVE_SMS is missing, this tap only raises the prompt with request code
                // 0, and submitOutletDetails is not called in this branch.
                if (ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        Manifest.permission.RECEIVE_SMS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.requestPermissions(
                        arrayOf(Manifest.permission.RECEIVE_SMS),
                        0
                    )
                } else {
                    activity.submitOutletDetails()
                }
                activity.viewModel.trackEvent("hp_login_signup_s03_proceed", null)
            }

            2 -> {
                val fragment = target as HPDeleteAccountInfoFragment
                fragment.parentFragmentManager.popBackStack()
            }

            3 -> {
                val fragment = target as HPEditOutletFragment
                // The outlet's coordinates and id become the JSON payload of the VERIFY_LOCATION
                // redirect, under the keys Latitude, Longitude and OutletId.
                val (lat, lng, id) = Triple(
                    fragment.viewModel.editOutletFields.latitude,
                    fragment.viewModel.editOutletFields.longitude,
                    fragment.viewModel.editOutletFields.outletId
                )
                RedirectionController.redirect(
                    fragment,
                    RedirectionController.RedirectionRequest(
                        "VERIFY_LOCATION",
                        JsonUtils.toJson(
                            JsonUtils.createMap(
                                "Latitude" to lat,
                                "Longitude" to lng,
                                "OutletId" to id
                            )
                        )
                    )
                )
            }

            4 -> {
                val fragment = target as HPValidateOTPFragment
                fragment._binding!!.backIcon.applyClickFeedback()
                fragment.activity?.onBackPressed()
            }

            5 -> (target as ChangePasswordActivity).finish()

            6 -> {
                val activity = target as HPCartActivityV4
                val viewModel = activity.viewModel
                // Copying the interactor's stored popupResponse into the LiveData is what notifies
                // observers, and the cast throws if the interactor is some other type.
                viewModel.popupResponseLiveData.value =
                    (viewModel.interactor as HPCartV4Interactor).popupResponse
                viewModel.trackEvent("hp_cart_empty_cart_tap", null)
            }

            7 -> {
                val popup = target as HPPaymentFailedPopup
                // The feedback plays on the clicked view itself, so this branch expects a non-null
                // view.
                v!!.applyClickFeedback()
                // With no listener set, the popup is simply dismissed.
                popup.listener?.onAction()
                popup.dismiss()
            }

            8 -> (target as RupifiWebViewActivity).onBackPressed()

            9 -> (target as HPCreditManagementActivityV2).finish()

            10 -> {
                val fragment = target as CreditPlansFragment
                fragment.requireBinding().backIcon.applyClickFeedback()
                fragment.activity?.onBackPressed()
            }

            // This tap only ever sets the flag to true and never clears it.
            11 -> {
                (target as CreditTermsAndConditionsFragment).viewModel
                    .termsAccepted.value = true
            }

            12 -> (target as HpChooseDocBottomSheet).dismiss()

            13 -> {
                val activity = target as HpFssaiDetailsActivity
                // Nothing happens when either the cta or its action is null.
                val ctaAction = activity.viewModel.cta?.action
                if (ctaAction != null) {
                    activity.viewModel.executeAction(ctaAction)
                }
            }

            14 -> {
                val activity = target as HpGstDetailsActivity
                val viewModel = activity.viewModel
                // The last selected entry decides which GST number gets verified
                var gstNumber = ""
                // Example: if entry A is selected and not custom with gstin "X", and a later entry
                // B is selected and custom with customGstin "Y", the result is "Y". With no
                // selected entry, an empty string is sent.
                for (item in viewModel.items) {
                    // Every item's data must be GSTInfoData, or the cast throws.
                    val gst = item.data as GSTInfoData
                    if (gst.isSelected == true && gst.isCustom != true) {
                        gstNumber = gst.gstin ?: ""
                    } else if (gst.isSelected == true && gst.isCustom == true) {
                        gstNumber = gst.customGstin ?: ""
                    }
                }

                viewModel.verifyGSTDetails(-1, gstNumber)
            }

            15 -> (target as HpShopImageBottomSheet).dismiss()

            16 -> (target as HPFaqActivity).onBackPressed()

            17 -> (target as HPListingFragment).activity?.finish()

            18 -> (target as HPLocationAddressPopup).dismiss()

            19 -> {
                val activity = target as HpCurrentLocationCheckActivity
                // The pending location is cleared before both location permissions are requested
                // again.
                activity.pendingLocation = null
                activity.locationUtility.permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }

            20 -> {
                val activity = target as HpMapLocationActivity
                val viewModel = activity.viewModel
                // The previous selection is dropped first, so it is gone whichever path follows.
                viewModel.selectedAddress = null
                viewModel.selectedLocation = null
                // Reuse the known coordinates, otherwise ask for location permission
                val latitude = viewModel.latitude
                if (latitude != null) {
                    val longitude = viewModel.longitude
                    if (longitude != null) {
                        // Both coordinates must be non-null to take this path, and the return then
                        // leaves onClick without asking for permissions.
                        viewModel.updateLocation(latitude, longitude, true)
                        return
                    }
                }
                activity.locationUtility.permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }

            21 -> (target as HpSearchLocationActivity).finish()

            22 -> {
                val activity = target as HpLoginActivity
                // Missing text yields null, which isNullOrBlank treats as blank, so that input
                // goes to the error branch.
                val phone = activity.binding.phoneInput.text
                    ?.toString()?.trim()

                // isValidPhone is only reached with a trimmed, non-blank number.
                if (!phone.isNullOrBlank() &&
                    HpLoginActivity.isValidPhone(phone)
                ) {
                    // The keyboard is hidden before the verifyUser request starts.
                    AppUtils.hideKeyboard(activity)

                    activity.viewModel.verifyUser(phone)
                } else {
                    activity.showError(
                        activity.getString(
                            R.string.please_enter_a_valid_phone_number
                        )
                    )
                }
            }

            23 -> (target as HpPasswordFragment).requireActivity().onBackPressed()

            24 -> (target as HpResetPasswordFragment).requireActivity().onBackPressed()

            25 -> {
                val fragment = target as MerchantPromotionFragment
                // Setting the event to null resets it, and the tap is then tracked with the screen
                // name "on_boarded_screen".
                fragment.viewModel.startBuyingEvent.value = null
                AnalyticsTracker.trackEvent(
                    "hp_start_buying_tap",
                    arrayOf("on_boarded_screen")
                )
            }

            26 -> (target as HPNotificationActivity).onBackPressed()

            27 -> (target as RefundJourneyPopup).dismiss()

            28 -> (target as HPIssueTicketDetailsFragment).binding

            else -> {
                // Every code not matched above, including negative values, treats the target as
                // this popup.
                val popup = target as HPReportIssuesExitPopup
                popup.dismiss()
                // The exit LiveData is cleared after the popup is dismissed.
                popup.viewModel.exitLiveData.value = null
            }
        }
    }
}
