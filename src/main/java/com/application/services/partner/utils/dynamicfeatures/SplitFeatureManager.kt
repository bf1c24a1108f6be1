package com.application.services.partner.utils.dynamicfeatures

import com.application.services.partner.utils.logException
import android.content.Context
import androidx.camera.camera2.internal.j_2
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.remoteconfig.SuccessCallbackAdapter
import com.application.services.partner.utils.dynamicfeatures.InstanceHolder
import com.google.android.play.core.splitinstall.a_2
import com.google.android.play.core.splitinstall.b_2
import com.google.android.play.core.splitinstall.g_2
import com.google.android.play.core.splitinstall.k0
import com.google.android.play.core.splitinstall.x
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Requests on-demand installation of dynamic feature modules and publishes
 * the install progress as [FeatureInstallManager.FeatureInstallState] values.
 */
class SplitFeatureManager private constructor(
    context: Context
) : FeatureInstallManager {

    private val splitInstallManager: a_2

    /**
     * The lock keeps the component to one per process. applicationContext is used when present, so
     * no Activity is held.
     */
    init {
        // Shared split install component, created once per process
        val component: x = synchronized(k0::class.java) {
            if (k0.a == null) {
                val module = g_2(context.applicationContext ?: context)
                k0.a = x(module)
            }
            k0.a
        }
        splitInstallManager = component.a.zza() as a_2
    }

    // Id of the current install session
    var status: Int = 0

    /**
     * True from sending a request until processPendingInstalls. While it is set, new requests go
     * to pendingInstallSet.
     */
    private val isRequesting = AtomicBoolean(false)

    /**
     * Ids of the running request. After a failure they stay and are sent again with the next
     * request.
     */
    var pendingFeatures: List<String> = emptyList()

    // Features requested while an install is running, cleared upon processing
    private val pendingInstallSet = LinkedHashSet<String>()

    private val installStateLiveData = MutableLiveData<FeatureInstallManager.FeatureInstallState>()

    private val stateListener = StateUpdateListener(this)

    /**
     * Any exception counts as not installed, so the feature is requested again.
     */
    override fun isInstalled(featureName: String): Boolean = try {
        splitInstallManager.e().contains(featureName)
    } catch (e: Exception) {
        false.also {
            "MerchantLogger".logException(e, "Error occured")
        }
    }

    /**
     * Call to request on-demand installation of a feature split.
     *
     * @param featureName feature module split to install
     */
    override fun requestInstall(featureName: String) {
        requestInstalls(listOf(featureName))
    }

    /**
     * Call to request on-demand installation for multiple features from this app.
     *
     * @param featuresNames one or more feature module splits to install
     */
    override fun requestInstalls(featuresNames: List<String>) {
        val sendRequest = mutableListOf<String>()
        featuresNames.forEach {
            if (!isInstalled(it)) sendRequest.add(it)
        }
        // Starts no session and leaves isRequesting unchanged. The posted ids are all requested
        // names, not only the missing ones.
        if (sendRequest.isEmpty()) {
            postState(
                FeatureInstallManager.FeatureInstallState.InstalledState(
                    featuresNames // Caller requested installation
                )
            )
            return
        }

        // Queue the request while another one is running
        if (isRequesting.get()) {
            // Only missing features are queued. The set drops duplicates and keeps insertion
            // order.
            pendingInstallSet.addAll(sendRequest)
            return
        }

        // New ids come first, then ids left from a failed request, without duplicates. ["b"] +
        // ["a","b"] gives ["b","a"].
        pendingFeatures = (sendRequest + pendingFeatures).distinct()

        isRequesting.set(true)

        val builder = b_2.a_2()
        for (feature in pendingFeatures) {
            builder.a.add(feature)
        }
        val request = b_2(builder)

        // The listener is registered before the request is sent, so updates of the new session can
        // reach it.
        synchronized(this) {
            splitInstallManager.f(stateListener)
        }

        // status is set only on success, and a null session id throws at !!.
        splitInstallManager
            .d(request)
            .addOnSuccessListener(
                // Keep the session id to match later state updates
                SuccessCallbackAdapter(3) { sessionId: Int? -> status = sessionId!! }
            )
            .addOnFailureListener(j_2(this, 1))
    }

    /**
     * Post a new installation state value to live data, used by updates
     * from the [SplitFeatureManager.stateListener]
     */
    fun postState(state: FeatureInstallManager.FeatureInstallState) {
        installStateLiveData.j(state)
    }

    /**
     * Ends the current request and starts any pending install requests, called
     * from the [stateListener] once a session has finished
     */
    fun processPendingInstalls() {
        // Cleared first. Otherwise the requestInstalls call below would queue the ids into
        // pendingInstallSet again.
        isRequesting.set(false)
        synchronized(this) {
            splitInstallManager.a(stateListener)
        }
        if (pendingInstallSet.isNotEmpty()) {
            // toList copies the ids, because the set is cleared right after this call.
            requestInstalls(
                featuresNames = pendingInstallSet
                    .toList()
            )
            pendingInstallSet.clear()
        }
    }

    override val installStatusLiveData: MutableLiveData<FeatureInstallManager.FeatureInstallState>
        get() = installStateLiveData

    /**
     * The constructor is private. Instances come only through InstanceHolder.
     */
    companion object : InstanceHolder<SplitFeatureManager, Context>(::SplitFeatureManager)
}
