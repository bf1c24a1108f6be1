/*
 * Translates Play Core split-install session updates into FeatureInstallState values for its
 * SplitFeatureManager owner. Updates from any session other than owner.status are dropped, and
 * every posted state carries owner.pendingFeatures as its ids. FAILED, INSTALLED and CANCELED end
 * the request by calling processPendingInstalls, which unregisters this listener and starts any
 * queued requests. Other statuses leave the listener registered.
 */
package com.application.services.partner.utils.dynamicfeatures

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlin.math.roundToInt

class StateUpdateListener(
    val owner: SplitFeatureManager
) : SplitInstallStateUpdatedListener {

    /**
     * Statuses without a branch, such as PENDING or DOWNLOADED, post nothing.
     */
    override fun onStateUpdate(state: SplitInstallSessionState) {
        // Only follow the session started by the owner
        if (state.sessionId() != owner.status) return
        when (state.status()) {
            SplitInstallSessionStatus.DOWNLOADING -> {
                // Display progress for in-progress download
                owner.apply {
                    postState(
                        FeatureInstallManager.FeatureInstallState.DownloadingState(
                            progress = ((state.bytesDownloaded().toFloat() / state.totalBytesToDownload()) * 100).roundToInt(),
                            featureIds = pendingFeatures
                        )
                    )
                }
            }
            SplitInstallSessionStatus.INSTALLING -> {
                // Display progress for in-progress install
                owner.apply {
                    postState(
                        FeatureInstallManager.FeatureInstallState.InstallingState(
                            progress = ((state.bytesDownloaded().toFloat() / state.totalBytesToDownload()) * 100).roundToInt(),
                            featureIds = pendingFeatures
                        )
                    )
                }
            }
            SplitInstallSessionStatus.INSTALLED -> {
                // Modules installed
                owner.apply {
                    // Posted before pendingFeatures is reassigned, so the state still lists the
                    // installed ids; the state keeps the old list after reassignment.
                    postState(
                        FeatureInstallManager.FeatureInstallState.InstalledState(
                            featureIds = pendingFeatures
                        )
                    )
                    // Cleared before processPendingInstalls so that a queued request builds its
                    // module list only from new features.
                    pendingFeatures = emptyList() // Successfully installed
                }
                // Process any pending requests
                owner.apply { processPendingInstalls() }
            }
            // pendingFeatures is kept here, so the next request merges with it: a failed [a] plus
            // a queued [b] becomes [b, a].
            SplitInstallSessionStatus.FAILED -> {
                // Installs failed. The modules were not installed.
                owner.apply {
                    postState(
                        FeatureInstallManager.FeatureInstallState.FailedState(
                            code = state.errorCode(),
                            featureIds = pendingFeatures
                        )
                    )
                }
                // Process any pending requests
                owner.apply { processPendingInstalls() }
            }
            // Ends the request without posting any state, so observers get no CancelledState from
            // this listener.
            SplitInstallSessionStatus.CANCELED -> {
                // Process any pending requests
                owner.apply { processPendingInstalls() }
            }
            // This status doesn't end the session: the listener stays registered and further
            // requests keep queuing. A missing resolution intent gives a null confirmationIntent.
            SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                // Installation requires user acknowledgement
                owner.apply {
                    postState(
                        FeatureInstallManager.FeatureInstallState.ConfirmationRequiredState(
                            confirmationIntent = state.resolutionIntent()?.intentSender,
                            featureIds = pendingFeatures
                        )
                    )
                }
            }
        }
    }
}
