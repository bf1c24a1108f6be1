@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.camera.core.impl

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.media3.common.FlagSet
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.PercentageRating
import androidx.media3.common.Player
import androidx.media3.common.StarRating
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.transition.Transition
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.cct.CCTDestination
import com.google.firebase.components.ComponentContainer
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import com.google.firebase.platforminfo.LibraryVersion
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

// Shared implementation of several callbacks; [kind] selects the behaviour of each one.
class z0(val kind: Int) :
    UseCaseAttachState.AttachStateFilter,
    androidx.media3.common.util.ListenerSet.Event<Any>,
    androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>,
    androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference,
    MediaCodecUtil.ScoreProvider<Any>,
    androidx.media3.extractor.ExtractorsFactory,
    FeatureManager.Callback,
    com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function<Any?, Any?>,
    com.google.firebase.components.ComponentFactory<Any?>,
    io.reactivex.functions.Consumer<Any?> {

    /**
     * A new array and extractor are built on every call, so no two callers share extractor state.
     */
    override fun createExtractors(): Array<Extractor> = arrayOf(OggExtractor())

    /**
     * Kinds 0 to 2 build their own component, and any other kind builds the sessions registrar's
     * session generator.
     */
    override fun create(componentContainer: ComponentContainer): Any? {
        when (kind) {
            0 -> return ExecutorsRegistrar.BLOCKING_EXECUTOR.get() as ScheduledExecutorService?
            1 -> {
                TransportRuntime.initialize(componentContainer.get(android.content.Context::class.java))
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE)
            }
            2 -> {
                val component: Set<LibraryVersion> = componentContainer.setOf(LibraryVersion::class.java)
                // getInstance is double-checked lazy creation of the one registrar.
                return DefaultUserAgentPublisher(component, GlobalLibraryVersionRegistrar.getInstance())
            }
            else -> return com.google.firebase.sessions.SessionGenerator(com.google.firebase.sessions.WallClock)
        }
    }

    /**
     * Kind 0 ignores t. Kinds 1, 3 and 5 and above cast t to Throwable and throw if it is anything
     * else.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> Log.e("FIAM.Headless", "Impression store write failure")
            1 -> Logging.logw("Impressions store read fail: " + (t as Throwable).message)
            2 -> Logging.logi("App foreground rate limited ? : " + (t as Boolean?))
            3 -> Logging.logw("Cache write error: " + (t as Throwable).message)
            4 -> {
                // A null response throws NullPointerException at the !! below.
                val response = t as FetchEligibleCampaignsResponse?
                Logging.logi(
                    String.format(
                        Locale.US,
                        "Successfully fetched %d messages from backend",
                        response!!.messagesList.size
                    )
                )
            }
            else -> Logging.logw("Service fetch error: " + (t as Throwable).message)
        }
    }

    /**
     * The join keeps only transport contexts that have at least one event. DISTINCT collapses the
     * repeated rows a context with many events would otherwise produce.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        28 ->
            com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.tryWithCursor(
                (t as android.database.sqlite.SQLiteDatabase?)!!.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                ),
                com.google.android.datatransport.runtime.r(3)
            )
        else -> (t as android.database.Cursor).moveToNext()
    }

    /**
     * Kind 20 calls onTransitionCancel and every other kind calls onTransitionPause. The boolean
     * argument is not used. (The transition's notification interface this served is not in the
     * served transition 1.4.1.)
     */
    fun b(listener: Transition.TransitionListener, transition: Transition, z: Boolean) {
        when (kind) {
            20 -> listener.onTransitionCancel(transition)
            else -> listener.onTransitionPause(transition)
        }
    }

    /**
     * Both flags (active, then attached) must be true for the use case to be kept.
     */
    override fun filter(feature: UseCaseAttachState.UseCaseAttachInfo): Boolean {
        return feature.active && feature.attached
    }

    /**
     * The uri and response headers are ignored, so every source gets an Ogg extractor.
     */
    override fun createExtractors(
        uri: Uri, responseHeaders: Map<String, List<String>>
    ): Array<Extractor> = createExtractors()

    override fun invoke(eventListener: Any, eventFlags: FlagSet) {
        val listener = eventListener as androidx.media3.exoplayer.analytics.AnalyticsListener?
    }

    override fun onCompleted(z: Boolean) {
        when (kind) {
            22 -> {
                val sdkInstance: FacebookSdk = FacebookSdk
                if (z) {
                    // The three feature registrations happen only when z is true and automatic
                    // app event logging is on. In every other case this kind does nothing.
                    if (com.facebook.UserSettingsManager.getAutoLogAppEventsEnabled()) {
                        val crashReportFeature = FeatureManager.Feature.CrashReport
                        FeatureManager.checkFeature(crashReportFeature, androidx.camera.lifecycle.d_2(26))
                        FeatureManager.checkFeature(
                            FeatureManager.Feature.ErrorReport,
                            androidx.media3.exoplayer.analytics.v(0)
                        )
                        // Kind 26 reaches the else branch of this method, so this registration
                        // starts ANR reporting once the AnrReport feature is enabled.
                        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, z0(26))
                    }
                }
            }
            23 -> {
                if (z) {
                    FacebookSdk.bypassAppSwitch = true
                }
            }
            24 -> {
                if (z) {
                    // Sets the manager's enabled flag, then loads its restrictive rules; a Throwable
                    // goes to the crash shield handler instead of reaching the caller.
                    com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager.enable()
                }
            }
            25 -> {
                if (z) {
                    // Requests the cloudbridge settings of the application
                    com.facebook.appevents.cloudbridge.AppEventsCAPIManager.enable()
                }
            }
            else -> {
                if (z) {
                    // Only the first enabled callback starts ANR reporting (sending stored reports,
                    // then a detector every 500 ms on the shared executor), under the crash shield.
                    com.facebook.internal.instrument.anrreport.ANRHandler.enable()
                }
            }
        }
    }

    override fun release() {}

    fun fromBundle(bundle: Bundle?): Any = when (kind) {
        5 -> HeartRating.fromBundle(bundle!!)
        6 -> MediaItem.DrmConfiguration.fromBundle(bundle!!)
        7 -> MediaItem.RequestMetadata.fromBundle(bundle!!)
        8 -> PercentageRating.fromBundle(bundle!!)
        9 -> StarRating.fromBundle(bundle!!)
        10 -> Timeline.Window.fromBundle(bundle!!)
        else -> DefaultTrackSelector.Parameters.fromBundle(bundle!!)
    }

    /**
     * A null listener throws NullPointerException here.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener?)!!.onRenderedFirstFrame()
    }

    /**
     * Codecs whose names start with "OMX.google" or "c2.android" score 1, which ranks them above
     * every other codec. The raw MTK audio decoder can score -1, and everything else scores 0.
     */
    override fun getScore(codecInfo: Any): Int {
        val info = codecInfo as androidx.media3.exoplayer.mediacodec.MediaCodecInfo
        val codecName = info.name
        if (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) {
            return 1
        }
        // The -1 score for this exact decoder name applies only while SDK_INT is below 26. From 26
        // upward the decoder falls through and scores 0 like any other codec.
        if (androidx.media3.common.util.Util.SDK_INT < 26 && codecName == "OMX.MTK.AUDIO.DECODER.RAW") {
            return -1
        }
        return 0
    }
}
