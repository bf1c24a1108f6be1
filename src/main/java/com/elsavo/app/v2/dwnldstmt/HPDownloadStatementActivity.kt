package com.elsavo.app.v2.dwnldstmt

import android.os.Environment
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.SoaDownloadPOJO
import com.elsavo.app.v2.utilities.FileDownload
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The supplies statement download page: the outlet's statement of the picked period ([fromDate] to [toDate]) as a PDF
 * or a spreadsheet, saved in the app's downloads.
 */
class HPDownloadStatementActivity : BaseHPActivity() {

    var fromDate: String? = null

    var toDate: String? = null

    /** The dialog shown while the statement is fetched. */
    val loadingDialog: LoadingDialog
        get() = getProgressDialog()

    /**
     * Asks the server for the period's statement (a PDF when [asPdf], else a spreadsheet; "FileFormat" guessed) and
     * saves the file it names; the dialog closes and the user is told it is saved, or why not.
     */
    suspend fun downloadStatement(asPdf: Boolean) {
        val format = if (asPdf) "pdf" else "xlsx"
        val (json, error) = repository.value.getRequest(
            NetworkConstants.BaseUrlConstants.SOA_DOWNLOAD_URL,
            mapOf("FromDate" to fromDate, "ToDate" to toDate, "FileFormat" to format)
        )
        val url = (json as? String)?.let { GsonProvider.getGson().fromJson(it, SoaDownloadPOJO::class.java) }?.response?.filePath
        val directory = (getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir).absolutePath
        val mimeType = if (asPdf) "application/pdf" else "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        val file = url?.let { FileDownload.fetch(it, mimeType, directory, "Statement.$format") }
        withContext(Dispatchers.Main) {
            loadingDialog.dismiss()
            if (file != null) showToast(HPToastPOJO("File downloaded")) else showError(error ?: HPError())
        }
    }
}
