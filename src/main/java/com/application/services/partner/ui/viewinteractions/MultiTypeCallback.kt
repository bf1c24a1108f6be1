/*
 * Adapts many third-party listener and callback interfaces to one class holding a `target` object
 * and an integer `tag`, so that one object can be handed to in-app messaging, Tasks, RxJava, media
 * player, Material shape, Branch, fragment-result and activity-result APIs alike. Each override
 * casts `target` to the type that its branch needs and calls into it. Where one interface method
 * serves several behaviours, `tag` chooses the branch, and any tag not listed falls to the `else`
 * branch. A tag that does not match the object passed as `target` fails with a ClassCastException
 * at the first cast. The two constructor values are the only state, and nothing changes them after
 * construction. The file-level suppression lets this code reach library members that are otherwise
 * hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.messaging.WakeLockHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.login.HPAuthenticationInteractor
import com.elsavo.app.login.SplashActivity
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.documents.HpFssaiDetailsActivity
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.network.GsonHolder
import com.application.services.partner.R
import com.application.services.partner.utils.ExternalLinkUtils
import com.application.services.partner.utils.GsonProvider
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.genericForm.GenericFormFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetDialog
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import java.io.File
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import org.json.JSONObject
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.retry.viewmodel.RetryViewModel

// Shared callback: [tag] selects which behaviour runs for the given [target].
class MultiTypeCallback(val target: Any, val tag: Int) : OnSuccessListener<Any?>, ListenerSet.Event<Any?>,
    RequirementsWatcher.Listener, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener, ShapeAppearanceModel.CornerSizeUnaryOperator, Continuation<Any?, Any?>,
    io.reactivex.functions.Predicate<Any>, io.reactivex.functions.Consumer<Any?>, FlowableOnSubscribe<Any?>,
    Branch.BranchReferralInitListener, FragmentResultListener,
    ActivityResultCallback<Any?>, DateRangePickerView.DateRangeListener, OnViewClickListener,
    BaseNitroOverlay.RetryListener, androidx.arch.core.util.Function<Any, Any?>, io.reactivex.functions.Function<Any, Any?>,
    OnCompleteListener<Any?> {

    /**
     * Serves both the androidx and the RxJava single-argument Function interfaces. Tag 7 ignores
     * `value` and returns the target campaign. Tag 28 hands the incoming Resource to the ADCB
     * touch-points view model's mapper, and any other tag hands it to the retry view model's
     * mapper.
     */
    override fun apply(value: Any): Any? {
        return when (tag) {
            7 -> target as CampaignProto.ThickContent
            28 -> ADCBTouchPointsViewModel.mapResource(target as ADCBTouchPointsViewModel, value as Resource<*>)
            else -> RetryViewModel.mapResource(target as RetryViewModel, value as Resource<*>)
        }
    }

    /**
     * Filters campaigns for an event name held in `target`. A campaign passes when the event is
     * the foreground event and the campaign is a test campaign, or when any of its triggering
     * conditions matches the name.
     */
    override fun test(value: Any): Boolean {
        val event = target as String
        val experiment = value as CampaignProto.ThickContent

        // Test campaigns skip trigger matching only for the foreground event. For any other event
        // they must match a trigger like every other campaign.
        if (event == "ON_FOREGROUND" && experiment.isTestCampaign) {
            return true
        }

        // Each condition is checked two ways: by the string form of its built-in trigger, and by
        // the name of its custom event. For example, the event "purchase" passes a campaign whose
        // condition has the event name "purchase", even when its built-in trigger differs.
        for (condition in experiment.getTriggeringConditionsList()) {
            if (condition.getFiamTrigger().toString().equals(event)
                || condition.getEvent().getName().equals(event)
            ) {
                Logging.logd(String.format("The event %s is contained in the list of triggers", event))
                return true
            }
        }
        // Also reached when the campaign has no triggering conditions at all.
        return false
    }

    /**
     * Consumer entry point. Tag 0 shows a triggered message, tag 1 completes a task, and tag 2
     * clears impressions for fetched campaigns. Any other tag resets the rate limiter's cache.
     */
    override fun accept(value: Any?) {
        when (tag) {
            0 -> {
                val vanillaCampaign = target as FirebaseInAppMessaging
                val impressionDetails = value as TriggeredInAppMessage

                // With no display registered the triggered message is silently dropped. No
                // callbacks object is built and nothing is logged.
                val inAppMessagingDisplay = vanillaCampaign.fiamDisplay

                if (inAppMessagingDisplay != null) {
                    // The callbacks object copies every dependency from the factory held by the
                    // messaging instance. It also receives the message and the event that
                    // triggered it, so that impressions, clicks and rate limits are recorded
                    // against this exact message.
                    inAppMessagingDisplay.displayMessage(
                        impressionDetails.inAppMessage,
                        DisplayCallbacksImpl(
                            vanillaCampaign.displayCallbacksFactory.impressionStorageClient,
                            vanillaCampaign.displayCallbacksFactory.clock,
                            vanillaCampaign.displayCallbacksFactory.rateLimiterClient,
                            vanillaCampaign.displayCallbacksFactory.campaignCacheClient,
                            vanillaCampaign.displayCallbacksFactory.appForegroundRateLimit,
                            vanillaCampaign.displayCallbacksFactory.metricsLoggerClient,
                            vanillaCampaign.displayCallbacksFactory.dataCollectionHelper,
                            impressionDetails.inAppMessage,
                            impressionDetails.triggeringEvent
                        )
                    )
                }
            }
            // Completes the target task with the emitted value. The Tasks API throws if the same
            // source has already been completed, so this path must run at most once per source.
            1 -> {
                (target as TaskCompletionSource<Any?>).setResult(value)
            }
            2 -> {
                val protoStorageClient = target as InAppMessageStreamManager
                val response: FetchEligibleCampaignsResponse = value as FetchEligibleCampaignsResponse

                val impressionStorageClient = protoStorageClient.impressionStorageClient
                // A set, so a campaign id that appears in several messages is collected only once.
                val campaignIds = HashSet<String>()
                for (content in response.messagesList) {
                    // A message carries either a vanilla or an experimental payload. Any message
                    // whose payload case is not vanilla has its id read from the experimental
                    // payload.
                    if (content.payloadCase.equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                        campaignIds.add(content.vanillaPayload.getCampaignId())
                    } else {
                        campaignIds.add(content.experimentalPayload.getCampaignId())
                    }
                }

                Logging.logd("Potential impressions to clear: " + campaignIds.toString())
                // Reads all stored impressions, using the empty-impressions value when storage
                // yields nothing, and flat-maps them into a Completable built from the storage
                // client and the collected ids. The result is subscribed without any handlers.
                MaybeFlatMapCompletable(
                    impressionStorageClient.getAllImpressions().defaultIfEmpty(ImpressionStorageClient.EMPTY_IMPRESSIONS),
                    androidx.media3.exoplayer.analytics.r(19, impressionStorageClient, campaignIds)
                ).subscribe()
            }
            else -> {
                val firebaseInAppMessagingRateLimitClient = target as RateLimiterClient
                // Replaces the cached rate-limit Maybe with the shared empty instance.
                firebaseInAppMessagingRateLimitClient.cachedRateLimts = MaybeEmpty.INSTANCE as Maybe<RateLimitProto.RateLimit>
            }
        }
    }

    /**
     * Event dispatch for a listener set: each player listener receives the same metadata object,
     * held in `target`.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onMetadata(target as Metadata)
    }

    /**
     * Converts any corner size into a size relative to the target bounds. Corners that are already
     * relative are returned unchanged.
     */
    override fun apply(corner: CornerSize): CornerSize {
        val rect = target as RectF

        // The absolute size is divided by the shorter side of the rectangle. For a 100×50 rect and
        // a 10-pixel corner, this gives 10 / 50 = 0.2. A rect with zero width or height makes the
        // divisor zero.
        return if (corner is RelativeCornerSize) corner else RelativeCornerSize(
            corner.getCornerSize(rect) / Math.min(
                rect.width(),
                rect.height()
            )
        )
    }

    /**
     * Receives activity results. Tag 15 imports a picked document, tag 26 passes the result to a
     * new ticket's media helper, and any other tag passes it to a chat form's media handler.
     */
    override fun onActivityResult(value: Any?) {
        when (tag) {
            15 -> {
                val activity = target as HpUploadDetailsActivity
                val result = value as ActivityResult
                // Cancelled picks, and results without a data URI, are ignored without any message
                // to the user.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    intent?.data?.let { docUri ->
                        try {
                            val extension = ExternalLinkUtils.isImageOrPdf(activity, docUri)
                            if (extension) {
                                val fileName = ExternalLinkUtils.getDisplayName(activity, docUri)
                                // A missing display name becomes an empty string. That then fails
                                // the containment check below, because the target file resolves to
                                // the documents directory itself.
                                val uriPath = fileName ?: ""
                                val mimeType = ExternalLinkUtils.getMimeType(activity, docUri)
                                val documentsDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                                // Only the last path segment of the display name is kept, so a
                                // name such as "a/b.pdf" becomes "b.pdf" inside the app's
                                // documents directory.
                                val externalFilesDir = File(documentsDir, File(uriPath).name)
                                // The canonical path must lie strictly inside the documents
                                // directory. A name of ".." resolves to the parent directory and
                                // is rejected. So is an empty name, because the directory's own
                                // path lacks the trailing separator. If external storage is
                                // unavailable, `documentsDir` is null and the check is skipped.
                                if (documentsDir != null &&
                                    !externalFilesDir.canonicalPath.startsWith(documentsDir.canonicalPath + File.separator)
                                ) {
                                    throw IllegalArgumentException("Invalid file name: $uriPath")
                                }
                                // The picked content is copied into the app-owned file first, and
                                // only that local copy is handed to the upload call together with
                                // the detected MIME type.
                                val targetUri = Uri.fromFile(externalFilesDir)
                                ExternalLinkUtils.copyFile(docUri, targetUri)
                                activity.viewModel.uploadDocumentApi(externalFilesDir, mimeType)
                            } else {
                                activity.showToast(HPToastPOJO("Please select image or pdf"))
                            }
                        } catch (e: Exception) {
                            // Every failure in this block ends here: a bad name, a failed copy or
                            // a failed upload call. The stack trace is printed and nothing is
                            // shown to the user.
                            e.printStackTrace()
                        }
                    }
                }
            }
            26 -> {
                val newTicketActivity = target as NewTicketActivity
                val result = value as ActivityResult

                newTicketActivity.mediaHelper.handleResult(result)
            }
            else -> {
                val fragment = target as ChatFormFragment
                val result = value as ActivityResult

                // The handler needs a live activity. When the fragment is detached, the result is
                // dropped.
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    fragment.mediaHandler.handleResult(activity, result)
                }
            }
        }
    }

    /**
     * Success callback. Tags 0 and 1 both forward the value to a Kotlin function held in `target`.
     * Any other tag treats `target` as an RxJava Maybe emitter.
     */
    override fun onSuccess(value: Any?) {
        when (tag) {
            0 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            1 -> {
                val function1 = target as Function1<Any?, Unit>
                function1.invoke(value)
            }
            else -> {
                val onSuccessCall = target as MaybeCreate.Emitter<Any?>
                // The emitter's own atomic reference tracks whether it has already terminated. The
                // first read avoids the swap when the emitter is already disposed.
                val current = onSuccessCall.get()
                val disposed = DisposableHelper.DISPOSED
                if (current !== disposed) {
                    // The atomic swap makes the downstream notification happen at most once, even
                    // under a race. Whatever disposable was stored before the swap is disposed
                    // afterwards.
                    val andSet = onSuccessCall.getAndSet(disposed) as Disposable?
                    if (andSet !== disposed) {
                        val observer = onSuccessCall.downstream
                        try {
                            // Null is turned into an error for the observer, because RxJava 2 does
                            // not allow null values to reach `onSuccess`.
                            if (value == null) {
                                observer.onError(
                                    java.lang.NullPointerException(
                                        "onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."
                                    )
                                )
                            } else {
                                observer.onSuccess(value)
                            }
                        } finally {
                            // Runs even if the observer throws, so the previously set resource is
                            // always released.
                            andSet?.dispose()
                        }
                    }
                }
                onSuccessCall.onComplete()
            }
        }
    }

    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        // Fails fast when the module's field is not set
        (target as ProgrammaticContextualTriggerFlowableModule).triggers.javaClass
    }

    /**
     * Track selection factory hook: every adaptive definition becomes a random selection over the
     * same group, tracks and type, sharing the factory's Random instance.
     */
    override fun createAdaptiveTrackSelection(
        definition: ExoTrackSelection.Definition
    ): ExoTrackSelection {
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, (target as RandomTrackSelection.Factory).random)
    }

    /**
     * Fragment result listener. Each tag reads its own Bundle key and passes the parsed action to
     * the matching screen's view model.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (tag) {
            10 -> {
                val fragment: HPProfileFragment = target as HPProfileFragment

                // A missing key yields null, and the profile view model is then not called.
                val ctaAction: CTAAction? =
                    result?.let { it.getParcelable("fragment_result_universal_popup_data_key") }

                val profileViewModel = fragment.viewModel
                ctaAction?.let {
                    profileViewModel.handleCtaAction(it)
                }
            }
            11 -> {
                val universalBSCartViewModel = target as HPCartActivityV3
                val bsV3Data: CTAAction? =
                    result?.let { it.getParcelable("fragment_result_universal_bs_data_key") }
                // The action is passed on even when it is null, so the cart view model must handle
                // a missing action.
                universalBSCartViewModel.viewModel.handleUniversalBsAction(bsV3Data)
            }
            12 -> {
                val activity = target as HPCheckoutDeliveryDetailsActivity
                val bsV3Data: CTAAction? =
                    result?.let { it.getParcelable("fragment_result_universal_bs_data_key") }
                // Like the cart branch, a null action is passed on to the checkout view model
                // without a check.
                activity.viewModel.handleUniversalBsAction(bsV3Data)
            }
            13 -> {
                val fragment: HPCreditFragment = target as HPCreditFragment
                val resultString: String? =
                    result?.let { it.getString("credit_transaction_details_data_key") }
                var parsedTransactionData: Any? = null
                if (resultString != null) {
                    try {
                        // The credit result arrives as a JSON string, not a parcelable, and is
                        // parsed with the app's Gson instance.
                        parsedTransactionData = GsonProvider.getGson().fromJson<CTAAction>(resultString, object : TypeToken<CTAAction>() {}.type)
                    } catch (e: Exception) {
                        // A malformed string leaves the parsed value null, so no redirection
                        // happens.
                        e.printStackTrace()
                    }
                }
                (parsedTransactionData as CTAAction?)?.let { action ->
                    val redirectionUriPOJO = RedirectionController.RedirectionRequest(
                        action.type,
                        JsonUtils.toJson(action.data),
                        arrayOf<Any>(),
                        JsonUtils.toJson(action.trackingData)
                    )
                    // The action's type, its data as JSON, an empty argument array and its
                    // tracking data as JSON are combined into one redirection request.
                    RedirectionController.redirect(fragment, redirectionUriPOJO)
                }
            }
            14 -> {
                val hpFssaiDetailsActivity = target as HpFssaiDetailsActivity

                // The double-bang throws if the fragment result arrives without a Bundle. A
                // missing key only skips the update.
                val result1 = result!!.getParcelable<DocumentFssaiData>("fragment_fssai_result_data_key")

                result1?.let {
                    hpFssaiDetailsActivity.binding.titleText.setText(it.title)
                    hpFssaiDetailsActivity.binding.inputLayout.hint = it.hint
                    // Editability drives both the enabled state and the text colour. A null flag
                    // counts as not editable and gets the lighter colour.
                    hpFssaiDetailsActivity.binding.etFssaiNumber.isEnabled = it.isEditable == true
                    hpFssaiDetailsActivity.binding.etFssaiNumber.setTextColor(
                        Color.parseColor(if (it.isEditable == true) "#1C1C1C" else "#AFB4C0")
                    )
                    hpFssaiDetailsActivity.binding.etFssaiNumber.setText(it.value)
                    val isUpdateTextEmpty = it.value.isNullOrBlank()
                    // The verify button is shown and enabled only for a non-blank value. A null or
                    // blank value hides and disables it.
                    hpFssaiDetailsActivity.binding.verifyButton.setVisibility(
                        (it.value?.isNotBlank() == true).toVisibility()
                    )
                    hpFssaiDetailsActivity.binding.verifyButton.isEnabled = !isUpdateTextEmpty
                    // Falls back to the literal "verify" when the result has no verify CTA text.
                    hpFssaiDetailsActivity.binding.verifyButton.text = it.verifyCta?.text ?: "verify"
                    hpFssaiDetailsActivity.binding.btnContinue.isEnabled = it.isSubmitEnabled == true
                    // The view model keeps the payload that was received, for later submission.
                    hpFssaiDetailsActivity.viewModel.fssaiPayload = it.payload
                }
            }
            16 -> {
                val hpHomeFragment = target as HPHomeFragment
                val result1 = result?.let {
                    it.getParcelable<CTAAction?>("fragment_result_universal_bs_data_key")
                }
                // A missing action is passed on as null, tagged with the universal popup endpoint
                // name.
                hpHomeFragment.viewModel.handleBottomSheetAction(result1, "UNIVERSAL_POPUP_ENDPOINT")
            }
            17 -> {
                val fragment: HPListingFragment = target as HPListingFragment
                val data =
                    result!!.getParcelable<CTAAction>("fragment_result_data_key")
                // Only a non-null action reaches the listing view model.
                data?.let { fragment.viewModel.performCtaAction(it) }
            }
            18 -> {
                val fragment: HPOrderDetailsFragment = target as HPOrderDetailsFragment
                val ctaAction: CTAAction? =
                    result?.getParcelable<CTAAction>("slot_error_fragment_result_data_key")
                ctaAction?.let {
                    // Actions without a type are dropped, because the redirection request needs a
                    // type.
                    if (it.type != null) {
                        val redirectionRequest = RedirectionController.RedirectionRequest(
                            it.type,
                            JsonUtils.toJson(it.data),
                            arrayOf<Any>(),
                            JsonUtils.toJson(it.trackingData)
                        )
                        // `postValue` hands the request to LiveData observers on the main thread,
                        // so this works even if the result arrives off it.
                        fragment.viewModel.redirectionEvent.postValue(redirectionRequest)
                    }
                }
            }
            19 -> {
                val hpProductDetailsV2Fragment = target as HPProductDetailsV2Fragment
                val ctaAction: CTAAction? =
                    result!!.getParcelable<CTAAction>("bs_widget_data_key")
                ctaAction?.let { ct ->
                    hpProductDetailsV2Fragment.viewModel.handleBottomSheetAction(ct)
                }
            }
            else -> {
                val serviceableFragment = target as HPServiceableFragment
                val ctaAction =
                    result!!.getParcelable<CTAAction>("fragment_result_data_key")
                // Any tag not listed here lands in this branch and expects a serviceable fragment
                // as the target.
                ctaAction?.let { serviceableFragment.parentViewModel.performCtaAction(it) }
            }
        }
    }

    /**
     * Forwards the requirements change to the download manager held in `target`, so that it can
     * react to the new state.
     */
    override fun onRequirementsStateChanged(requirements: RequirementsWatcher, i: Int) {
        (target as DownloadManager).onRequirementsStateChanged(requirements, i)
    }

    /**
     * Passes a display change to the frame release helper so that it refreshes its refresh-rate
     * parameters. The display may be null.
     */
    override fun onDefaultDisplayChanged(display: Display?) {
        (target as VideoFrameReleaseHelper).updateDefaultDisplayRefreshRateParams(display)
    }

    /**
     * Overlay retry. Any tag other than 25 reloads a generic header fragment's data, passing no
     * argument.
     */
    override fun onRetryClicked() {
        when (tag) {
            // The generic listing's offline overlay: its retry loads the listing again.
            25 -> (target as GenericListingViewModel).fetchData()
            else -> (target as HomeListGenericHeaderFragment).getViewModel().loadData(null)
        }
    }

    /**
     * Task completion listener. Tag 0 releases the wake lock tied to the intent held in `target`.
     * Any other tag cancels a scheduled future.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            0 -> {
                // Runs whatever the task's outcome, so the wake lock is released on failure as
                // well as on success.
                WakeLockHolder.completeWakefulIntent(target as Intent?)
            }
            else -> {
                (target as ScheduledFuture<*>?)!!.cancel(false)
            }
        }
    }

    /**
     * Branch session callback. When there is an error, nothing happens and the splash flow gets no
     * referral data.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        val activity = target as SplashActivity
        if (error == null) {
            try {
                // Creates the shared Gson only once, then reuses it on later calls.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // The referral JSON is round-tripped through its string form into a Gson tree for
                // the parsing helpers.
                val json = gson.fromJson(referringParams.toString(), JsonObject::class.java)
                (activity.viewModel.interactor as HPAuthenticationInteractor).branchIOInfo =
                    HPAuthenticationInteractor.BranchIOInfo()
                // Parsing, saving and notifying run in this order. A redirection deferred until
                // referral data arrived is resumed only after all three.
                activity.parseReferralData(json!!)
                activity.saveReferralData(json)
                activity.onReferralDataReceived()
                if (activity.pendingRedirection != null) {
                    activity.handlePendingRedirection()
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    /**
     * Click listener. Tag 22 triggers a form's action button, tag 24 triggers a bottom sheet's
     * button, and any other tag refetches a generic listing.
     */
    override fun onClick(v: View?) {
        when (tag) {
            22 -> {
                (target as GenericFormFragment).onActionButtonClicked()
            }
            24 -> {
                (target as GenericBottomSheetDialog).onButtonClicked()
            }
            else -> {
                (target as GenericListingViewModel).fetchData()
            }
        }
    }

    /**
     * Task continuation that only counts down a latch, releasing a thread waiting on it once the
     * count reaches zero. It returns null, so the chained task's result is null.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun updateDateRange(startDate: Date?, endDate: Date?) {
        val viewModel = target as DateRangePickerViewModel
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        // A range counts as selected only once an end date exists. Picking only a start date
        // clears the flag.
        viewModel.isDateRangeSelected.setValue(endDate != null)
        val dateFormat = viewModel.dateFormat
        // Without an end date (or without a listener) only the start date is reported
        endDate?.let {
            viewModel.listenerRef.get()?.onDateRangeChanged(0, dateFormat.format(startDate), dateFormat.format(it))
        } ?: viewModel.listenerRef.get()?.onDateRangeChanged(
            12,
            dateFormat.format(startDate),
            ResourceUtils.getString(R.string.endDate)
        )
        // The stored runnable acts as a debounce. Each change cancels any pending post and reposts
        // it with the latest dates.
        val handler = viewModel.handler
        val runnable = viewModel.dateRangeRunnable
        handler.removeCallbacks(runnable)
        runnable.startDate = startDate
        runnable.endDate = endDate
        // After rapid changes, only the last range is delivered, once the view model's debounce
        // delay has passed.
        handler.postDelayed(runnable, viewModel.debounceDelay)
    }
}
