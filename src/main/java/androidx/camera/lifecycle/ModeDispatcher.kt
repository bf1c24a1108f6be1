/*
 * Gathers many unrelated single-method callbacks into one class whose only state is the integer a,
 * fixed at construction. The methods apply, create, fromMedia3Bundle and onCompleted switch on a
 * to pick their behavior, while every other method ignores it. Some branches reach private fields
 * and methods of other libraries by reflection. The file-level suppressions let the code name
 * library members that are not visible from here and silence the unchecked cast of the WorkSpec
 * list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.camera.lifecycle

import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.camera.core.CameraX
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.transition.Transition
import androidx.work.impl.model.WorkSpec

import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.ComponentContainer
import com.google.firebase.concurrent.ExecutorsRegistrar

import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledExecutorService

/**
 * The same a drives every switching method, so one value selects a branch in each of them at once.
 */
class d_2(@JvmField val a: Int) : androidx.arch.core.util.Function<Any?, Any?>, androidx.media3.common.util.ListenerSet.Event<Any>,
    androidx.media3.common.util.Consumer<Any>, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory,
    TabLayoutMediator.TabConfigurationStrategy, FeatureManager.Callback, SQLiteEventStore.Function<Any?, Any?>,
    Bundleable.Creator<Format>, com.google.firebase.components.ComponentFactory<Any?> {
    override fun apply(input: Any?): Any? {
        // Only a of 0, 27 and 20 has its own branch here; any other value falls through to the
        // cursor read below, where a non-Cursor input throws ClassCastException.
        when(a){
            0 -> {
                // If sAppInstance is still null, the cast to ProcessCameraProvider throws, so the
                // process-wide provider must already exist before this branch runs.
                val camera = input as CameraX
                // Overwrites the camera provider's cameraX on the process-wide provider and returns
                // that provider, so the last camera passed wins. Both fields are private, so they
                // are reached by reflection.
                val provider = ProcessCameraProvider::class.java.getDeclaredField("sAppInstance")
                    .apply { isAccessible = true }.get(null) as ProcessCameraProvider
                val impl = ProcessCameraProvider::class.java.getDeclaredField("lifecycleCameraProvider")
                    .apply { isAccessible = true }.get(provider)
                LifecycleCameraProviderImpl::class.java.getDeclaredField("cameraX")
                    .apply { isAccessible = true }.set(impl, camera)
                return provider
            }
            27-> {
                val cause = input as Throwable
                // This branch never returns; every call throws, with the input attached as the
                // cause.
                throw SynchronizationException("Timed out while trying to open db.", cause)
            }
            20->{
                // A null list yields null, and an empty list yields an empty list.
                val workSpecs = input as List<WorkSpec.WorkInfoPojo>?
                return workSpecs?.map { it.toWorkInfo() }
            }

        }

        val cursor = input as Cursor
        // Reads column 0 of the next row only, and each call advances the cursor by one row. A
        // cursor holding a single row of 42 returns 42 on the first call and null on the second.
        return if (cursor.moveToNext()) {
            java.lang.Long.valueOf(cursor.getLong(0))
        } else {
            null
        }
    }

    /**
     * Resumes the listener only; isReverse and a are not used.
     */
    fun b(target: Transition.TransitionListener, transition: Transition, isReverse: Boolean) {
        target.onTransitionResume(transition)
    }

    override fun accept(t: Any) {
        // Ignores a; a non-dispatcher argument throws ClassCastException.
        val eventDispatcher = t as DrmSessionEventListener.EventDispatcher
        eventDispatcher.drmKeysLoaded()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs need no configuration here.
    }

    /**
     * The URI and response headers are ignored, so every source gets the same extractor set as the
     * no-argument overload.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    override fun create(container: ComponentContainer): Any? {
        when (a) {
            0 -> {
                val executor = ExecutorsRegistrar.LITE_EXECUTOR.get()
                return executor as ScheduledExecutorService
            }
            1 -> {
                // TransportRuntime is initialized with the container's Context before getInstance,
                // which depends on that setup.
                TransportRuntime.initialize(container.get(android.content.Context::class.java))
                return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
            }
            // Any a other than 0, 1 or 2 reaches the sessions registrar's firelog publisher.
            2 -> return sessionsComponent("getComponents\$lambda\$3", container)
            else -> return sessionsComponent("getComponents\$lambda\$2", container)
        }
    }

    // The sessions registrar's own component lambda [name]: a private static method of the
    // registrar (its qualifiers are private too), so it is called by reflection.
    private fun sessionsComponent(name: String, container: ComponentContainer): Any? =
        Class.forName("com.google.firebase.sessions.FirebaseSessionsRegistrar")
            .getDeclaredMethod(name, ComponentContainer::class.java)
            .apply { isAccessible = true }.invoke(null, container)

    override fun createExtractors(): Array<Extractor> {
        // A new extractor and a new array are built on each call, so callers never share extractor
        // instances.
        val ac4Extractor = Ac4Extractor()
        return arrayOf(ac4Extractor)
    }

    override fun invoke(listener: Any) {
        val playerListener = listener as Player.Listener
        // Ignores a. Builds a timeout exception, wraps it as an unexpected playback exception with
        // error code 1003, and reports it to the listener as a player error.
        val ExoPlaybackExceptionuncheck = ExoTimeoutException(1)

        val ExoPlaybackExceptionuncheck1 = ExoPlaybackException.createForUnexpected(
            ExoPlaybackExceptionuncheck, 1003
        )
        playerListener.onPlayerError(ExoPlaybackExceptionuncheck1)
    }

    override fun fromBundle(bundle: Bundle): Format {
        // Always delegates to exoplayer2's Format creator, whatever a is.
        return Format.CREATOR.fromBundle(bundle)
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        // Class.forName throws ClassNotFoundException when the FLAC library class is absent, so
        // null comes back only when the class exists but isAvailable does not return TRUE.
        val loadLibraryMethod =
            Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
        val isFlacLibraryAvailable: Boolean =
            java.lang.Boolean.TRUE == loadLibraryMethod.invoke(null)
        // Integer.TYPE is the primitive int, so this looks up the extractor's single-int
        // constructor.
        return if (isFlacLibraryAvailable) Class.forName("androidx.media3.decoder.flac.FlacExtractor")
            .asSubclass(Extractor::class.java).getConstructor(Integer.TYPE) else null
    }

    // media3's bundle readers (its Bundleable.Creator, gone from the served media3, whose
    // fromBundle methods are public); named apart from exoplayer2's Format creator above.
    fun fromMedia3Bundle(bundle: Bundle): Any {
        // Values of a other than 3 to 6, 8 and 10, such as 7 or 9, all read a VideoSize.
        return when (a) {
            3 -> AdPlaybackState.AdGroup.fromBundle(bundle)
            4 -> MediaItem.AdsConfiguration.fromBundle(bundle)
            5 -> MediaItem.LocalConfiguration.fromBundle(bundle)
            6 -> MediaMetadata.fromBundle(bundle)
            // A missing rating type ends in IllegalArgumentException.
            8 -> Rating.fromBundle(bundle)
            10 -> TrackSelectionOverride.fromBundle(bundle)
            else -> VideoSize.fromBundle(bundle)
        }
    }

    override fun onCompleted(allow: Boolean) {
        // In every branch, allow set to false does nothing.
        when (a) {
            23 -> {
                if (allow) {
                    FacebookSdk.hasCustomTabsPrefetching = true
                }
            }
            25 -> {
                if (allow) {
                    // Sets the manager's enabled flag, then loads its deactivated events; a
                    // Throwable goes to the crash shield handler instead of propagating.
                    com.facebook.appevents.eventdeactivation.EventDeactivationManager.enable()
                }
            }

            else -> {
                if (allow) {
                    // Installs the crash handler once (a second call only logs "Already enabled!"),
                    // keeping the previous default handler.
                    com.facebook.internal.instrument.crashreport.CrashHandler.enable()
                    // The feature flags are checked only after the crash handler is installed, and
                    // the analyzer and crash shield are turned on together or not at all.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        // Uploads every stored crash shield report as one request batch.
                        com.facebook.internal.instrument.ExceptionAnalyzer.enable()
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.enable()
                    }
                    // The thread check is decided separately from the crash shield, so either can
                    // be on without the other.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        com.facebook.internal.instrument.threadcheck.ThreadCheckHandler.enable()
                    }
                }
            }
        }
    }

}
