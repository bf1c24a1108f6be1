/*
 * Gathers many unrelated single-method callbacks into one class, l_2, so that one constructor
 * serves the player, Firebase, navigation and listing code. Each instance holds a receiver in
 * owner and a selector in kind. Methods with several bodies branch on kind; methods with one body
 * ignore it. Every body casts owner, and often its argument, to the type it expects, so an
 * instance built with a mismatched owner and kind fails with ClassCastException only when the
 * callback fires. The instance keeps no state besides these two constructor values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.exoplayer2.analytics

import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.ui.viewinteractions.MultiTypeCallback
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.g_2
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.login.NewUserActivity
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.documents.HpUploadDetailsActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.offers.HpOffersFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.zeus.data.dataStreams.SourceOne
import com.zeus.data.interfaces.DataItem
import com.zeus.data.models.JumboEvent
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetController
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.utils.MultilineTextSnippetPrimaryInteraction
import com.zomato.android.zcommons.genericlisting.utils.MultilineTextSnippetSecondaryInteraction
import com.zomato.android.zcommons.genericlisting.utils.TextSnippetType3PrimaryInteraction
import com.zomato.android.zcommons.genericlisting.utils.TextSnippetType3SecondaryInteraction
import com.zomato.android.zcommons.genericlisting.utils.VideoSnippetInteraction
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RetryViewHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import io.reactivex.functions.Predicate
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

// Shared callback: kind selects which body runs, owner is the captured receiver. MediaCodecUtil's ScoreProvider, which
// getScore serves, is private to its package in the served exoplayer2, so it is not among the supertypes.
class l_2(
    val owner: Any?,
    val kind: Int
) : ListenerSet.Event<Any?>, Consumer<Any?>, BinarySearchSeeker.SeekTimestampConverter,
    BreadcrumbSource, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    Predicate<Any?>, Transformer<Any?, Any?>, FragmentResultListener, ActivityResultCallback<Any?>, OnViewClickListener,
    androidx.arch.core.util.Function<Any?, Any?>, BaseNitroOverlay.RetryClickListener,
    com.library.zomato.jumbo2.JumboEventListener {

    /**
     * Runs once per registered dispatcher, with owner holding the exception to report; a
     * non-Exception owner throws at the cast below.
     */
    override fun accept(value: Any) {
        val error = owner
        val dispatcher = value as DrmSessionEventListener.EventDispatcher
        // DefaultDrmSession.onError's event for one dispatcher.
        dispatcher.drmSessionManagerError(error as Exception)
    }

    /**
     * Serves two roles: kind 14 turns a session event into transport bytes, and every other kind
     * maps a network Resource into the listing view model's LiveData and returns the listing.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            // The encoder's text is logged at debug level before encoding, so each sent event also
            // shows in logcat.
            14 -> {
                owner as EventGDTLogger
                val event = input as SessionEvent
                val payload = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $payload")

                // UTF-8 is fixed here, so any receiver of these bytes must decode them as UTF-8.
                val bytes = payload.toByteArray(Charsets.UTF_8)

                return bytes
            }

            else -> {
                // The listing view model's state under GenericListingVMImpl's names (its bind does the same mapping).
                val viewModel = owner as GenericListingVMImpl
                val resource = input as Resource<*>
                val overlayLiveData = viewModel.overlay
                val data = resource.data
                // Ordinals follow the status enum's declaration order. Ordinal 0 fills the screen
                // from data, 1 shows a no-content overlay with retry, and 2 shows a progress
                // overlay. Any other ordinal only returns data.
                when (resource.status.ordinal) {
                    0 -> {
                        // A null listing under status 0 changes nothing, and the method then
                        // returns null.
                        val listing = data as GenericListingResponse?
                        if (listing != null) {
                            viewModel.pageId = listing.pageId
                            viewModel.useStaggered = listing.useStaggered
                            viewModel.bgColorLiveData.setValue(listing.bgColor)
                            val nitroOverlayData = NitroOverlayData()
                            nitroOverlayData.overlayType = 0
                            overlayLiveData.setValue(nitroOverlayData)
                            // Prefers the listing's own headerTitle and falls back to the nested
                            // response data's headerData. The value is null when both are absent.
                            viewModel.header.setValue(listing.headerTitle ?: listing.genericListingResponseData?.headerData)
                            viewModel.bottomButton.setValue(listing.bottomButton)
                            // postValue queues these values to the main thread, while the setValue
                            // calls above dispatch at once and need the main thread.
                            viewModel.pullToRefreshLiveData.postValue(listing.genericListingResponseData?.pullToRefresh)
                            viewModel.listingConfigLiveData.postValue(listing.genericListingResponseData?.listingConfig)
                            // The page's action goes to the screen, as the actions the view model does not run.
                            viewModel.events.postValue(listing.actionItemData)
                            // A null useStaggered is treated as a list layout here and in the
                            // video sizing below.
                            val items = GenericListingVMImpl.curate(listing)
                            // Read back from the view model right after being set from the
                            // listing, so null becomes false.
                            val isGridLayout = viewModel.useStaggered ?: false
                            // Each recognised snippet gets new interaction objects. The continue
                            // statements stop an item from being checked against later types once
                            // it has matched one.
                            for (item in items) {
                                if (item is TextSnippetType3Data) {
                                    item.primaryInteraction = TextSnippetType3PrimaryInteraction()
                                    item.secondaryInteraction = TextSnippetType3SecondaryInteraction()
                                    continue
                                }
                                if (item is ZMultilineTextSnippetDataType12) {
                                    item.primaryInteraction = MultilineTextSnippetPrimaryInteraction()
                                    item.secondaryInteraction = MultilineTextSnippetSecondaryInteraction()
                                    continue
                                }
                                if (item is VideoSnippetData) {
                                    val sectionsData = item.sectionsData
                                    // In grid layouts the video is sized from the column width
                                    val spanCount = sectionsData?.spanCount ?: 0
                                    // Sizing needs all three: grid layout, section data present,
                                    // and a positive span count. Otherwise the video keeps the
                                    // width and height it arrived with.
                                    if (isGridLayout && sectionsData != null && spanCount > 0) {
                                        // Integer division, then two mini spacings removed. Say
                                        // the screen is 1080 px, spanCount is 2 and the spacing is
                                        // 8 px: the cell is 540 − 16 = 524.
                                        val cellSize = ViewUtils2.getScreenWidth() / spanCount -
                                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) * 2
                                        // Missing spans count as 1. Continuing the example,
                                        // widthSpan 2 and a null heightSpan give 1048 × 524.
                                        val width = (sectionsData.widthSpan ?: 1) * cellSize
                                        val height = (sectionsData.heightSpan ?: 1) * cellSize
                                        item.height = height
                                        item.width = width
                                    }
                                    // Set whether or not the video was resized, so every video
                                    // snippet becomes interactive.
                                    item.interaction = VideoSnippetInteraction()
                                }
                            }
                            // Published only after the loop, so observers receive items whose
                            // interactions are already wired.
                            viewModel.snippets.setValue(items)
                            val analyticsProvider = AtomicInitHolder.analyticsProvider
                            // The tracker object is used only when an analytics provider is
                            // configured. The provider's getTracker result itself is discarded.
                            val tracker = if (analyticsProvider != null) {
                                analyticsProvider.getTracker()
                                AtomicTracker
                            } else {
                                null
                            }
                            // Records one impression for the whole listing, with no extra payload,
                            // and is skipped when there is no provider.
                            tracker?.trackImpression(listing, null)
                        }
                    }

                    // The overlay's no-content type and its retry handler depend on whether the
                    // network is available at this moment: a g_2 of kind 14 when it is, a
                    // MultiTypeCallback of kind 25 when it is not. Both receive the view model.
                    1 -> {
                        val nitroOverlayData = NitroOverlayData()
                        if (NetworkUtils.isNetworkAvailable()) {
                            nitroOverlayData.noContentViewData.type = 1
                            nitroOverlayData.retryListener = g_2(viewModel, 14)
                        } else {
                            nitroOverlayData.noContentViewData.type = 0
                            nitroOverlayData.retryListener = MultiTypeCallback(
                                viewModel,
                                25
                            )
                        }

                        // Size and overlay type are set after the branch, so both network cases
                        // share them.
                        nitroOverlayData.sizeType = 5
                        nitroOverlayData.overlayType = 1
                        overlayLiveData.setValue(nitroOverlayData)
                    }

                    // Fresh overlay data with only its progress fields set. Fields that earlier
                    // overlays set are not carried over.
                    2 -> {
                        val nitroOverlayData = NitroOverlayData()
                        nitroOverlayData.overlayType = 2
                        nitroOverlayData.sizeType = 1
                        nitroOverlayData.progressBarType = 1
                        overlayLiveData.setValue(nitroOverlayData)
                    }
                }
                // Returned for every status, so callers get null whenever the Resource carries no
                // listing.
                return data as GenericListingResponse?
            }
        }
    }

    /**
     * Kind 19 handles a camera permission result, and every other kind handles a location picker's
     * activity result.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            19 -> {
                val activity = owner as HpUploadDetailsActivity
                // A null or false result is treated as denied and shows the toast.
                val isGranted = result as Boolean?
                if (isGranted == true) activity.openCamera()
                else {
                    activity.showToast(
                        HPToastPOJO(
                            "Camera permission is required to take photos, kindly provide it by going to settings"
                        )
                    )
                }
            }

            else -> {
                // The result must be an ActivityResult; a Boolean result here throws.
                val activity = owner as HpMapLocationActivity
                val it = result as ActivityResult
                // Any other result code is ignored, so the view model is not told.
                if (it.resultCode == 402) {
                    val intentData = it.data
                    // Missing extras default to 0.0. When the result carries no intent, both
                    // coordinates are null and go to onLocationPicked as null.
                    val lat = intentData?.getDoubleExtra("intent_latitude", 0.0)
                    val lng = intentData?.getDoubleExtra("intent_longitude", 0.0)
                    activity.viewModel.onLocationPicked(lat, lng, false)
                }
            }
        }
    }

    /**
     * Receives the provider once the deferred dependency becomes available. Kinds 5 and 6 call the
     * proxies' own handlers; the rest store the instance directly.
     */
    override fun handle(handler: Provider<Any?>) {
        when (kind) {
            // The proxies' private whenAvailable lambdas, by reflection: the native component kept once available, the
            // remote config's rollouts subscriber registered.
            5 -> {
                CrashlyticsNativeComponentDeferredProxy::class.java.getDeclaredMethod("lambda\$new\$0", Provider::class.java)
                    .apply { isAccessible = true }.invoke(owner as CrashlyticsNativeComponentDeferredProxy, handler)
            }

            6 -> {
                RemoteConfigDeferredProxy::class.java.getDeclaredMethod(
                    "lambda\$setupListener\$0", CrashlyticsRemoteConfigListener::class.java, Provider::class.java
                ).apply { isAccessible = true }.invoke(null, owner as CrashlyticsRemoteConfigListener, handler)
            }

            else -> {
                // Calls get() immediately, so the connector holds the resolved instance rather
                // than the provider.
                val holder = owner as ProxyAnalyticsConnector
                holder.instance = handler.get()
            }
        }
    }

    // MediaCodecUtil.getDecoderInfosSortedByFormatSupport's score: 1 for a decoder that supports the format, 0 for
    // one that doesn't, -1 when the query fails.
    fun getScore(format: Any?): Int {
        // A decoder whose capability query throws scores below one that simply lacks support, so
        // it sorts last.
        return try {
            if ((format as MediaCodecInfo).isFormatSupported(owner as Format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    /**
     * Each kind reads its own bundle key. Kinds 16, 22 and the default use the !! operator on the
     * bundle, while others use safe calls.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            // Only a non-null CTA action is forwarded.
            16 -> {
                val activity = owner as HPCartActivityV3
                val result = bundle!!.getParcelable<CTAAction>("fragment_result_data_key")
                if (result != null) {
                    activity.viewModel.handleCtaAction(result)
                }
            }

            // Unlike kind 16, this forwards the action even when it is null and leaves handling
            // that case to the view model.
            17 -> {
                val activity = owner as HPCartActivityV4
                val buttonClicked = bundle?.getParcelable<CTAAction>("fragment_result_universal_bs_data_key")
                activity.viewModel.handleCtaAction(buttonClicked)
            }

            // Ignores the request key and bundle; any result only refreshes the credit data.
            18 -> {
                (owner as HPCreditFragment).viewModel.refresh()
            }

            // Passes an empty string as the second argument to handleEndpointAction.
            20 -> {
                val fragment = owner as HPListingFragment
                val buttonClicked = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                fragment.viewModel.handleEndpointAction(buttonClicked, "")
            }

            // Turns a CTA action from the fragment result into a redirection event, with its data
            // and extras serialised to JSON and no extra arguments.
            22 -> {
                val fragment = owner as HpOffersFragment
                val result = bundle!!.getParcelable<CTAAction>("fragment_result_data_key")
                if (result != null) {
                    val viewModel = fragment.viewModel
                    if (result.type != null) {
                        val actionType = result.type
                        // Because the outer check already made the type non-null, only a non-blank
                        // type is posted. A type of "  " posts nothing.
                        if (actionType == null || !actionType.isBlank()) {
                            // postValue delivers the request to observers later, on the main
                            // thread.
                            val request = RedirectionController.RedirectionRequest(
                                result.type,
                                JsonUtils.toJson(result.data),
                                arrayOf<Any>(),
                                JsonUtils.toJson(result.extras)
                            )
                            viewModel.redirectionEvent.postValue(request)
                        }
                    }
                }
            }

            // A non-null reasons result becomes an INFORMATION_POPUP redirection carrying the
            // whole result as JSON.
            23 -> {
                val fragment = owner as HPOrderDetailsFragment
                val result = bundle?.getParcelable<PopupStatusActionData>("hp_reasons_fragment_result_data_key")

                if (result != null) {
                    val request = RedirectionController.RedirectionRequest(
                        "INFORMATION_POPUP", JsonUtils.toJson(result), arrayOf<Any>()
                    )
                    val viewModel = fragment.viewModel
                    viewModel.redirectionEvent.postValue(request)
                    // Called after the event is posted, and only when a result was received.
                    viewModel.onInformationPopupShown()
                }
            }

            else -> {
                // Uses parentViewModel rather than the fragment's own view model. A missing
                // parcelable is passed on as null.
                val fragment = owner as HPServiceableFragment
                val endPointData = bundle!!.getParcelable<EndPointData>("hp_app_mode_popup_result_data_key")
                fragment.parentViewModel.handleEndPoint(endPointData, "")
            }
        }
    }

    // DefaultAnalyticsCollector's seek-started event (one of its lambdas that pass the event time alone: a guess).
    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).onSeekStarted(owner as AnalyticsListener.EventTime)
    }

    /**
     * Kind 26 forwards the click to the bottom sheet controller. Every other kind treats owner as
     * a no-argument function and discards its result.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // The clicked view is not used by either branch.
            26 -> {
                (owner as GenericBottomSheetController).handleClick()
            }

            else -> {
                (owner as Function0<*>).invoke()
            }
        }
    }

    /**
     * Forwards the retry tap to the view holder's interaction at tap time, so it reaches whatever
     * interaction the holder has then.
     */
    override fun onRetryClicked() {
        (owner as RetryViewHolder).interaction.onRetry()
    }

    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler?) {
        // AnalyticsDeferredProxy's deferred breadcrumb source (its private lambda, by reflection).
        AnalyticsDeferredProxy::class.java.getDeclaredMethod("lambda\$getDeferredBreadcrumbSource\$0", BreadcrumbHandler::class.java)
            .apply { isAccessible = true }.invoke(owner as AnalyticsDeferredProxy, breadcrumbHandler)
    }

    /**
     * Decides whether a cached campaigns response may still be used, and so acts as the cache's
     * freshness filter.
     */
    override fun test(value: Any): Boolean {
        val client = owner as CampaignCacheClient
        val response = value as FetchEligibleCampaignsResponse
        val expiryTimestampInMillis = response.getExpirationEpochTimestampMillis()

        val currentTime = client.clock.now()
        val file = File(client.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file")
        // A non-zero expiry wins: the response is fresh while now is earlier. With no expiry, a
        // missing cache file counts as fresh. Otherwise the file's modification time plus one day
        // applies: modified at 1,000,000 ms and read at 50,000,000 ms gives 87,400,000 >
        // 50,000,000, so it is fresh.
        val isRecent = if (expiryTimestampInMillis != 0L) currentTime < expiryTimestampInMillis
        else !file.exists() || currentTime < file.lastModified() + TimeUnit.DAYS.toMillis(1)

        return isRecent
    }

    /**
     * Continuation bodies chosen by kind. The value returned becomes the result of the continued
     * task.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // SessionReportingCoordinator's private onReportSendComplete, by reflection.
            7 -> {
                return SessionReportingCoordinator::class.java.getDeclaredMethod("onReportSendComplete", Task::class.java)
                    .apply { isAccessible = true }.invoke(owner as SessionReportingCoordinator, task)
            }

            // Crashlytics Utils.race's continuation (gone from the served Crashlytics): the first task to finish
            // settles the source, with its result or its exception.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val source = owner as TaskCompletionSource<Any?>
                // trySet calls return false instead of throwing once the source is settled, so a
                // task that finishes later cannot overwrite the first outcome. A failed task with
                // no exception leaves the source unsettled.
                if (task.isSuccessful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                }
                return null
            }

            // Firebase messaging GmsRpc.handleResponse (owner is the package-private GmsRpc, so it is not cast).
            else -> {
                // getResult rethrows a task's IOException as it is. A null bundle is reported as
                // SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")

                // The registration ID comes first, and the unregistered value is the fallback;
                // either one is returned as the task's result.
                var registrationId = result.getString("registration_id")
                if (registrationId == null) {
                    registrationId = result.getString("unregistered")
                    if (registrationId == null) {
                        val errorStr = result.getString("error")
                        // The RST error is mapped to its own message. Any other error string
                        // becomes the exception message as it stands.
                        if ("RST" == errorStr) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        // With no ID, no unregistered value and no error, the response is logged
                        // with a stack trace and reported as SERVICE_NOT_AVAILABLE.
                        if (errorStr != null) {
                            throw IOException(errorStr)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return registrationId
            }
        }
    }

    /**
     * Converts a presentation time in microseconds into a FLAC sample number, so the binary search
     * seeker compares targets in samples rather than time.
     */
    override fun timeUsToTargetTime(presentationTimeUs: Long): Long {
        return (owner as FlacStreamMetadata).getSampleNumber(presentationTimeUs)
    }

    override fun addDataItem(firstName: String, lastName: String, emailId: String?) {
        @Suppress("UNCHECKED_CAST")
        val newData = owner as Ref.ObjectRef<DataItem>

        // Jumbo's event under the event log's names: its name, table and payload (emailId!! throws on null). The
        // log's first source puts it first in its all and live lists and publishes them with their counts.
        val dataItem = JumboEvent(firstName, lastName, emailId!!)
        // Storing the event in the shared reference lets the code that created this callback read
        // the last added event afterwards.
        newData.element = dataItem
        SourceOne.add(dataItem)
    }

    /**
     * Copies a one-time code from an SMS body into the new-user screen's OTP field; a message
     * without one leaves the field unchanged.
     */
    fun fillOtp(smsMessage: String) {
        val activity = owner as NewUserActivity
        // No word boundaries are used, so the first six consecutive digits match even inside a
        // longer number: "code 1234567" yields "123456".
        val pattern = "(\\d{6})"

        val p = Pattern.compile(pattern)
        val m = p.matcher(smsMessage)
        // Only the first match is used; later six-digit runs are ignored.
        if (m.find()) {
            // Group 0 is the whole match, which here equals the single capture group.
            val otp = m.group(0)
            activity.otpEditText.setText(otp)
        }
    }
}
