package androidx.camera.core.impl

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.media3.common.FlagSet
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.PercentageRating
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.ogg.OggExtractor
import androidx.transition.Transition
import com.facebook.GraphRequest
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.l1
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException

// Shared implementation of several callbacks; [kind] selects the behaviour of each one.
class z0(val kind: Int) :
    androidx.core.view.c_2.b_2,
    androidx.media3.common.g_2.a_2,
    androidx.media3.common.util.l_2.a_2,
    androidx.media3.common.util.l_2.b_2,
    androidx.media3.exoplayer.drm.b_2.b_3,
    MediaCodecUtil.e_2,
    androidx.media3.extractor.o,
    Transition.f_2,
    com.facebook.internal.j_2.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.i_2.a_2,
    com.google.firebase.components.c_2,
    io.reactivex.functions.b_2 {

    /**
     * A new array and extractor are built on every call, so no two callers share extractor state.
     */
    fun createOggExtractors(): Array<androidx.media3.extractor.k_2> = arrayOf(OggExtractor())

    /**
     * Kinds 0 to 2 build their own component, and any other kind goes to
     * FirebaseSessionsRegistrar.
     */
    override fun h(componentContainer: com.google.firebase.components.q): Any? {
        when (kind) {
            0 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService?
            1 -> return TransportRegistrar.b(componentContainer)
            2 -> {
                var component: Set<com.google.firebase.platforminfo.d_2> = componentContainer
                    .g(com.google.firebase.platforminfo.d_2::class.java)
                var instance = com.google.firebase.platforminfo.c_2.b
                // This is double-checked lazy creation. Reading b again inside the lock stops two
                // racing threads from each creating and storing an instance.
                if (instance == null) {
                    synchronized(com.google.firebase.platforminfo.c_2::class.java) {
                        instance = com.google.firebase.platforminfo.c_2.b
                        if (instance == null) {
                            instance = com.google.firebase.platforminfo.c_2()
                            com.google.firebase.platforminfo.c_2.b = instance
                        }
                    }
                }
                return com.google.firebase.platforminfo.b_2(component, instance)
            }
            else -> return FirebaseSessionsRegistrar.b(componentContainer)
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
            com.google.android.datatransport.runtime.scheduling.persistence.i_2.j(
                (t as android.database.sqlite.SQLiteDatabase?)!!.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                ),
                com.google.android.datatransport.runtime.r(3)
            )
        else -> (t as android.database.Cursor).moveToNext()
    }

    /**
     * Kind 20 calls a and every other kind calls d. The boolean argument is not used.
     */
    override fun b(listener: Transition.e_2, transition: Transition, z: Boolean) {
        when (kind) {
            20 -> listener.a(transition)
            else -> listener.d(transition)
        }
    }

    /**
     * Both flags must be true for the feature to count as enabled.
     */
    fun isEnabled(feature: a1.a_2): Boolean {
        return feature.c && feature.b
    }

    /**
     * The uri and response headers are ignored, so every source gets an Ogg extractor.
     */
    override fun createExtractors(
        uri: Uri?, responseHeaders: Map<String?, List<String?>?>?
    ): Array<androidx.media3.extractor.k_2> = createOggExtractors()

    override fun d(eventListener: Any?, eventFlags: FlagSet?) {
        val listener = eventListener as androidx.media3.exoplayer.analytics.b_2?
    }

    override fun e(z: Boolean) {
        when (kind) {
            22 -> {
                val sdkInstance: com.facebook.h_2 = com.facebook.h_2.a
                if (z) {
                    // The three feature registrations happen only when z is true and w.b() also
                    // holds. In every other case this kind does nothing.
                    if (com.facebook.w.b()) {
                        val featureManager: com.facebook.internal.j_2 = com.facebook.internal.j_2.a
                        val crashReportFeature = com.facebook.internal.j_2.b_2.CrashReport
                        com.facebook.internal.l_2.c(
                            com.facebook.internal.k_2(androidx.camera.lifecycle.d_2(26), crashReportFeature)
                        )
                        com.facebook.internal.l_2.c(
                            com.facebook.internal.k_2(
                                androidx.media3.exoplayer.analytics.v(0),
                                com.facebook.internal.j_2.b_2.ErrorReport
                            )
                        )
                        // Kind 26 reaches the else branch of this method, so this registration
                        // starts ANR reporting once the AnrReport feature is enabled.
                        com.facebook.internal.l_2.c(
                            com.facebook.internal.k_2(
                                z0(26),
                                com.facebook.internal.j_2.b_2.AnrReport
                            )
                        )
                    }
                }
            }
            23 -> {
                if (z) {
                    com.facebook.h_2.o = true
                }
            }
            24 -> {
                if (z) {
                    val dataFilter: com.facebook.appevents.restrictivedatafilter.a_2 =
                        com.facebook.appevents.restrictivedatafilter.a_2.a
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(
                            com.facebook.appevents.restrictivedatafilter.a_2::class.java
                        )
                    ) {
                        // Flag b is set before a.b() runs, so it stays true even if that call
                        // throws. Any Throwable goes to the crash shield handler instead of
                        // reaching the caller.
                        try {
                            com.facebook.appevents.restrictivedatafilter.a_2.b = true
                            com.facebook.appevents.restrictivedatafilter.a_2.a.b()
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.appevents.restrictivedatafilter.a_2::class.java,
                                th
                            )
                        }
                    }
                }
            }
            25 -> {
                if (z) {
                    // Requests the cloudbridge settings of the application
                    val tag = com.facebook.appevents.cloudbridge.d_2.b
                    val behavior = com.facebook.n.APP_EVENTS
                    try {
                        val request = GraphRequest(
                            null,
                            kotlin.jvm.internal.l_2.r("/cloudbridge_settings", com.facebook.h_2.b()),
                            null,
                            com.facebook.m.GET,
                            com.facebook.appevents.cloudbridge.c_2()
                        )
                        // This cast throws ClassCastException if tag is not a String.
                        tag as String
                        com.facebook.h_2.h(behavior)
                        request.d()
                    } catch (e: JSONException) {
                        tag as String
                        kotlin.a_2.b(e)
                        com.facebook.h_2.h(behavior)
                    }
                }
            }
            else -> {
                if (z) {
                    val started: AtomicBoolean =
                        com.facebook.internal.instrument.anrreport.c_2.a
                    val reportClass: Class<com.facebook.internal.instrument.anrreport.c_2> =
                        com.facebook.internal.instrument.anrreport.c_2::class.java
                    // Locking on the class makes concurrent callers check the crash shield and the
                    // started flag one at a time.
                    synchronized(reportClass) {
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(reportClass)) {
                            try {
                                // getAndSet(true) lets only the first enabled callback start ANR
                                // reporting, so repeated calls schedule nothing more. The flag is
                                // set before any work runs, so a failure afterwards still leaves
                                // it set and nothing retries.
                                if (!com.facebook.internal.instrument.anrreport.c_2.a.getAndSet(true)) {
                                    val sdkInstance: com.facebook.h_2 = com.facebook.h_2.a
                                    if (com.facebook.w.b()) {
                                        com.facebook.internal.instrument.anrreport.c_2.a()
                                    }
                                    val anrValue: Int =
                                        com.facebook.internal.instrument.anrreport.a_2.a
                                    if (!com.facebook.internal.instrument.crashshield.a_2.b(
                                            com.facebook.internal.instrument.anrreport.a_2::class.java
                                        )
                                    ) {
                                        try {
                                            // The first run has no delay, and after that the task
                                            // repeats every 500 ms on the shared executor.
                                            com.facebook.internal.instrument.anrreport.a_2.b.scheduleAtFixedRate(
                                                com.facebook.internal.instrument.anrreport.a_2.d,
                                                0,
                                                500,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (th: Throwable) {
                                            com.facebook.internal.instrument.crashshield.a_2.a(
                                                com.facebook.internal.instrument.anrreport.a_2::class.java,
                                                th
                                            )
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                com.facebook.internal.instrument.crashshield.a_2.a(reportClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun release() {}

    override fun fromBundle(bundle: Bundle?): androidx.media3.common.g_2 = when (kind) {
        5 -> {
            // The value is discarded, and reading it only makes sure its class is initialized.
            HeartRating.e
            // Kind 5 expects 0 under q.a, kind 8 expects 1 and kind 9 expects 2. A missing key
            // reads as -1, which matches none of them.
            kotlin.jvm.internal.k_2.j(bundle!!.getInt(androidx.media3.common.q.a, -1) == 0)
            if (bundle.getBoolean(HeartRating.e, false)) {
                HeartRating(bundle.getBoolean(HeartRating.f, false))
            } else {
                HeartRating()
            }
        }
        6 -> {
            // A missing or malformed id string makes UUID.fromString throw, so this entry cannot
            // be decoded without an id.
            val id = UUID.fromString(bundle!!.getString(MediaItem.c_2.x))
            val uri = bundle.getParcelable<Uri>(MediaItem.c_2.y)
            val bundle2 = bundle.getBundle(MediaItem.c_2.R) ?: Bundle.EMPTY
            val stringMap: ImmutableMap<String, String>
            // The identity comparison only catches an absent sub-bundle. A present but empty one
            // still goes through the loop and yields an empty map.
            if (bundle2 === Bundle.EMPTY) {
                @Suppress("UNCHECKED_CAST")
                stringMap = l1.g as ImmutableMap<String, String>
            } else {
                val map = HashMap<String, String>()
                for (key in bundle2.keySet()) {
                    val value = bundle2.getString(key)
                    // Entries whose value is not a String read as null and are dropped.
                    if (value != null) {
                        map.put(key, value)
                    }
                }
                stringMap = ImmutableMap.b(map)
            }
            MediaItem.c_2(
                MediaItem.c_2.a_2(id).apply {
                    this.b = uri
                    this.c = ImmutableMap.b(stringMap)
                    this.d = bundle.getBoolean(MediaItem.c_2.S, false)
                    this.f = bundle.getBoolean(MediaItem.c_2.U, false)
                    this.e = bundle.getBoolean(MediaItem.c_2.T, false)
                    // An absent list becomes an empty list rather than null.
                    val uuids = bundle.getIntegerArrayList(MediaItem.c_2.V) ?: arrayListOf()
                    this.g = ImmutableList.z(uuids)
                    val bytes = bundle.getByteArray(MediaItem.c_2.W)
                    // The bytes are copied so the built object does not share its array with the
                    // bundle.
                    this.h = bytes?.copyOf(bytes.size)
                }
            )
        }
        7 -> {
            MediaItem.RequestMetadata.d
            MediaItem.RequestMetadata(
                MediaItem.RequestMetadata.Builder().apply {
                    this.a = bundle!!.getParcelable(MediaItem.RequestMetadata.e)
                    this.b = bundle.getString(MediaItem.RequestMetadata.f)
                    this.c = bundle.getBundle(MediaItem.RequestMetadata.g)
                }
            )
        }
        8 -> {
            PercentageRating.d
            kotlin.jvm.internal.k_2.j(bundle!!.getInt(androidx.media3.common.q.a, -1) == 1)
            val f = bundle.getFloat(PercentageRating.d, -1.0f)
            // -1.0f is the default for an absent key, so a stored value of exactly -1.0f also
            // gives the no-argument form.
            if (f == -1.0f) {
                PercentageRating()
            } else {
                PercentageRating(f)
            }
        }
        9 -> {
            androidx.media3.common.u.e
            kotlin.jvm.internal.k_2.j(bundle!!.getInt(androidx.media3.common.q.a, -1) == 2)
            // If the key is absent, 5 is used.
            val i = bundle.getInt(androidx.media3.common.u.e, 5)
            val value = bundle.getFloat(androidx.media3.common.u.f, -1.0f)
            if (value == -1.0f) {
                androidx.media3.common.u(i)
            } else {
                androidx.media3.common.u(i, value)
            }
        }
        10 -> {
            val itemBundle = bundle!!.getBundle(Timeline.Window.b0)
            val item = if (itemBundle != null) {
                // Without a nested item bundle, the window falls back to MediaItem.g.
                MediaItem.U.fromBundle(itemBundle) as MediaItem
            } else {
                MediaItem.g
            }
            // Absent times default to -9223372036854775807, which is Long.MIN_VALUE + 1.
            val startPositionMs = bundle.getLong(Timeline.Window.c0, -9223372036854775807L)
            val durationMs = bundle.getLong(Timeline.Window.d0, -9223372036854775807L)
            val defaultPositionMs = bundle.getLong(Timeline.Window.e0, -9223372036854775807L)
            val isSeekable = bundle.getBoolean(Timeline.Window.f0, false)
            val isDynamic = bundle.getBoolean(Timeline.Window.g0, false)
            val bundle3 = bundle.getBundle(Timeline.Window.h0)
            val liveConfiguration = if (bundle3 != null) {
                MediaItem.LiveConfiguration.S.fromBundle(bundle3) as MediaItem.LiveConfiguration
            } else {
                null
            }
            val isPlaceholder = bundle.getBoolean(Timeline.Window.i0, false)
            val positionUs = bundle.getLong(Timeline.Window.j0, 0L)
            val lengthUs = bundle.getLong(Timeline.Window.k0, -9223372036854775807L)
            val firstIndex = bundle.getInt(Timeline.Window.l0, 0)
            val lastIndex = bundle.getInt(Timeline.Window.m0, 0)
            val offsetUs = bundle.getLong(Timeline.Window.n0, 0L)
            val window = Timeline.Window()
            window.b(
                Timeline.Window.Z,
                item,
                null,
                startPositionMs,
                durationMs,
                defaultPositionMs,
                isSeekable,
                isDynamic,
                liveConfiguration,
                positionUs,
                lengthUs,
                firstIndex,
                lastIndex,
                offsetUs
            )
            // This is assigned after window.b(...), so it overrides whatever b() left in S.
            window.S = isPlaceholder
            window
        }
        else -> {
            DefaultTrackSelector.Parameters.e1
            DefaultTrackSelector.Parameters(DefaultTrackSelector.Parameters.Builder(bundle!!))
        }
    }

    /**
     * A null listener throws NullPointerException here.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.b_2?)!!.onRenderedFirstFrame()
    }

    /**
     * Codecs whose names start with "OMX.google" or "c2.android" score 1, which ranks them above
     * every other codec. The raw MTK audio decoder can score -1, and everything else scores 0.
     */
    override fun getScore(codecInfo: Any?): Int {
        val info = codecInfo as androidx.media3.exoplayer.mediacodec.i_2
        MediaCodecUtil.a
        val codecName = info.a
        if (codecName.startsWith("OMX.google") || codecName.startsWith("c2.android")) {
            return 1
        }
        // The -1 score for this exact decoder name applies only while v.a_5 is below 26. From 26
        // upward the decoder falls through and scores 0 like any other codec.
        if (androidx.media3.common.util.v.a_5 < 26 && codecName == "OMX.MTK.AUDIO.DECODER.RAW") {
            return -1
        }
        return 0
    }
}
