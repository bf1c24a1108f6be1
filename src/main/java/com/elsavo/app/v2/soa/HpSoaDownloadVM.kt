package com.elsavo.app.v2.soa

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.SoaDownloadPOJO
import com.elsavo.app.v2.beans.SoaDownloadResponse
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The statement-of-account page's model: the period picked ([fromDate] to [toDate]), whether a download is going
 * ([isDownloading]), the statement the server made ([soaResponse]) and whether the page shows its error.
 */
class HpSoaDownloadVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var fromDate: String? = null

    var toDate: String? = null

    val isDownloading = MutableLiveData<Boolean>(false)

    val isErrorVisible = MutableLiveData<Boolean>(false)

    val soaResponse = MutableLiveData<SoaDownloadResponse?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** Marks a download as going ([downloading]) or over. */
    fun updateDownloadState(downloading: Boolean) {
        isDownloading.value = downloading
    }

    /** Asks the server for the statement of the picked period, unless one is already being asked for ([force] asks again). */
    fun onDownloadClick(force: Boolean) {
        if (isDownloading.value == true && !force) return
        updateDownloadState(true)
        isErrorVisible.value = false
        viewModelScope.launch(launchContext) {
            val (json, error) = repository.getRequest(
                NetworkConstants.BaseUrlConstants.SOA_DOWNLOAD_URL,
                queryParams = hashMapOf("FromDate" to fromDate, "ToDate" to toDate)
            )
            updateDownloadState(false)
            val response = (json as? String)?.let { GsonProvider.getGson().fromJson(it, SoaDownloadPOJO::class.java) }?.response
            if (error != null || response?.filePath == null) {
                isErrorVisible.value = true
                errorEvent.value = error
                return@launch
            }
            soaResponse.value = response
        }
    }
}
