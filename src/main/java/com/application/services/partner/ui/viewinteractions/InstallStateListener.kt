/*
 * Forwards every Play install-state update's status code to the owner's `onInstallStatus`, where
 * it is mapped to an update state.
 */
package com.application.services.partner.ui.viewinteractions

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(private val owner: InAppUpdateManager) :
    InstallStateUpdatedListener {
    override fun onStateUpdate(status: InstallState) {
        owner.onInstallStatus(status.installStatus())
    }
}
