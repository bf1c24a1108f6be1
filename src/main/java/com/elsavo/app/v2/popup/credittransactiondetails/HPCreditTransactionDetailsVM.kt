package com.elsavo.app.v2.popup.credittransactiondetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.FileDownload
import java.io.File
import kotlinx.coroutines.launch

/** The credit transaction sheet's model: the documents it downloads ([downloadedFile]). */
class HPCreditTransactionDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    val context: Context
        get() = getApplication()

    /** The last document downloaded. */
    val downloadedFile = MutableLiveData<File?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /**
     * Downloads [url] into [filePath]/[fileName] ([mimeType] is the file's kind); a failed download is tried again
     * up to three times, then the user is told.
     */
    fun downloadFile(url: String, retryCount: Int, fileName: String, filePath: String, mimeType: String) {
        viewModelScope.launch(launchContext) {
            val file = FileDownload.fetch(url, mimeType, filePath, fileName)
            when {
                file != null -> {
                    downloadedFile.value = file
                    toastLiveData.value = HPToastPOJO("File downloaded")
                }
                retryCount < 3 -> downloadFile(url, retryCount + 1, fileName, filePath, mimeType)
                else -> toastLiveData.value = HPToastPOJO(context.getString(R.string.something_went_wrong))
            }
        }
    }
}
