/*
 * Adapts one holder object to many single-method callback interfaces. Each instance keeps a target
 * and a caseIndex, and every interface method casts target to the type its branch expects and
 * forwards the callback to it. The same caseIndex picks a different handler depending on which
 * interface method runs, so an instance only makes sense for the interface it was registered
 * under. The branches cover in-app messaging stream hooks, mapping functions, activity and
 * fragment results, tab setup, side-sheet accessibility actions, player media-item transitions and
 * retry clicks. A mismatched target and caseIndex pairing fails with a ClassCastException at the
 * first cast.
 */
package androidx.media3.exoplayer

import com.application.services.partner.utils.GsonProvider
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inappmessaging.internal.Logging
import com.google.gson.reflect.TypeToken
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.onboarding.PhotoSaveTarget
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.checkout.CheckoutRepository
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.documents.HpGstDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HpCurrentLocationCheckActivity
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.LocationHelper
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.permissions.PermissionDeniedInfo
import com.zomato.android.zcommons.permissions.PermissionDialogClickListener
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionStatus
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.view.viewModel
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.commons.network.Resource
import com.zomato.sushilib.utils.theme.ThemeUtils

import io.reactivex.Completable
import io.reactivex.functions.Consumer

import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.paymentkit.verification.viewmodel.BankTransferVerificationViewModel

/**
 * Routes callbacks of several listener interfaces to [target], picking the branch by [caseIndex].
 */
class CallbackDispatcher(
    val target: Any?,
    val caseIndex: Int
) : ListenerSet.Event<Player.Listener>, AccessibilityViewCommand, Consumer<Any?>, ActivityResultCallback<Any?>,
    FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy, BaseNitroOverlay.RetryClickListener, Function<Any?, Any?> {

    /**
     * Ignores caseIndex and position, so every tab gets the same intro_tab_item view. It is
     * inflated with a null parent, so the root layout params in the XML are not applied when the
     * tab adopts the view.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as HpLoginActivity
        val view = LayoutInflater.from(activity).inflate(R.layout.intro_tab_item, null)
        tab.setCustomView(view)
    }

    /**
     * caseIndex 0 clears the impression cache and ignores t. caseIndex 1 writes the campaign
     * response to the cache. Any other value runs test-device detection on the response.
     */
    override fun accept(t: Any?) {
        when (caseIndex) {
            0 -> {
                val impressionStorage = target as com.google.firebase.inappmessaging.internal.ImpressionStorageClient
                impressionStorage.clearInMemCache()
            }
            1 -> {
                val x1 = target as com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
                // t must be a FetchEligibleCampaignsResponse or the cast throws before anything is
                // written.
                val response = t as FetchEligibleCampaignsResponse
                // The Completable is subscribed with no handlers. onErrorResumeNext turns a failed
                // write into completion after it is logged, so no error reaches that empty
                // subscription.
                val c1 = x1.campaignCacheClient
                // Chains the write with completion and error hooks, then subscribes.
                c1.put(response)
                    .doOnComplete { Logging.logd("Wrote to cache") }
                    .doOnError { Logging.logw("Cache write error: " + it.message) }
                    .onErrorResumeNext { Completable.complete() }
                    .subscribe()
            }
            else -> {
                val o = target as com.google.firebase.inappmessaging.internal.TestDeviceHelper
                val response = t as FetchEligibleCampaignsResponse
                // Once o.isTestDevice is true, the whole block is skipped on later responses.
                if (!o.isTestDevice) {
                    val preferences = o.sharedPreferencesUtils
                    // Because of the short-circuit, o.fetchCount is only incremented while
                    // o.isFreshInstall is true. The fifth such call clears it, so "fresh_install"
                    // is passed as false exactly once.
                    if (o.isFreshInstall && ++o.fetchCount >= 5) {
                        o.isFreshInstall = false
                        preferences.setBooleanPreference("fresh_install", false)
                    }
                    // Scans messages in order. The first test campaign sets the flag in memory and
                    // in preferences, then returns, so the remaining messages are not examined. A
                    // response with no test campaign changes nothing here.
                    for (content in response.messagesList) {
                        if (content.isTestCampaign) {
                            o.isTestDevice = true
                            preferences.setBooleanPreference("test_device", true)
                            Logging.logi("Setting this device as a test device")
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Each case delegates to a static mapper. caseIndex 21 maps a CVV resource, 22 maps a
     * submit-button state using Resources as target rather than a view model, and any other value
     * maps a nullable countdown Int.
     */
    override fun apply(t: Any?): Any? {
        return when (caseIndex) {
            21 -> CardCVVViewModel.mapCvvResult(target as CardCVVViewModel, t as Resource<*>)
            22 -> TopUpWalletViewModel.mapSubmitButtonState(target as Resources, t as SubmitButtonState)
            else -> BankTransferVerificationViewModel.mapCountdownValue(target as BankTransferVerificationViewModel, t as Int?)
        }
    }

    /**
     * The branch is chosen by caseIndex. result is an ActivityResult, a Boolean? or a permission
     * map, depending on the launcher the branch was registered with.
     */
    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as HPValidateOTPFragment
                val res = result as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result, or a result with no intent data,
                // leaves the OTP field untouched.
                if (res.resultCode != -1) return
                val data = res.data ?: return
                val smsMessage = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                // Takes the last space-separated word of the SMS. For example, "Your code is
                // 482913" yields "482913".
                val codeList = smsMessage?.split(" ")?.lastOrNull()
                // The word must parse as an Int and be exactly six characters long. "48291" fails
                // the length check, and "abc123" fails the parse.
                if (codeList == null || codeList.toIntOrNull() == null || codeList.length != 6) return
                // binding!! requires the fragment's view binding to still exist when the result
                // arrives.
                fragment.binding!!.otpPinView.setValue(codeList)
                val pinView = fragment.binding!!.otpPinView
                // After autofill, the cursor is hidden on the pin view and on each of its cell
                // edit texts.
                pinView.cursorVisible = false
                val editTexts = pinView.editTextList
                if (editTexts.isNotEmpty()) {
                    for (editText in editTexts) {
                        editText.setCursorVisible(false)
                    }
                }
            }
            7 -> {
                val activity = target as HpUploadDetailsActivity
                // Only RESULT_OK continues. The image path comes from the file the activity
                // created before launching the camera, and it may be null.
                if ((result as ActivityResult).resultCode != -1) return
                val imagePath = activity.capturedImageFile?.absolutePath
                HpUploadDetailsActivity.ImageLoadListener(activity).let {
                    // The application context ties the Glide request to the app lifetime rather
                    // than the activity. The bitmap goes to a PhotoSaveTarget that reports through
                    // the activity-bound listener.
                    Glide.with(activity.applicationContext)
                        .asBitmap()
                        .load(imagePath)
                        .into(PhotoSaveTarget(activity, it))
                }
            }
            9 -> {
                val activity = target as HpCurrentLocationCheckActivity
                val res = result as ActivityResult
                // Only result code 402 is handled. If the intent is missing, both coordinates
                // reach onLocationResult as null instead of 0.0.
                if (res.resultCode != 402) return
                activity.onLocationResult(
                    res.data?.getDoubleExtra("intent_latitude", 0.0),
                    res.data?.getDoubleExtra("intent_longitude", 0.0)
                )
            }
            11 -> {
                val fragment = target as HPProductDetailsV2Fragment
                // A null or false result is ignored. Only true triggers the positive handler.
                if (result as Boolean? != true) return
                fragment.handlePositiveResult()
            }
            13 -> {
                val v1 = target as LocationHelper
                val res = result as ActivityResult
                // -1 (RESULT_OK) starts location updates on the main looper with the helper's
                // callback, and nothing happens if fusedLocationClient is null. 0
                // (RESULT_CANCELED) posts false to locationEnabled. Other codes are ignored.
                when (res.resultCode) {
                    -1 -> {
                        v1.fusedLocationClient?.requestLocationUpdates(
                            LocationHelper.LOCATION_REQUEST,
                            v1.locationCallback,
                            Looper.getMainLooper()
                        )
                    }
                    0 -> v1.locationEnabled.postValue(false)
                }
            }
            17 -> {
                val activity = target as SelectMediaActivity
                @Suppress("UNCHECKED_CAST")
                val permissionsResultMap = result as Map<String, Boolean>
                // The colour from the launching intent wins. The theme colour is the fallback when
                // the extra is absent.
                val primaryColor = activity.intent.getIntExtra(
                    "primaryColor",
                    ThemeUtils.getThemeColor(R.attr.themeColor400, activity)
                )
                // From Android 13 media access is granted through separate image and video permissions.
                val primaryPermission: String
                val secondaryPermission: String
                if (Build.VERSION.SDK_INT < 33) {
                    primaryPermission = "android.permission.READ_EXTERNAL_STORAGE"
                    secondaryPermission = "android.permission.WRITE_EXTERNAL_STORAGE"
                } else {
                    primaryPermission = "android.permission.READ_MEDIA_IMAGES"
                    secondaryPermission = "android.permission.READ_MEDIA_VIDEO"
                }
                // A permission missing from the result map counts as not granted.
                val primaryGranted =
                    permissionsResultMap.filter { it.key == primaryPermission }.values.firstOrNull() ?: false
                val secondaryGranted =
                    permissionsResultMap.filter { it.key == secondaryPermission }.values.firstOrNull() ?: false
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 33, both read and write storage are needed. From 33 on, either images
                // or video is enough.
                val fullAccess = if (sdkInt < 33) {
                    primaryGranted && secondaryGranted
                } else {
                    primaryGranted || secondaryGranted
                }
                // Partial access is only considered on API 34+. For example, on 34 with images and
                // video denied but user-selected visual media granted, the state is
                // PARTIALLY_GRANTED. On 33 the same result gives DENIED.
                val permissionState = when {
                    fullAccess -> PermissionStatus.GRANTED
                    sdkInt >= 34 -> {
                        val partialGranted = permissionsResultMap
                            .filter { it.key == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" }
                            .values.firstOrNull()
                        if (partialGranted == true) PermissionStatus.PARTIALLY_GRANTED else PermissionStatus.DENIED
                    }
                    else -> PermissionStatus.DENIED
                }
                // The status is posted before branching, so observers see DENIED too. Granted and
                // partial states both register media observers.
                activity.viewModel.permissionStatus.postValue(permissionState)
                if (permissionState != PermissionStatus.DENIED) {
                    activity.viewModel.registerMediaObservers(true)
                } else {
                    // Every key that was requested, not only the denied ones, goes into
                    // PermissionDeniedInfo, which decides whether the denial is permanent and
                    // which colour the dialog uses.
                    val permissions = permissionsResultMap.keys.toTypedArray()
                    val deniedInfo = PermissionDeniedInfo(permissions, primaryColor, activity)
                    val permanentlyDenied = deniedInfo.permanentlyDenied
                    val color = deniedInfo.color
                    if (permanentlyDenied) {
                        PermissionDialogHelper.showPermanentlyDeniedDialog(activity, color)
                    } else {
                        // For a denial that is not permanent, the dialog's click listener gets the
                        // activity's permission launcher and the denied info. The dialog cannot be
                        // dismissed by cancelling.
                        val dialogBuilder = PermissionDialogHelper.getPermissionDialogBuilder(activity, deniedInfo, color)
                        dialogBuilder.clickListener = PermissionDialogClickListener(activity.requestPermissionsLauncher, deniedInfo)
                        dialogBuilder.show().setCancelable(false)
                    }
                }
            }
            18 -> {
                val activity = target as NewTicketActivity
                // Passes the activity and the raw result to the attachment handler.
                activity.attachmentHandler.handleResult(activity, result as ActivityResult)
            }
            19 -> {
                val fragment = target as ChatFormFragment
                // Passes the raw result to the fragment's media helper.
                fragment.mediaHelper.onMediaResult(result as ActivityResult)
            }
            else -> {
                val fragment = target as ImagePreviewBaseFragment
                val res = result as ActivityResult
                // On RESULT_OK, a missing or wrongly typed "image_paths" extra becomes an empty
                // list. The empty case is tracked as PICTURE_NOT_TAKEN but still reaches
                // onImagesCaptured.
                if (res.resultCode == -1) {
                    val imagePathList = (res.data
                        ?.getStringArrayListExtra("image_paths") as? ArrayList<String>)
                        ?: arrayListOf()
                    if (imagePathList.size == 0) {
                        AnalyticsTracker2.trackEvent("PICTURE_NOT_TAKEN")
                    }
                    fragment.onImagesCaptured(fragment.pendingCaptureData, imagePathList)
                }
                // Cleared after every result, including cancellations, so the next capture never
                // sees stale pending data.
                fragment.pendingCaptureData = null
            }
        }
    }

    /**
     * caseIndex is used directly as the sheet state to move to. The command always reports itself
     * as handled by returning true.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (target as SideSheetBehavior<*>).setState(caseIndex)
        return true
    }

    /**
     * Branches by caseIndex. Each case reads its own key from the bundle, and a missing key
     * generally means nothing is forwarded.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            1 -> {
                val v1 = target as HPCartActivityV3
                val action = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                // The action may be null and is passed to the view model anyway.
                v1.viewModel.onUniversalPopupAction(action)
            }
            2 -> {
                val v1 = target as HPCartActivityV4
                // Only a non-null action reaches the view model.
                bundle!!.getParcelable<CTAAction>("fragment_result_data_key")?.let {
                    v1.viewModel.onFragmentResultAction(it)
                }
            }
            3 -> {
                val activity = target as HPCheckoutDeliveryDetailsActivity
                val checkoutData = bundle?.getString("fragment_result_checkout_data_key")
                // A TypeToken keeps the generic HPResponse<CheckoutItemsPOJO> type for Gson.
                // Malformed JSON is logged and becomes null, so the checkout stays unchanged.
                val parsedObject: HPResponse<CheckoutItemsPOJO>? = if (checkoutData != null) {
                    try {
                        GsonProvider.getGson().fromJson<HPResponse<CheckoutItemsPOJO>>(
                            checkoutData,
                            object : TypeToken<HPResponse<CheckoutItemsPOJO>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // The parsed items replace the repository's cached response before the refresh, so
                // the refresh reads the new data. The cast requires the view model's repository to
                // be a CheckoutRepository.
                parsedObject?.data?.response
                    ?.let { itemsResponse ->
                        activity.viewModel.let {
                            (it.repository as CheckoutRepository).checkoutItemsResponse = itemsResponse
                            it.refreshCheckoutItems()
                        }
                    }
            }
            4 -> {
                val fragment = target as HPCreditFragment
                // The raw string is passed as redirection data with a fixed bottom-sheet type. A
                // missing key means no redirect.
                bundle?.getString("neft_data_key")?.let { neftData ->
                    RedirectionController.redirect(
                        fragment,
                        RedirectionController.RedirectionRequest(
                            redirectionTypeToGo = "CREDIT_PAY_NEFT_BOTTOM_SHEET",
                            data = neftData
                        )
                    )
                }
            }
            5 -> {
                val fragment = target as HPCreditPaymentFragment
                val neftData = bundle?.getString("credit_neft_fragment_result_data_key")
                // Parses the string into a CTAAction. A parse failure is logged and yields null,
                // and then no redirect happens.
                val parsedObject: CTAAction? = if (neftData != null) {
                    try {
                        GsonProvider.getGson().fromJson<CTAAction>(
                            neftData,
                            object : TypeToken<CTAAction>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // The action's type becomes the redirection type. Its data and meta are serialised
                // back to JSON strings for the request.
                parsedObject?.let { bottomSheetData ->
                    RedirectionController.redirect(
                        fragment,
                        RedirectionController.RedirectionRequest(
                            redirectionTypeToGo = bottomSheetData.type,
                            data = JsonUtils.toJson(bottomSheetData.data),
                            meta = JsonUtils.toJson(bottomSheetData.meta)
                        )
                    )
                }
            }
            6 -> {
                val activity = target as HpGstDetailsActivity
                // A missing action is ignored, and handleCtaAction only runs for a non-null value.
                val universalPopupDataKey = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                activity.viewModel.let { vm ->
                    universalPopupDataKey?.let { vm.handleCtaAction(it) }
                }
            }
            8 -> {
                val fragment = target as HPListingFragment
                // A non-null popup payload is serialised as the data of a fixed success-popup
                // redirection. postValue delivers it to observers on the main thread later.
                val universalPopupDataKey = bundle?.getParcelable<PopupStatusActionData>("fragment_move_result_data_key")
                val vm = fragment.viewModel
                universalPopupDataKey?.let {
                    vm.redirectionEvent.postValue(
                        RedirectionController.RedirectionRequest(
                            redirectionTypeToGo = "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE",
                            data = JsonUtils.toJson(it)
                        )
                    )
                }
            }
            12 -> {
                val fragment = target as HPServiceableFragment
                // The action may be null. It is handed to the parent view model tagged with the
                // universal-popup endpoint name.
                val actionButtonActionData =
                    bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                fragment.parentViewModel.handleAction(
                    actionButtonActionData,
                    "UNIVERSAL_POPUP_ENDPOINT"
                )
            }
            else -> {
                val activity = target as HPZPLDeviceActivity
                val actionButtonActionData =
                    bundle?.getParcelable<OwnerData>("fragment_zpl_result_data_key")
                // The owner data may be null. It is applied to the activity first, then stored on
                // the view model along with clearing zplData.
                activity.setOwnerData(actionButtonActionData, true)
                val vm = activity.viewModel
                vm.ownerData = actionButtonActionData
                vm.zplData = null
                // Reposting the current screen state makes observers re-render with the new owner
                // data.
                vm.screenState.postValue(vm.currentScreenState)
            }
        }
    }

    /**
     * target is the new media item, which may be null, and caseIndex is passed as the transition
     * reason.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onMediaItemTransition(target as MediaItem?, caseIndex)
    }

    /**
     * caseIndex 15 reloads the scratch card with a null first argument and the fragment's page
     * params, and does nothing if the view model is null. Any other value reloads the fragment's
     * current web URL.
     */
    override fun onRetryClicked() {
        when (caseIndex) {
            15 -> {
                val fragment = target as ReferralScratchCardFragment
                fragment.viewModel?.loadScratchCard(null, fragment.pageParams)
            }
            else -> {
                val fragment = target as WebViewFragment
                fragment.loadWebPage(fragment.webUrl)
            }
        }
    }
}
