package com.elsavo.app.v2.utilities

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.bytesDownloaded
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.android.play.core.ktx.totalBytesToDownload
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The supplies home's in-app update, shared by the activity's screens: follows Google Play's update flow for the
 * app (available, downloading, downloaded) and holds what the home's update widget shows.
 */
class HPAppUpdateVM(application: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    /** A flexible update for the screen to start for its result, under [requestCode]. */
    class UpdateEvent(val result: AppUpdateResult.Available, val requestCode: Int)

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(application)

    /** True when the home offers the update (its config allows one). */
    val showInAppUpdate = MutableLiveData<Boolean>()

    /** The update flow's last state; the update widget draws from it. */
    val updateInfo = MutableLiveData<AppUpdateResult>()

    /** The download's progress in percent. */
    val updateProgress = MutableLiveData<Int>()

    /** Fires when the flow ends (downloaded, or nothing to update), so the home draws its header again. */
    val refreshEvent = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // Play refuses the flow where it can't be reached (no store, not installed from it): no update then.
            appUpdateManager.requestUpdateFlow()
                .catch { emit(AppUpdateResult.NotAvailable) }
                .collect { result ->
                    if (result is AppUpdateResult.InProgress) {
                        val total = result.installState.totalBytesToDownload
                        if (total > 0) updateProgress.value = (result.installState.bytesDownloaded * 100 / total).toInt()
                    } else {
                        updateInfo.value = result
                        if (result !is AppUpdateResult.Available) refreshEvent.value = true
                    }
                }
        }
    }
}
