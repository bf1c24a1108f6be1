/*
 * Resumes update handling from fetched update info. If the manager last chose an immediate flow
 * and a developer-triggered update is still in progress, it relaunches that flow with request code
 * 2. Otherwise, a finished download triggers `clear` to install it.
 */
package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class ResumeUpdateLambda(
    private val manager: InAppUpdateManager,
    private val activity: Activity
) : (Any?) -> Unit {
    override fun invoke(info: Any?) {
        // The cast is unchecked, so any argument that is not an `AppUpdateInfo` throws a
        // ClassCastException.
        val value = info as AppUpdateInfo
        if (manager.updateType == AppUpdateType.IMMEDIATE && value.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            manager.appUpdateManager.startUpdateFlowForResult(
                value, AppUpdateType.IMMEDIATE, activity, 2
            )
        } else if (value.installStatus() == InstallStatus.DOWNLOADED) {
            manager.clear()
        }
    }
}
