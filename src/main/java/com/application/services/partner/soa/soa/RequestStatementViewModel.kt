package com.application.services.partner.soa.soa

import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.soa.data.RequestStatementData

/**
 * State of the request-statement sheet: the period's statements, the keys picked for download and
 * the download links that wait for the storage permission.
 */
class RequestStatementViewModel(private val repository: SOARepository) : ViewModel() {
    var requestStatementData: RequestStatementData? = null
    var selectedTab: String? = null
    val selectedUrls = ArrayList<String?>()
    val pendingDownloadUrls = ArrayList<String?>()

    /** The download link of the statement stored under key. */
    suspend fun downloadStatement(key: String): Resource<String> =
        repository.downloadCertificateS3Url(key).fold(
            onSuccess = { response ->
                val url = response.url
                if (url.isNullOrBlank()) Resource.error(response.message) else Resource.success(url)
            },
            onFailure = { Resource.error(null, throwable = it) }
        )
}
