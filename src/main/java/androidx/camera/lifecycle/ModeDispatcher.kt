package androidx.camera.lifecycle

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.camera.core.l0
import androidx.camera.core.t
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PercentageRating
import androidx.media3.common.Player
import androidx.media3.common.ThumbRating
import androidx.media3.common.g_2
import androidx.media3.common.u
import androidx.media3.common.util.f_2
import androidx.media3.common.util.l_2
import androidx.media3.common.x
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.k_2
import androidx.media3.extractor.o
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.transition.Transition
import androidx.work.impl.model.s

import com.application.services.partner.utils.androidx.viewpager2.TabLayoutMediator
import com.application.services.uikit.video.exoplayer.PlayerCallback
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.h_2
import com.facebook.internal.b0
import com.facebook.internal.c0
import com.facebook.internal.j_2
import com.facebook.w
import com.google.android.datatransport.runtime.scheduling.persistence.i_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Format
import com.google.android.material.tabs.TabLayout
import com.google.common.collect.k1
import com.google.firebase.components.q
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.io.File
import java.lang.reflect.Constructor
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.v

import org.json.JSONException
import org.json.JSONObject

/**
 * Every callback method branches on a, so one instance serves only the branch its a selects.
 */
class d_2(@JvmField val a: Int) : androidx.arch.core.util.a_2<Any?, Any?>, g_2.a_2<g_2>, l_2.a_2<Any?>, f_2<Any?>, DefaultExtractorsFactory.a_2.a_3, o, Transition.f_2, TabLayoutMediator.a_3, PlayerCallback, j_2.a_2, i_2.a_2<Any?, Any?>, com.google.android.exoplayer2.g_2.a_2<com.google.android.exoplayer2.g_2>, com.google.firebase.components.c_2<Any?> {
    override fun apply(input: Any?): Any? {
        // Only 0, 27 and 20 are handled in this when; any other a falls through and treats input
        // as a Cursor.
        when(a){
            0 -> {
                val camera = input as t
                // Overwrites b on the object held in e_2.c and returns that object, so the last
                // camera passed wins.
                val provider = e_2.c
                provider.b = camera
                return provider
            }
            27-> {
                val cause = input as Throwable
                // This branch never returns; it always throws, keeping the original throwable as
                // the cause.
                throw SynchronizationException("Timed out while trying to open db.", cause)
            }
            20->{
                // A null list yields null, not an empty list.
                val workSpecs = input as List<s.c_2>?
                return workSpecs?.map { it.a() }
            }

        }

        // Reads only column 0 of the next row. A cursor with no further row gives null. The cursor
        // is neither closed nor rewound here.
        val cursor = input as Cursor
        return if (cursor.moveToNext()) {
            java.lang.Long.valueOf(cursor.getLong(0))
        } else {
            null
        }
    }

    /**
     * isReverse is ignored; the same call runs in both directions.
     */
    override fun b(target: Transition.e_2, transition: Transition, isReverse: Boolean) {
        target.k(transition)
    }

    override fun accept(t: Any?) {
        val eventDispatcher = t as DrmSessionEventListener.EventDispatcher
        eventDispatcher.b()
    }

    override fun a(tab: TabLayout.Tab?, position: Int) {
        // Tabs need no configuration here.
    }

    /**
     * uri and responseHeaders are ignored; every call returns a new single-element array holding a
     * fresh Ac4Extractor.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: Map<String, List<String>>): Array<k_2> {
        return c()
    }

    override fun h(container: q): Any? {
        when (a) {
            0 -> {
                // Throws ClassCastException if the registered value is not a
                // ScheduledExecutorService.
                val executor = ExecutorsRegistrar.b.get()
                return executor as ScheduledExecutorService
            }
            1 -> return TransportRegistrar.c(container)
            // Any a other than 0, 1 or 2 reaches FirebaseSessionsRegistrar.c.
            2 -> return FirebaseSessionsRegistrar.d(container)
            else -> return FirebaseSessionsRegistrar.c(container)
        }
    }

    fun c(): Array<k_2> {
        val ac4Extractor = Ac4Extractor()
        return arrayOf(ac4Extractor)
    }

    override fun invoke(listener: Any?) {
        val playerListener = listener as Player.b_2
        // A new exception pair is built on every call, so no instance is shared between listeners.
        val ExoPlaybackExceptionuncheck = ExoTimeoutException(1)

        val ExoPlaybackExceptionuncheck1 = ExoPlaybackException(
            2,
            ExoPlaybackExceptionuncheck, 1003
        )
        playerListener.A(ExoPlaybackExceptionuncheck1)
    }

    override fun fromBundle_2(bundle: Bundle?): com.google.android.exoplayer2.g_2 {
        return Format.a(bundle)
    }

    /**
     * Class.forName throws ClassNotFoundException when the FLAC classes are absent; nothing here
     * catches it. Null is returned only when isAvailable does not return TRUE, and comparing
     * against Boolean.TRUE also covers a null result.
     */
    override fun getConstructor(): Constructor<out k_2>? {
        val loadLibraryMethod =
            Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
        val isFlacLibraryAvailable: Boolean =
            java.lang.Boolean.TRUE == loadLibraryMethod.invoke(null)
        // The returned constructor takes a single int parameter.
        return if (isFlacLibraryAvailable) Class.forName("androidx.media3.decoder.flac.FlacExtractor")
            .asSubclass(k_2::class.java).getConstructor(Integer.TYPE) else null
    }

    override fun fromBundle(bundle: Bundle): g_2 {
        // Any a not listed below falls to the else branch.
        when(a){
            3-> {
                val x = bundle.getLong(androidx.media3.common.b_2.a_2.x)
                val y = bundle.getInt(androidx.media3.common.b_2.a_2.y)
                val w = bundle.getInt(androidx.media3.common.b_2.a_2.W)
                val uriList =
                    bundle.getParcelableArrayList<Uri>(androidx.media3.common.b_2.a_2.R)
                val tracks = bundle.getIntArray(androidx.media3.common.b_2.a_2.S)
                val durationsMs =
                    bundle.getLongArray(androidx.media3.common.b_2.a_2.T)
                val randomSeed = bundle.getLong(androidx.media3.common.b_2.a_2.U)
                val resetRepeatCount = bundle.getBoolean(androidx.media3.common.b_2.a_2.V)
                val adGroupTimesUs: LongArray?
                val tracks0: IntArray
                val durationsMs0: LongArray
                // A missing durations array becomes an empty array. durationsMs0 is that same
                // array, not a copy.
                adGroupTimesUs = durationsMs ?: LongArray(
                    0
                )
                // A missing track array becomes an empty array.
                tracks0 = tracks ?: IntArray(0)
                durationsMs0 = adGroupTimesUs

                // A missing URI list becomes an empty array.
                val uriList0 = uriList?.toTypedArray()?: arrayOf()

                return androidx.media3.common.b_2.a_2(
                    x,
                    y,
                    w, tracks0, uriList0, durationsMs0, randomSeed, resetRepeatCount
                )
            }
            4->{
                val uri = bundle.getParcelable<Uri>(MediaItem.a_2.b)
                // Throws NullPointerException if the bundle has no URI under this key.
                return MediaItem.a_2(MediaItem.a_2.a_3(uri!!))
            }
            5 -> {
                val mediaItemBundle = bundle.getBundle(MediaItem.d_2.S)
                val liveConfiguration =
                    if (mediaItemBundle == null) null else MediaItem.c_2.X.fromBundle(mediaItemBundle) as MediaItem.c_2

                val drmConfigurationBundle = bundle.getBundle(MediaItem.d_2.T)
                val drmConfiguration =
                    if (drmConfigurationBundle == null) null else MediaItem.a_2.c.fromBundle(
                        drmConfigurationBundle
                    ) as MediaItem.a_2
                val adsConfigurationBundle = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.U)

                // Absent ad or subtitle lists fall back to k1.e rather than null.
                val adsConfiguration = if (adsConfigurationBundle == null) k1.e else androidx.media3.common.util.b_2.a(
                    l0(8),
                    adsConfigurationBundle
                )

                val uri = bundle.getParcelable<Uri>(MediaItem.d_2.y)
                val mediaId = bundle.getString(MediaItem.d_2.R)
                val subConfigurations =
                    bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.W)
                val subtitleConfigurations= if (subConfigurations== null) k1.e else androidx.media3.common.util.b_2.a(
                    MediaItem.f_2.V,
                    subConfigurations
                )

                val customCacheKey = bundle.getString(MediaItem.d_2.V)
                // This value is used only when the key is absent.
                val startsAtMs = bundle.getLong(MediaItem.d_2.X, -9223372036854775807L)
                // Fails with NullPointerException before anything is built if the URI is missing.
                val inUri = Objects.requireNonNull(uri)

                return MediaItem.d_2(inUri!!, mediaId, liveConfiguration, drmConfiguration, adsConfiguration, customCacheKey, subtitleConfigurations, null, startsAtMs);
            }
            6 -> {
                val option = MediaMetadata.Builder()
                // Each field is set only when its key is present, so absent keys keep the
                // builder's defaults.
                if (bundle.containsKey(MediaMetadata.q0)) {
                    option.a = bundle.getCharSequence(MediaMetadata.q0)
                }
                if (bundle.containsKey(MediaMetadata.r0)) {
                    option.b = bundle.getCharSequence(MediaMetadata.r0)
                }
                if (bundle.containsKey(MediaMetadata.s0)) {
                    option.c = bundle.getCharSequence(MediaMetadata.s0)
                }
                if (bundle.containsKey(MediaMetadata.t0)) {
                    option.d = bundle.getCharSequence(MediaMetadata.t0)
                }
                if (bundle.containsKey(MediaMetadata.u0)) {
                    option.e = bundle.getCharSequence(MediaMetadata.u0)
                }
                if (bundle.containsKey(MediaMetadata.v0)) {
                    option.f = bundle.getCharSequence(MediaMetadata.v0)
                }
                if (bundle.containsKey(MediaMetadata.w0)) {
                    option.g = bundle.getCharSequence(MediaMetadata.w0)
                }
                val artworkData = bundle.getByteArray(MediaMetadata.z0)
                val artworkDataType =
                    if (bundle.containsKey(MediaMetadata.S0)) Integer.valueOf(bundle.getInt(MediaMetadata.S0)) else null

                // The artwork bytes are cloned, so later writes to the bundle's array do not reach
                // the metadata.
                if (artworkData!= null) {
                    option.j = artworkData.clone()
                }
                // Assigned unconditionally, so a missing type key clears k to null.
                option.k = artworkDataType

                if (bundle.containsKey(MediaMetadata.A0)) {
                    option.l = bundle.getParcelable(MediaMetadata.A0)
                }
                if (bundle.containsKey(MediaMetadata.L0)) {
                    option.x = bundle.getCharSequence(MediaMetadata.L0)
                }
                if (bundle.containsKey(MediaMetadata.M0)) {
                    option.y = bundle.getCharSequence(MediaMetadata.M0)
                }
                if (bundle.containsKey(MediaMetadata.N0)) {
                    option.z = bundle.getCharSequence(MediaMetadata.N0)
                }
                if (bundle.containsKey(MediaMetadata.Q0)) {
                    option.C = bundle.getCharSequence(MediaMetadata.Q0)
                }
                if (bundle.containsKey(MediaMetadata.R0)) {
                    option.D = bundle.getCharSequence(MediaMetadata.R0)
                }
                if (bundle.containsKey(MediaMetadata.T0)) {
                    option.E = bundle.getCharSequence(MediaMetadata.T0)
                }
                if (bundle.containsKey(MediaMetadata.W0)) {
                    option.G = bundle.getBundle(MediaMetadata.W0)
                }

                // A key that maps to a null bundle leaves the field unset.
                if (bundle.containsKey(MediaMetadata.x0)) {
                    val extras = bundle.getBundle(MediaMetadata.x0)
                    if (extras != null) {
                        option.h = androidx.media3.common.q.b.fromBundle(extras) as androidx.media3.common.q
                    }
                }

                if (bundle.containsKey(MediaMetadata.y0)) {
                    val extras = bundle.getBundle(MediaMetadata.y0)
                    if (extras != null) {
                        option.i = androidx.media3.common.q.b.fromBundle(extras) as androidx.media3.common.q
                    }
                }
                if (bundle.containsKey(MediaMetadata.B0)) {
                    option.m = bundle.getInt(MediaMetadata.B0)
                }
                if (bundle.containsKey(MediaMetadata.C0)) {
                    option.n = bundle.getInt(MediaMetadata.C0)
                }
                if (bundle.containsKey(MediaMetadata.D0)) {
                    option.o = bundle.getInt(MediaMetadata.D0)
                }
                if (bundle.containsKey(MediaMetadata.V0)) {
                    option.p = bundle.getBoolean(MediaMetadata.V0)
                }
                if (bundle.containsKey(MediaMetadata.E0)) {
                    option.q = bundle.getBoolean(MediaMetadata.E0)
                }
                if (bundle.containsKey(MediaMetadata.F0)) {
                    option.r = bundle.getInt(MediaMetadata.F0)
                }
                if (bundle.containsKey(MediaMetadata.G0)) {
                    option.s = bundle.getInt(MediaMetadata.G0)
                }
                if (bundle.containsKey(MediaMetadata.H0)) {
                    option.t = bundle.getInt(MediaMetadata.H0)
                }
                if (bundle.containsKey(MediaMetadata.I0)) {
                    option.u = bundle.getInt(MediaMetadata.I0)
                }
                if (bundle.containsKey(MediaMetadata.J0)) {
                    option.v_2 = bundle.getInt(MediaMetadata.J0)
                }
                if (bundle.containsKey(MediaMetadata.K0)) {
                    option.w = bundle.getInt(MediaMetadata.K0)
                }
                if (bundle.containsKey(MediaMetadata.O0)) {
                    option.A = bundle.getInt(MediaMetadata.O0)
                }
                if (bundle.containsKey(MediaMetadata.P0)) {
                    option.B = bundle.getInt(MediaMetadata.P0)
                }
                if (bundle.containsKey(MediaMetadata.U0)) {
                    option.F = bundle.getInt(MediaMetadata.U0)
                }
                return MediaMetadata(option)
            }

            8-> {
                // A missing type key reads as -1 and ends in IllegalArgumentException.
                val ratingType = bundle.getInt(androidx.media3.common.q.a, -1)
                return when (ratingType) {
                    0 -> HeartRating.g.fromBundle(bundle) as androidx.media3.common.q
                    1 -> PercentageRating.e.fromBundle(bundle) as androidx.media3.common.q
                    2 -> u.g.fromBundle(bundle) as androidx.media3.common.q
                    3 -> ThumbRating.g.fromBundle(bundle) as androidx.media3.common.q
                    else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                }
            }

            10->{
                    val bundle2 = bundle.getBundle(x.c)

                    // Throws NullPointerException if either the nested bundle or the int array is
                    // missing.
                    val download = androidx.media3.common.w.h.fromBundle(bundle2!!) as androidx.media3.common.w

                    val  repeatReasons = bundle.getIntArray(x.d)
                    return x(download, com.google.common.primitives.a_2.a(repeatReasons!!));
            }
            else->{
                // Missing keys fall back to 0 for the three ints and 1.0f for the float.
                return androidx.media3.common.b0(
                    bundle.getInt(androidx.media3.common.b0.f, 0),
                    bundle.getInt(androidx.media3.common.b0.g, 0),
                    bundle.getInt(androidx.media3.common.b0.h, 0),
                    bundle.getFloat(androidx.media3.common.b0.x, 1.0f)
                )
            }
        }
    }

    /**
     * In every branch a false allow does nothing.
     */
    override fun e(allow: Boolean) {
        when (a) {
            23 -> {
                if (allow) {
                    h_2.m_2 = true
                }
            }
            25 -> {
                if (allow) {
                    // The body runs only when this check returns false. Any Throwable inside it is
                    // passed to a_2.a instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(
                            com.facebook.appevents.eventdeactivation.a_2::class.java
                        )
                    ) {
                        try {
                            // The flag is set before a.a() runs, so it stays true even if that
                            // call throws.
                            com.facebook.appevents.eventdeactivation.a_2.b = true
                            com.facebook.appevents.eventdeactivation.a_2.a.a()
                        } catch (error: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.appevents.eventdeactivation.a_2::class.java,
                                error
                            )
                        }
                    }
                }
            }

            else -> {
                if (allow) {
                    // The check and the install happen under one lock, so concurrent calls cannot
                    // install two handlers.
                    synchronized(com.facebook.internal.instrument.crashreport.a_2.b) {
                        if (w.b()) {
                            com.facebook.internal.instrument.crashreport.a_2.a_3.a()
                        }

                        // A non-null d means a handler is already installed; the call only logs a
                        // warning.
                        if (com.facebook.internal.instrument.crashreport.a_2.d != null) {
                            Log.w(
                                com.facebook.internal.instrument.crashreport.a_2.c,
                                "Already enabled!"
                            )
                        } else {
                            // The previous default handler is passed to the new one, so it is not
                            // lost.
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler =
                                com.facebook.internal.instrument.crashreport.a_2(previousHandler, null)
                            com.facebook.internal.instrument.crashreport.a_2.d = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // These checks run outside the lock above.
                    if (j_2.b(j_2.b_2.CrashShield)) {
                        v.a = true
                        if (w.b() && !b0.w()) {
                            // Upload every stored crash shield report as one request batch
                            val reportDir = kotlin.jvm.internal.k_2.M()
                            // A missing directory or a failed listing gives no files, so no
                            // requests are built.
                            val files: Array<File> = if (reportDir == null) {
                                arrayOf()
                            } else {
                                reportDir.listFiles(com.facebook.internal.instrument.d_2()) ?: arrayOf()
                            }
                            val requests = ArrayList<GraphRequest>()
                            for (file in files) {
                                val report = com.facebook.internal.instrument.b_2(file, null)
                                // Only reports whose a() returns true are queued.
                                if (report.a()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", report.toString())
                                        // The path is h_2.b() followed by "/instruments".
                                        val graphPath = String.format("%s/instruments", h_2.b())
                                        val callback = com.facebook.internal.instrument.a_2(report)
                                        requests.add(GraphRequest.c_2.h(null, graphPath, params, callback))
                                    } catch (ignored: JSONException) {
                                    }
                                }
                            }
                            // No batch is sent when no report qualified.
                            if (requests.isNotEmpty()) {
                                val batch = GraphRequestBatch(requests)
                                c0.c(batch)
                                com.facebook.k_2(batch).executeOnExecutor(h_2.c())
                            }
                        }
                        // Set whether or not an upload was attempted.
                        com.facebook.internal.instrument.crashshield.a_2.b = true
                    }
                    if (j_2.b(j_2.b_2.ThreadCheck)) {
                        com.facebook.internal.instrument.threadcheck.a_2.a
                    }
                }
            }
        }
    }

}
