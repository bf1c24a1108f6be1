/*
 * Routes clicks from many screens through one listener class: each instance holds a host object
 * and a fixed case index, and onClick casts the host to the type that index expects before acting
 * on it. The branches cover cart, popup, login, sign-up, onboarding, profile, password, credit,
 * document, call, location, terms-agreement, logout and notification-setting screens. The listener
 * keeps no state beyond its two constructor values, so a given instance runs the same branch on
 * every click. The host must match the type its index expects, or the cast throws
 * ClassCastException when the user taps. Branches that do network or suspending work launch it in
 * a coroutine scope instead of running it inline.
 */
package com.elsavo.app.hpuikit.molecule

import androidx.lifecycle.lifecycleScope
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope

import com.application.services.partner.R
import com.elsavo.app.hpuikit.organism.HPViewTooltip
import com.elsavo.app.hpuikit.organism.popups.HPDeliveryProductsPopup
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.login.NewUserActivity
import com.elsavo.app.model.AppUtils
import com.elsavo.app.onboarding.OnboardingSuccessActivityV2
import com.elsavo.app.onboarding.SaveOutletInfoCoroutine
import com.elsavo.app.onboarding.StepOneActivityV2
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPEditProfileFragment
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.user.ChangePasswordActivity
import com.elsavo.app.v2.beans.PostOtpRequestBody
import com.elsavo.app.v2.beans.SelectPlanData
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv2.CartV3State
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.HPCODInfoPopup
import com.elsavo.app.v2.checkout.HPPaymentFailedPopup
import com.elsavo.app.v2.creditonboarding.CreditActivationFragment
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardInteractor
import com.elsavo.app.v2.documents.HpChooseDocBottomSheet
import com.elsavo.app.v2.documents.DobPickerListener
import com.elsavo.app.v2.documents.HpPanDetailsActivity
import com.elsavo.app.v2.documents.HpRestPersonalDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.exotel.ExotelContainerActivity
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.locationaccuracy.LocationAccuracyEvent
import com.elsavo.app.v2.login.HpPasswordFragment
import com.elsavo.app.v2.login.HpPasswordVM
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTCState
import com.elsavo.app.v2.merchantonboarding.MerchantTCVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.LogoutRedirectOptions
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPLogoutTask

import java.util.Calendar

import kotlinx.coroutines.launch

/** Shared click listener: [caseIndex] selects the handler, [host] is the screen or view it acts on. */
class ViewClickRouter(val host: Any, val caseIndex: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored by every branch except 17, which passes it to the keyboard
     * helper; the branch is chosen only by caseIndex.
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val cartView: HPCartRemoveItemView = host as HPCartRemoveItemView
                // The callback is optional; when it is unset the tap does nothing, otherwise it
                // receives the companion's Default value.
                cartView.onActionClick?.invoke(HPCartRemoveItemView.Companion.Default)
            }

            1 -> {
                val orderView: HPPlaceOrderView = host as HPPlaceOrderView
                orderView.onPlaceOrderClick?.invoke()
            }

            2 -> {
                val popup: HPViewTooltip = host as HPViewTooltip
                val config = popup.config
                // The tooltip is dismissed only when its config allows click-to-hide; otherwise
                // the tap is consumed with no visible effect.
                if (config.clickToHide) {
                    config.dismiss()
                }
            }

            3 -> {
                val popup: HPDeliveryProductsPopup = host as HPDeliveryProductsPopup
                // The popup is dismissed before the callback runs, so whatever the callback does
                // happens with the popup already closing.
                popup.dismiss()
                popup.primaryActionCallback?.invoke()
            }

            4 -> {
                val popup: HPDeliverySlotsPopup = host as HPDeliverySlotsPopup
                // Same order as branch 3: dismiss first, then the optional action callback.
                popup.dismiss()
                popup.onActionClick?.invoke()
            }

            5 -> {
                val activity: LoginActivity = host as LoginActivity
                // Phone and password are both checked before deciding, so one tap can set both
                // error texts. For example, a bad number with a 5-character password shows both
                // messages and skips login.
                activity.isPhoneNumberValid = if (AppUtils.isValidPhoneNumber(activity.requireBinding().loginEmailEditText.text.toString()))
                    true
                else {
                    activity.requireBinding().loginEmailErrorText.text =
                        activity.resources.getString(R.string.invalid_phone_number)
                    false
                }
                // The password passes at 8 or more characters: "abcdefg" (7) fails, "abcdefgh" (8)
                // passes.
                activity.isPasswordValid = if (activity.requireBinding().loginPasswordEditText.text.toString().length >= 8)
                    true
                else {
                    activity.requireBinding().loginPasswordErrorText.text = activity.resources.getString(R.string.invalid_password)
                    false
                }
                AppUtils.hideKeyboard(activity)
                // Login starts only when both flags are true. The two analytics events below fire
                // on every tap, whether or not login was attempted.
                if (activity.isPhoneNumberValid && activity.isPasswordValid) activity.login()

                AnalyticsTracker.trackEvent(
                    "hp_login_confirm_tap",
                    arrayOf("login_screen")
                )
                activity.viewModel.sendAnalyticsEvent("hp_login_signin_submit", null)
            }

            6 -> {
                val activity: NewUserActivity = host as NewUserActivity
                when {
                    // isOtpFlow picks the step. When true, the entered password and OTP are
                    // submitted for sign-up; when false, an OTP is requested for the entered
                    // number.
                    activity.isOtpFlow -> {
                        when {
                            // Checks run in order (length, then confirm match), and only the first
                            // failing check shows an error.
                            AppUtils.isValidPasswordLength(activity.pwdEditText.text.toString()) -> {
                                when {
                                    activity.pwdEditText.text.toString() == activity.confirmPwdEditText.text.toString() -> {
                                        val password = activity.pwdEditText.text.toString()
                                        val otp = activity.otpEditText.text.toString()
                                        val mobileNumber = activity.phNoPwdEditText.text.toString()
                                        // The progress dialog is shown before the coroutine
                                        // starts, and this branch does not hide it.
                                        activity.getProgressDialog().show()
                                        activity.launch(activity.coroutineContext) {
                                            activity.signUp(password, otp, mobileNumber)
                                        }
                                    }
                                    else -> {
                                        NewUserActivity.showError(
                                            activity.confirmPwdErrorTextView,
                                            activity.resources.getString(R.string.password_does_not_match)
                                        )
                                    }
                                }
                            }
                            else -> {
                                NewUserActivity.showError(
                                    activity.pwdErrorTextView,
                                    activity.resources.getString(R.string.password_should_be_alphanumeric)
                                )
                            }
                        }
                    }
                    else -> {
                        // The number is trimmed before validation here, while branch 5 validates
                        // the login field untrimmed.
                        val phoneNumber = activity.phNoPwdEditText.text.trim().toString()
                        when {
                            AppUtils.isValidPhoneNumber(phoneNumber) -> {
                                activity.getProgressDialog().show()
                                activity.launch(activity.coroutineContext) {
                                    activity.requestOtp(phoneNumber)
                                }
                            }
                            else -> {
                                NewUserActivity.showError(
                                    activity.phNoErrorTextView,
                                    activity.resources.getString(R.string.invalid_phone_number)
                                )
                            }
                        }
                    }
                }
            }

            7 -> {
                val activity: OnboardingSuccessActivityV2 = host as OnboardingSuccessActivityV2
                // Login is started and this screen is finished so it leaves the back stack. The
                // analytics call after finish still runs because finish does not end the current
                // method.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                activity.viewModel.sendAnalyticsEvent("hp_login_signup_succ_cont_tap", null)
            }

            8 -> {
                val activity: StepOneActivityV2 = host as StepOneActivityV2
                activity.progressDialog.show()
                AppUtils.hideKeyboard(activity)
                // The outlet-info coroutine object is created inside a coroutine launched on the
                // activity's own context, after the dialog is shown and the keyboard hidden.
                activity.launch(activity.coroutineContext) {
                    SaveOutletInfoCoroutine(activity)
                }
                activity.viewModel.trackEvent("hp_login_signup_s01_proceed", null)
            }

            9 -> {
                val activity: HPEditOutletFragment = host as HPEditOutletFragment
                // Asks the view model to show the outlet editor; this branch does no validation of
                // its own.
                activity.requireViewModel().onEditOutletClick(
                    show = true
                )
            }

            10 -> {
                val activity: HPEditProfileFragment = host as HPEditProfileFragment
                // Requests the "profile" section with the other three arguments fixed at null,
                // null and false.
                activity.requireViewModel().loadProfileSection("profile", null, null, false)
            }

            11 -> {
                val activity: HPProfileNameFragment = host as HPProfileNameFragment
                // Returns to the previous entry of the parent fragment manager's back stack.
                activity.parentFragmentManager.popBackStack()
            }

            12 -> {
                val activity: HPValidateOTPFragment = host as HPValidateOTPFragment
                val viewModel = activity.requireViewModel()
                // postValue delivers pendingAction to observers of actionEvent on the main thread.
                // Analytics is sent only when the view model has an event name.
                viewModel.actionEvent.postValue(viewModel.pendingAction)
                viewModel.analyticsEventName?.let { AnalyticsTracker.trackEvent(it) }
            }

            13 -> {
                val activity: ChangePasswordActivity = host as ChangePasswordActivity
                when {
                    // Three checks in order. Both lengths must pass, the new password must differ
                    // from the old one, and the confirmation must equal the new one. For example,
                    // valid lengths with the new password equal to the old one set only the "same
                    // as existing" error.
                    AppUtils.isValidPasswordLength(activity.oldPasswordEditText.text.toString()) && AppUtils.isValidPasswordLength(
                        activity.newPasswordEditText.text.toString()
                    ) -> {
                        when {
                            activity.newPasswordEditText.text.toString() != activity.oldPasswordEditText.text.toString() -> {
                                when {
                                    activity.newPasswordEditText.text.toString() == activity.confirmPasswordEditText.text.toString() -> {
                                        val currentPassword =
                                            activity.oldPasswordEditText.text.toString()
                                        val newPassword = activity.newPasswordEditText.text.toString()
                                        val confirmPassword =
                                            activity.confirmPasswordEditText.text.toString()
                                        // Precondition: userKey must be set before this point, or
                                        // !! throws NullPointerException.
                                        val userKey = activity.userKey!!
                                        activity.getProgressDialog().show()
                                        activity.launch(activity.coroutineContext) {
                                            activity.changePassword(currentPassword, newPassword, confirmPassword, userKey)
                                        }
                                    }
                                    else -> activity.confirmPasswordError.text =
                                        activity.resources.getString(R.string.password_does_not_match)
                                }
                            }
                            else -> activity.newPasswordError.text =
                                activity.resources.getString(R.string.password_same_as_existing)
                        }

                    }
                    else -> {
                        // In this branch each length is checked on its own, so both old and new
                        // fields can show errors together; a confirmation mismatch is not reported
                        // until both lengths pass.
                        when {
                            !AppUtils.isValidPasswordLength(activity.oldPasswordEditText.text.toString()) -> {
                                activity.oldPasswordError.text =
                                    activity.resources.getString(R.string.invalid_password)
                            }
                        }
                        when {
                            !AppUtils.isValidPasswordLength(activity.newPasswordEditText.text.toString()) -> activity.newPasswordError.text =
                                activity.resources.getString(R.string.invalid_password)
                        }
                    }
                }
            }

            14 -> {
                // The interactor must be a CartV3State; its empty-cart popup event is posted for
                // observers, and the analytics tap event is sent right after.
                val activity: HPCartActivityV3 = host as HPCartActivityV3
                (activity.viewModel.interactor as CartV3State).emptyCartPopup.let { event ->
                    activity.viewModel.popupEvent.postValue(event)
                }
                activity.viewModel.sendAnalyticsEvent("hp_cart_empty_cart_tap", null)
            }

            15 -> {
                val activity: HPCartActivityV4 = host as HPCartActivityV4
                // Redirects to the "HOME" destination first and only then finishes the cart with
                // its result.
                RedirectionController.redirect(
                    activity,
                    RedirectionController.RedirectionRequest(redirectionTypeToGo = "HOME")
                )
                activity.finishWithResult()
            }

            16 -> {
                val popup: HPCODInfoPopup = host as HPCODInfoPopup
                // COD confirmation runs in the popup's lifecycleScope with the popup's coroutine
                // context.
                popup.lifecycleScope.launch(popup.coroutineContext) {
                    popup.confirmCod()
                }
            }

            17 -> {
                val popup: HPPaymentFailedPopup = host as HPPaymentFailedPopup
                // Requires a non-null clicked view, or !! throws. The keyboard is hidden from that
                // view before the popup is dismissed.
                ViewUtils2.hideKeyboard(view!!)
                popup.dismiss()
            }

            18 -> {
                val fragment: CreditActivationFragment = host as CreditActivationFragment
                // Reads the OTP held on the fragment at tap time; it is not validated here before
                // being sent.
                val otp = fragment.otp
                val viewModel = fragment.obtainViewModel()
                // The interactor must be an HPCreditOnboardInteractor. If no plan is selected,
                // SelectPlanData receives a null id rather than the request being skipped.
                val selectedPlan =
                    (viewModel.interactor as HPCreditOnboardInteractor).selectedPlan
                val postOtpRequestBody = PostOtpRequestBody(
                    secureActivity = "enable_credit",
                    otp = otp,
                    selectPlanData = SelectPlanData(selectedPlan?.id)
                )
                // Activation runs in viewModelScope, so it is tied to the view model's life, not
                // the fragment view's.
                viewModel.viewModelScope.launch {
                    viewModel.activateCredit(postOtpRequestBody)
                }
            }

            19 -> {
                val bottomSheet: HpChooseDocBottomSheet = host as HpChooseDocBottomSheet
                bottomSheet.dismiss()
            }

            20 -> {
                val activity: HpPanDetailsActivity = host as HpPanDetailsActivity
                // Calendar.getInstance gives the current date, so the picker opens on today.
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects. The
                // same Calendar instance is handed to the listener.
                val c: Calendar = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                val datePickerDialog = DatePickerDialog(
                    activity,
                    R.style.DatePickerDialogTheme,
                    DobPickerListener(calendar = c, activity = activity),
                    year,
                    month,
                    day
                )
                // Setting maxDate to now plus 1000 ms makes today the latest selectable day, so
                // future dates are disabled.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis() + 1000
                datePickerDialog.show()
            }

            21 -> {
                val activity: HpRestPersonalDetailsActivity = host as HpRestPersonalDetailsActivity
                // Delegates to the activity's standard back handling.
                activity.onBackPressed()
            }

            22 -> {
                val activity: HpUploadDetailsActivity = host as HpUploadDetailsActivity
                // Same back handling as branch 21, for the upload screen.
                activity.onBackPressed()
            }

            23 -> {
                val activity: ExotelContainerActivity = host as ExotelContainerActivity
                val viewModel = activity.exotelViewModel
                val phoneNumber = activity.requireBinding().phoneNumberEditText.text.toString()
                // callerId is null when actionData is null; the call is still started with that
                // null.
                val callerId = activity.actionData?.callerId
                // The entered number is read at tap time and passed unvalidated to initiateCall on
                // the view model's launch context.
                viewModel.viewModelScope.launch(viewModel.launchContext) {
                    viewModel.initiateCall(phoneNumber, callerId)
                }
            }

            24 -> {
                val popup: HPLocationAddressPopup = host as HPLocationAddressPopup
                // The selection is updated with the "no" card and text passed before the "yes"
                // ones. The location-accuracy event with show = false is then sent to the view
                // model.
                popup.updateSelection(popup.binding.noMcv, popup.binding.yesMcv, popup.binding.noHitv, popup.binding.yesHitv)
                val viewModel = popup.viewModel
                viewModel.handleEvent(LocationAccuracyEvent(show = false))
            }

            25 -> {
                val activity: HpMapLocationActivity = host as HpMapLocationActivity
                // Closes the map screen with no result set here.
                activity.finish()
            }

            26 -> {
                val fragment: HpPasswordFragment = host as HpPasswordFragment
                val viewModel: HpPasswordVM = fragment.viewModel
                // The OTP request runs asynchronously with secureActivity "sign_in". The analytics
                // event below is tracked immediately, without waiting for the call.
                viewModel.viewModelScope.launch(viewModel.launchContext) {
                    viewModel.makeOtpCall(secureActivity = "sign_in")
                }
                viewModel.analyticsEventName?.let { AnalyticsTracker.trackEvent(it) }
            }

            27 -> {
                val fragment: MerchantTCFragment = host as MerchantTCFragment
                // The agree-tap analytics event is logged on every tap, before any of the checks
                // below.
                val viewModel = fragment.obtainViewModel()
                viewModel.logAnalyticsEvent("hp_tnc_agree_tap")
                val viewModel2 = fragment.obtainViewModel()
                // All three values come from the interactor, which must be a MerchantTCState.
                val fpoId = (viewModel2.interactor as MerchantTCState).fpoId
                val selectedOption =
                    (viewModel2.interactor as MerchantTCState).selectedOption
                val eSign = (viewModel2.interactor as MerchantTCState).eSign
                // The agree event is posted only when all three values are present. fpoId must be
                // neither null nor -1, and selectedOption and eSign must be non-blank. For
                // example, fpoId 12 with option "yes" and a blank eSign posts nothing.
                if (
                    fpoId != null &&
                    fpoId != -1L &&
                    selectedOption != null &&
                    !selectedOption.isBlank() &&
                    eSign != null &&
                    !eSign.isBlank()
                ) {
                    // Packs the three checked values into Params so observers of agreeEvent get
                    // them as one object.
                    val params = MerchantTCVM.Companion.Params(fpoId, selectedOption, eSign)
                    viewModel2.agreeEvent.postValue(params)
                }
            }

            28 -> {
                // Any AppCompatActivity host is accepted, unlike the other branches, which need
                // one specific screen type.
                val activity: AppCompatActivity = host as AppCompatActivity
                val task = HPLogoutTask(activity)
                // A new logout task is created on each tap and executed with
                // LogoutRedirectOptions.
                task.execute(LogoutRedirectOptions);
            }

            else -> {
                // Catch-all branch: every index outside 0 to 28, negatives included, treats the
                // host as the notification settings screen and goes back.
                val activity: HPNotificationSettingActivity = host as HPNotificationSettingActivity
                activity.onBackPressed()
            }
        }
    }
}
