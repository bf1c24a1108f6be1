package com.application.services.partner.utils.dynamicfeatures

import android.content.IntentSender
import androidx.lifecycle.MutableLiveData

/**
 * Thin wrapper interface to expose required dynamic feature APIs for Host applications.
 *
 * This interface provides the APIs for a module to be checked, requested
 * and observed while it is installed.
 */
interface FeatureInstallManager {
    /**
     * Check if a dynamic feature [featureName] is installed in this application
     */
    fun isInstalled(featureName: String): Boolean

    /**
     * Start installing the dynamic feature [featureName] in this application.
     */
    fun requestInstall(featureName: String)

    /**
     * Same as [requestInstall], for several features at once.
     */
    fun requestInstalls(features: List<String>)

    /**
     * Base class for install session states, each carrying the ids of the features involved.
     */
    sealed class FeatureInstallState(val featureIds: List<String>) {
        /**
         * State indicating that a request is being processed.
         */
        class RequestedState(featureIds: List<String>) : FeatureInstallState(featureIds)

        /**
         * The download of the feature modules is in progress.
         */
        class DownloadingState(
            val progress: Int,
            featureIds: List<String>
        ) : FeatureInstallState(featureIds)

        /**
         * Installation has failed with the provided error code.
         */
        class FailedState(
            val code: Int,
            featureIds: List<String>
        ) : FeatureInstallState(featureIds)

        /**
         * Installation was successful.
         */
        class InstalledState(featureIds: List<String>)
            : FeatureInstallState(featureIds)

        /**
         * The modules have been downloaded and are being installed.
         */
        class InstallingState(
            val progress: Int,
            featureIds: List<String>
        ) : FeatureInstallState(featureIds)

        /**
         * This installation was canceled.
         */
        class CancelledState(featureIds: List<String>) : FeatureInstallState(featureIds)

        /**
         * The installation requires confirmation by the user.
         */
        class ConfirmationRequiredState(
            val confirmationIntent: IntentSender?,
            featureIds: List<String>
        ) : FeatureInstallState(featureIds)
    }

    /**
     * A [MutableLiveData] exposing installation state updates
     */
    val installStatusLiveData: MutableLiveData<FeatureInstallState>
}
