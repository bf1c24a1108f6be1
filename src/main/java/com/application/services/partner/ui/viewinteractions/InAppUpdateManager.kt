/*
 * Wraps the Play Core update manager and reports progress through the `state` LiveData. On
 * construction it fetches update info, clears the stored availability flag when no update exists,
 * maps the current install status and registers `installListener`. The two start methods set INIT
 * and call `startUpdate`. That method fetches info again, picks a flexible or immediate flow, and
 * may escalate to immediate from remote-config thresholds. It then launches the flow and tracks an
 * analytics event. Install callbacks go through `onInstallStatus`, and reaching FAILED or REJECTED
 * unregisters the listener.
 */
package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import com.application.services.partner.utils.logException
import android.content.IntentSender
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.limit
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/* ðŸŽ¯ AppUpdateManager facilitates communication with Google Play.
 * It provides information about app update and start the flow.
 * Used to check if there is an update available. */
class InAppUpdateManager(val appUpdateManager: AppUpdateManager) {
    /**
     * Values are set with LiveData's `value` setter, which has to run on the main thread.
     */
    val state = MutableLiveData<UpdateState>()
    /**
     * This holds the last flow type chosen by `startUpdate`, and `ResumeUpdateLambda` reads it to
     * decide whether to relaunch an immediate flow.
     */
    var updateType = AppUpdateType.FLEXIBLE

    /**
     * A single instance is kept so that the same object can be unregistered in `setUpdateState`.
     */
    val installListener = InstallStateListener(this)

    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE)
                // This only ever clears the flag; `startUpdate` is what sets it true.
                AppPreferences.storeBoolean("is_app_update_available", false)
            onInstallStatus(appUpdateInfo.installStatus())
        }
        // A failed info request sets FAILED, which also unregisters the install listener.
        appUpdateManager.appUpdateInfo?.addOnFailureListener(UpdateFailureListener(this))
        // Nothing in this class registers the listener again after it is unregistered.
        appUpdateManager.registerListener(installListener)//Listens to flexible updates from Google Play
    }

    /**
     * When `checkStale` is true, the flexible request may be escalated to an immediate one.
     */
    fun startFlexibleUpdate(activity: Activity, checkStale: Boolean) {
        setUpdateState(UpdateState.INIT)
        startUpdate(activity, AppUpdateType.FLEXIBLE, checkStale)
    }

    fun startImmediateUpdate(activity: Activity) {
        setUpdateState(UpdateState.INIT)
        startUpdate(activity, AppUpdateType.IMMEDIATE, false)
    }

    /**
     * This asks Play to install a completed flexible download and turns off the hard-push flag.
     */
    fun clear() {
        appUpdateManager.completeUpdate()
        AppPreferences.setHardPushEnabled(false)
    }

    /**
     * Each call adds new listeners to the info task, so results arrive asynchronously after the
     * method returns.
     */
    fun startUpdate(
        activity: Activity,
        appUpdateType: Int,
        checkStale: Boolean
    ) {
        try {
            // A flow is started only if an update is available, the type is allowed and no
            // download is running. Otherwise the state becomes FAILED.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateOptions.defaultOptions(appUpdateType)
                        ) && appUpdateInfo.installStatus() != InstallStatus.DOWNLOADING
                    ) {
                        updateType = appUpdateType
                        AppPreferences.storeBoolean("is_app_update_available", true)
                        // The flexible type is kept only if four conditions hold: available code
                        // minus 542 is below `rolling_window_size`, 542 differs from
                        // `block_version_code`, staleness days (null counts as 0) are below
                        // `max_staleness_days`, and priority is below 5. For example, with an
                        // available code of 550 and a window of 10, 8 is below 10 and passes. Any
                        // failing condition forces an immediate flow and enables hard push.
                        if (checkStale && updateType != AppUpdateType.IMMEDIATE) {
                            updateType =
                                if ((appUpdateInfo.availableVersionCode() - 542L) < FirebaseRemoteConfig.getInstance()
                                        .getLong("rolling_window_size") && 542L != FirebaseRemoteConfig.getInstance()
                                        .getLong("block_version_code") && (appUpdateInfo.clientVersionStalenessDays() ?: 0) < FirebaseRemoteConfig.getInstance()
                                        .getLong("max_staleness_days") && appUpdateInfo.updatePriority() < 5
                                ) {
                                    updateType
                                } else {
                                    AppPreferences.setHardPushEnabled(true)
                                    AppUpdateType.IMMEDIATE
                                }
                        }
                        // STARTED is set before launching the flow, so observers see it even if
                        // the launch throws.
                        setUpdateState(UpdateState.STARTED)
                        try {
                            // Request code 2 means immediate and 1 means flexible;
                            // `ResumeUpdateLambda` relaunches with 2 as well.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo, updateType, activity, if (updateType == AppUpdateType.IMMEDIATE) 2 else 1
                            )
                            AnalyticsEvent2(
                                if (updateType == AppUpdateType.IMMEDIATE) "hard_app_updates" else "soft_app_updates",
                                arrayOf(
                                    AppPreferences.getResId(),
                                    AppPreferences.getAppId(),
                                    Build.VERSION.SDK
                                )
                            ).track()
                        } catch (e: IntentSender.SendIntentException) {
                            AnalyticsEvent2(
                                "GOOGLE_PLAY_IN_APP_UPDATE_FAILURE",
                                arrayOf(
                                    AppPreferences.getResId(),
                                    e.message?.limit(),
                                    updateType.toString()
                                )
                            ).track()
                            // A launch failure is tracked with the chosen type and ends in FAILED.
                            setUpdateState(UpdateState.FAILED)
                        }
                    } else {
                        // FAILED also unregisters the install listener, so later flexible progress
                        // is not observed.
                        setUpdateState(UpdateState.FAILED)
                        AppPreferences.storeBoolean("is_app_update_available", false)
                    }
                }
            // This is a separate failure listener on the info task, so a failed request also ends
            // in FAILED.
            appUpdateManager.appUpdateInfo.addOnFailureListener {
                setUpdateState(UpdateState.FAILED)
            }
        } catch (e: Exception) {
            setUpdateState(UpdateState.FAILED)
            "MerchantLogger".logException(e, "Error occured")
            AnalyticsEvent2(
                "GOOGLE_PLAY_IN_APP_UPDATE_FAILURE",
                arrayOf(
                    AppPreferences.getResId(),
                    e.message?.limit(),
                    "startInAppUpdate"
                )
            ).track()
        }
    }

    /**
     * Statuses other than these four leave `state` unchanged. A finished download or a failed
     * install turns hard push off.
     */
    fun onInstallStatus(installStatus: Int) {
        if (installStatus == InstallStatus.DOWNLOADED) {
            setUpdateState(UpdateState.DOWNLOADED)
            AppPreferences.storeBoolean("is_app_update_available", false)
            AppPreferences.setHardPushEnabled(false)
        }
        if (installStatus == InstallStatus.CANCELED) setUpdateState(UpdateState.REJECTED)
        if (installStatus == InstallStatus.FAILED) {
            setUpdateState(UpdateState.FAILED)
            AppPreferences.setHardPushEnabled(false)
        }
        if (installStatus == InstallStatus.DOWNLOADING) setUpdateState(UpdateState.DOWNLOADING)
    }

    fun setUpdateState(updateState: UpdateState) {
        state.value = updateState
        // The value just set is checked, so both terminal states stop install updates.
        if (state.value == UpdateState.FAILED || state.value == UpdateState.REJECTED) {
            appUpdateManager.unregisterListener(installListener)
        }
    }

    companion object {
        const val NO_CODE = 0
    }
}
