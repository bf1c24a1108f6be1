/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with
 * an integer kind, and onClick casts the target to the type that kind expects before acting on it.
 * Kind 0 wraps a plain (View) -> Unit lambda. Kinds 1 to 28 each handle one activity, fragment,
 * dialog or binding, and any other value is treated as a MerchantTCFragment. The only state is the
 * two constructor fields, so every instance must be built with a target whose runtime type matches
 * its kind.
 */
package com.elsavo.app.hpuikit.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.databinding.ActivitySearchLocationBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.login.NewUserActivity
import com.elsavo.app.model.AppUtils
import com.elsavo.app.onboarding.StepFourActivityV2
import com.elsavo.app.onboarding.StepOneActivityV2
import com.elsavo.app.onboarding.StepThreeActivityV2
import com.elsavo.app.onboarding.StepTwoActivityV2
import com.elsavo.app.onboarding.submitTermsAndConditions
import com.elsavo.app.profile.HPDeleteAccountFragment
import com.elsavo.app.profile.HPDeletedAccountFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.user.CreditNoteDetailActivity
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.creditonboarding.CreditActivationFragment
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditonboarding.CreditTermsAndConditionsFragment
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardInteractor
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.v2.documents.HpRestaurantSetupActivity
import com.elsavo.app.v2.documents.HpShopImageBottomSheet
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.AddressUpdateCallback
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopupVM
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.HpSearchLocationActivity
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.getUserId
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * Covers the unchecked cast of the target to a function type in kind 0 and the cast to
     * MutableLiveData in kind 7.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // The kind is never checked against the target when the listener is built, so a mismatched
        // pair only fails at click time, when the `as` cast throws ClassCastException.
        when (kind) {
            0 -> {
                val callback = target as (View) -> Unit
                // Tracking runs before the callback, so the click is recorded even if the callback
                // throws.
                ViewUtils2.trackClick(view)
                callback.invoke(view)
            }
            1 -> {
                target as LoginActivity
                // The onboarding result comes back to the login activity under request code 1, so
                // any result handling there must match this code.
                target.startActivityForResult(
                    Intent(target, StepOneActivityV2::class.java),
                    1
                )
                // Two separate events are sent for the same tap: one through the global tracker,
                // tagged with the login screen, and one through the activity's view model.
                AnalyticsTracker.trackEvent("hp_login_signup_tap", arrayOf("login_screen"))
                target.viewModel.sendEvent("hp_login_signin_signup_now_tap", null)
            }
            2 -> {
                target as NewUserActivity
                // Clears any previously typed OTP so the field is empty for the code that is about
                // to be requested.
                target.otpEditText.setText("")
                // The trim predicate removes every leading and trailing character at or below the
                // space character, so " 12345\t" becomes "12345" before it is sent.
                val mobile = target.phNoPwdEditText.text.toString().trim { it <= ' ' }
                // The dialog is shown synchronously, before the coroutine starts, so it is visible
                // while requestOtp runs.
                target.getProgressDialog().show()
                // The request runs on the activity's own coroutine context, so its lifetime is
                // tied to that scope rather than to this listener.
                target.launch(target.coroutineContext) { target.requestOtp(mobile) }
            }
            3 -> {
                target as StepFourActivityV2
                val userId = getUserId()?.toInt()
                // With no user id the click does nothing at all: no loader, no keyboard change, no
                // submission.
                if (userId != null) {
                    target.flashSaleHelper.show()
                    AppUtils.hideKeyboard(target)
                    target.launch(target.coroutineContext) { target.submitTermsAndConditions(userId) }
                }
            }
            4 -> {
                target as StepThreeActivityV2
                // Hands the possibly edited onboarding data back to the screen that started this
                // step, under the "onBoardingData" extra, before closing.
                target.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("onBoardingData", target.onBoardingData)
                    }
                )
                target.finish()
            }
            5 -> {
                target as StepTwoActivityV2
                AppUtils.hideKeyboard(target)
                // The preview opens only when account info, its FSSAI record and that record's
                // image path are all non-null; otherwise the click only hides the keyboard.
                target.onBoardingData.let { onBoardingData ->
                    onBoardingData.accountInfo?.accountFSSAI?.let { fssaiInfo ->
                        fssaiInfo.imagePath?.let { target.showPreview(it) }
                    }
                }
            }
            6 -> {
                target as AlertDialog
                target.dismiss()
            }
            7 -> {
                target as HPDeleteAccountFragment
                val reasonList = target.reasons
                var selected: Reason? = null
                // The last reason marked as selected wins
                for (reason in reasonList) {
                    if ((reason.item as Reason).isSelected == true) {
                        selected = reason.item as Reason
                    }
                }
                (target.profileVM.value.selectedReason as MutableLiveData<Reason?>).postValue(selected)
            }
            8 -> {
                target as HPDeletedAccountFragment
                // Skips the navigation when the fragment is detached, where requireActivity would
                // otherwise throw.
                if (target.activity != null) {
                    val loginIntent = Intent(target.activity, HpLoginActivity::class.java)
                    target.requireActivity().startActivity(loginIntent)
                    // finishAffinity closes the hosting activity and the activities below it in
                    // the task that share its affinity, so back from login cannot return to the
                    // deleted account screens.
                    target.requireActivity().finishAffinity()
                }
            }
            9 -> {
                target as HPValidateOTPFragment
                // Until consent has been requested the resend tap is ignored.
                if (target.hasRequestedConsent) {
                    target.viewModel.onResendOTPClick()
                }
            }
            10 -> {
                target as HPReferralActivity
                target.onBackPressed()
            }
            11 -> {
                target as CreditNoteDetailActivity
                target.onBackPressed()
            }
            12 -> {
                target as BaseHPFullScreenDialogFragment
                ViewUtils2.trackClick(view)
                // The tap is tracked before the dialog's own start hook is called.
                target.onDialogStart()
            }
            13 -> {
                target as HPPaymentFailedPopup
                ViewUtils2.trackClick(view)
                // The listener is told before the popup closes; with no listener the popup is only
                // dismissed.
                target.listener?.onDismissed()
                target.dismiss()
            }
            14 -> {
                target as CreditActivationFragment
                val backIcon = target.binding.backIcon
                // Tracking uses the binding's back icon rather than the clicked view, so the event
                // is attributed to that icon whichever view carries this listener.
                ViewUtils2.trackClick(backIcon)
                target.activity?.onBackPressed()
            }
            15 -> {
                target as CreditPlansFragment
                target.viewModel.isLoading.postValue(true)
                // The view model's interactor must be an HPCreditOnboardInteractor or this cast
                // throws. An event is sent only when toJson returns a non-null string for the
                // plan's display name.
                val selectedPlan = (target.viewModel.interactor as HPCreditOnboardInteractor).selectedPlan
                JsonUtils.toJson(selectedPlan?.displayName)?.let {
                    AnalyticsTracker.trackFromJson(it)
                }
            }
            16 -> {
                target as CreditTermsAndConditionsFragment
                val backIcon = target.binding.backIcon
                ViewUtils2.trackClick(backIcon)
                target.activity?.onBackPressed()
            }
            17 -> {
                target as HpFssaiDetailsActivity
                val viewModel = target.viewModel
                val actionPayload = viewModel.cta?.action
                // Without a CTA or an action on it, the click is ignored.
                if (actionPayload != null) {
                    viewModel.handleAction(actionPayload)
                }
            }
            18 -> {
                target as HpGstDetailsActivity
                target.onBackPressed()
            }
            19 -> {
                target as HpPanDetailsActivity
                target.onBackPressed()
            }
            20 -> {
                target as HpRestaurantSetupActivity
                target.onBackPressed()
            }
            21 -> {
                target as HpShopImageBottomSheet
                target.dismiss()
            }
            22 -> {
                target as HPListingFragment
                target.viewModel.refreshListing()
            }
            23 -> {
                target as HPLocationAddressPopup
                val viewModel = target.viewModel
                // The update is skipped when no pending address has been set.
                if (viewModel.pendingAddress != null) {
                    viewModel.updateAddress()
                }
            }
            24 -> {
                target as HpCurrentLocationCheckActivity
                val ctaAction = target.ctaAction
                // An event is sent only when the CTA exists, it has tracking data, and that data
                // serializes to non-null JSON.
                ctaAction?.trackingData?.let { JsonUtils.toJson(it) }?.let {
                    AnalyticsTracker.trackFromJson(it)
                }
                val searchIntent = Intent(target, HpSearchLocationActivity::class.java)
                // The search result is delivered to the launcher's registered callback, not
                // returned here.
                target.searchLauncher.launch(searchIntent, null)
            }
            25 -> {
                target as HpMapLocationActivity
                val viewModel = target.viewModel
                val action = viewModel.action
                // The first branch and the else branch run the same code, so every action other
                // than "ADD_LOCATION_SIGN_UP" ends up posting a result or a retry toast.
                if (action == "GET_RES_LOCATION_DETAILS") {
                    // Plain let is used, not ?.let, so a missing config, location meta or floors
                    // list still enters the block as null and posts the "Please retry" toast
                    // instead of a result.
                    ConfigHolder2.getConfig()?.locationMeta?.floors.let {
                        if (it == null) {
                            viewModel.toastData.postValue(HPToastPOJO("Please retry"))
                        } else {
                            // Null coordinates fall back to 0.0, and null address, state, city and
                            // area ids fall back to 0; for example a null addressId is sent as 0.
                            // Location id, address lines and landmark pass through unchanged.
                            viewModel.resultData.postValue(
                                HPLocationAddressPopup.createResult(
                                    locationId = viewModel.locationId,
                                    latitude = viewModel.latitude ?: 0.0,
                                    longitude = viewModel.longitude ?: 0.0,
                                    addressId = viewModel.addressId ?: 0,
                                    floors = it,
                                    addressLine1 = viewModel.addressLine1,
                                    addressLine2 = viewModel.addressLine2,
                                    stateId = viewModel.stateId ?: 0,
                                    cityId = viewModel.cityId ?: 0,
                                    areaId = viewModel.areaId ?: 0,
                                    action = viewModel.action,
                                    landmark = viewModel.landmark
                                )
                            )
                        }
                    }
                } else if (action == "ADD_LOCATION_SIGN_UP") {
                    val addressUpdateCallback = AddressUpdateCallback(viewModel)
                    // A POJO already stored on the view model is reused as is, so later clicks
                    // resend it even if the view model's fields have changed since it was built.
                    val updateAddressPojo = viewModel.updateAddressPojo ?: HPLocationAddressPopupVM.UpdateAddressPOJO(
                        latitude = viewModel.latitude,
                        longitude = viewModel.longitude,
                        addressId = viewModel.addressId?.takeIf { it != 0 },
                        locationId = viewModel.locationId,
                        addressType = if (viewModel.addressId != null && viewModel.addressId != 0) "outlet_update" else null,
                        addressLine1 = viewModel.addressLine1,
                        addressLine2 = viewModel.addressLine2,
                        stateId = viewModel.stateId,
                        cityId = viewModel.cityId,
                        areaId = viewModel.areaId,
                        action = viewModel.action
                    )
                    // Stored before the callback runs, so the next click takes the reuse path
                    // above.
                    viewModel.updateAddressPojo = updateAddressPojo
                    addressUpdateCallback.invoke(updateAddressPojo)
                } else {
                    ConfigHolder2.getConfig()?.locationMeta?.floors.let {
                        if (it == null) {
                            viewModel.toastData.postValue(HPToastPOJO("Please retry"))
                        } else {
                            viewModel.resultData.postValue(
                                HPLocationAddressPopup.createResult(
                                    locationId = viewModel.locationId,
                                    latitude = viewModel.latitude ?: 0.0,
                                    longitude = viewModel.longitude ?: 0.0,
                                    addressId = viewModel.addressId ?: 0,
                                    floors = it,
                                    addressLine1 = viewModel.addressLine1,
                                    addressLine2 = viewModel.addressLine2,
                                    stateId = viewModel.stateId ?: 0,
                                    cityId = viewModel.cityId ?: 0,
                                    areaId = viewModel.areaId ?: 0,
                                    action = viewModel.action,
                                    landmark = viewModel.landmark
                                )
                            )
                        }
                    }
                }
            }
            26 -> {
                target as ActivitySearchLocationBinding
                // Clears only the query text; any results shown for it are left to whatever
                // watches the field.
                target.searchEditText.setText("")
            }
            27 -> {
                target as HpPasswordFragment
                val viewModel = target.viewModel
                // The OTP request carries "forgot_password" as its reason. The analytics event
                // follows only when the view model holds a payload.
                viewModel.makeOtpCallAndOpenOtpFragment("forgot_password")
                viewModel.analyticsPayload?.let {
                    AnalyticsTracker.trackEvent(it)
                }
            }
            28 -> {
                target as HpReferralActivityV2
                // Closes this activity and the activities below it in the task that share its
                // affinity.
                target.finishAffinity()
            }
            else -> {
                target as MerchantTCFragment
                // Read before pendingActivity is cleared. A null flow leaves only that clearing
                // done.
                val flow = ElsaVoManager.flow
                // requireActivity throws if the fragment is not attached, so the flow is never
                // attached to a missing activity.
                val parent: FragmentActivity = target.requireActivity()
                ElsaVoManager.pendingActivity = null
                flow?.attach(parent)
            }
        }
    }
}
