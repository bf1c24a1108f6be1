package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentUploadPOJO
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import java.io.File
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The sign-up's document upload page: the [documentType] uploaded for the sign-up [salesLeadId] (arguments
 * "document_type", "sales_lead_id"), the stored document's url once uploaded ([uploadedUrl]), and the sign-up
 * closed once complete ([onboardingCompleted]).
 */
class HpUploadDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    /** Where the page's calls run. */
    val dispatcher: CoroutineContext = Dispatchers.Main

    var documentType: String? = null
    var salesLeadId: String? = null

    val uploadedUrl = MutableLiveData<String?>()

    /** True once the sign-up's documents are handed in. */
    val onboardingCompleted = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    override fun onArguments(bundle: Bundle?) {
        documentType = bundle?.getString("document_type")
        salesLeadId = bundle?.getString("sales_lead_id")
    }

    /** Uploads [file] ([mimeType]) as the page's document; a refusal shows its error. */
    fun uploadDocumentApi(file: File, mimeType: String?) {
        viewModelScope.launch(dispatcher) {
            val part = MultipartBody.Part.createFormData(
                "file",
                URLEncoder.encode(file.name, "utf-8"),
                file.asRequestBody((mimeType ?: "application/octet-stream").toMediaType())
            )
            val response = try {
                ApiServiceHolder.apiService.uploadDocument(
                    NetworkConstants.Urls.UPLOAD_DOCUMENT,
                    documentType.orEmpty().toRequestBody("text/plain".toMediaType()),
                    salesLeadId.orEmpty().toRequestBody("text/plain".toMediaType()),
                    part
                )
            } catch (e: Exception) {
                null
            }
            val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
            val url = response?.takeIf { it.isSuccessful }?.body()?.let {
                gson.fromJson(it, DocumentUploadPOJO::class.java)?.response?.images?.firstOrNull()?.url
            }
            uploadedUrl.value = url
            if (url == null) toastLiveData.value = HPToastPOJO(getApplication<Application>().getString(R.string.oops_something_went_wrong_please_try_again))
        }
    }

    /** Hands the sign-up's documents in; the page closes once the server has them. */
    fun performOnCompleteOnboardingClick(): suspend CoroutineScope.() -> Unit = {
        val (_, error) = repository.postRequest(
            NetworkConstants.BaseUrlConstants.COMPLETE_ONBOARDING_URL,
            body = hashMapOf("salesLeadId" to salesLeadId)
        )
        if (error == null) onboardingCompleted.value = true else errorEvent.value = error
    }
}
