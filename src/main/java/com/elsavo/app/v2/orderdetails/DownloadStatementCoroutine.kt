/*
 * Waits one second, creates the downloaded file for this order, date range and format through
 * AppModeHelper, then publishes it on the view model, shows a "File downloaded" toast and clears
 * the loading flag.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.AppModeHelper
import kotlinx.coroutines.delay

class DownloadStatementCoroutine(
    private val orderId: String,
    private val fromDate: String,
    private val toDate: String,
    private val fileFormat: String,
    private val vm: HPOrderDetailsVM
) {

    suspend fun run() {
        delay(1000)
        val downloadedFile =
            AppModeHelper.createDownloadedFile(orderId, fromDate, toDate, fileFormat)

        vm.downloadedFile.value = downloadedFile

        vm.toastLiveData.value = HPToastPOJO("File downloaded")

        vm.loadingCTA.value = false
    }

}
