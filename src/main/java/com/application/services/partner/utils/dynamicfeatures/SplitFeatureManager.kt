package com.application.services.partner.utils.dynamicfeatures

import com.application.services.partner.utils.logException
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Requests on-demand installation of dynamic feature modules and publishes
 * the install progress as [FeatureInstallManager.FeatureInstallState] values.
 */
class SplitFeatureManager private constructor(
    context: Context
) : FeatureInstallManager {

    private val splitInstallManager: SplitInstallManager

    /**
     * applicationContext is used when present, so no Activity is held.
     */
    init {
        splitInstallManager = SplitInstallManagerFactory.create(context.applicationContext ?: context)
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
        splitInstallManager.installedModules.contains(featureName)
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

        val builder = SplitInstallRequest.newBuilder()
        for (feature in pendingFeatures) {
            builder.addModule(feature)
        }
        val request = builder.build()

        // The listener is registered before the request is sent, so updates of the new session can
        // reach it.
        synchronized(this) {
            splitInstallManager.registerListener(stateListener)
        }

        // status is set only on success, and a null session id throws at !!.
        splitInstallManager
            .startInstall(request)
            .addOnSuccessListener { sessionId: Int? ->
                // Keep the session id to match later state updates
                status = sessionId!!
            }
            .addOnFailureListener { e ->
                // A request the store refuses ends like a failed session.
                postState(FeatureInstallManager.FeatureInstallState.FailedState((e as? SplitInstallException)?.errorCode ?: SplitInstallErrorCode.INTERNAL_ERROR, pendingFeatures))
                processPendingInstalls()
            }
    }

    /**
     * Post a new installation state value to live data, used by updates
     * from the [SplitFeatureManager.stateListener]
     */
    fun postState(state: FeatureInstallManager.FeatureInstallState) {
        installStateLiveData.postValue(state)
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
            splitInstallManager.unregisterListener(stateListener)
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
