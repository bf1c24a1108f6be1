package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The FSSAI licence page: the outlet's licences on file (the picked one, else the first, is shown), the page's call
 * to action, and the check of a typed licence number.
 */
class HpFssaiDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, Any>(app) {

    /** The page's server calls run here. */
    val ioContext: CoroutineContext = Dispatchers.IO

    /** The licence the page shows. */
    val detailsState = MutableLiveData<DocumentFssaiData?>()

    /** True while the page loads. */
    val loadingState = MutableLiveData<Boolean>()

    /** True while a number is being checked. */
    val submitState = MutableLiveData<Boolean>()

    /** The checked number's confirmation. */
    val successEvent = SingleLiveEvent<String?>()

    /** A message for the user (a number that can't be checked). */
    val messageEvent = SingleLiveEvent<String?>()

    /** The licences on file, which the page offers to pick from. */
    var documents: List<DocumentFssaiData> = emptyList()

    /** The page's call to action (continue, help). */
    var cta: CTA? = null

    /** What the page sends for the licence picked on the documents step. */
    var fssaiPayload: JsonElement? = null

    init {
        repository = BaseHPRepository(viewModelScope)
    }

    suspend fun fetchFssaiDetails() {
        loadingState.postValue(true)
        val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.FSSAI_DETAILS_URL)
        loadingState.postValue(false)
        if (error != null) {
            errorEvent.postValue(error)
            return
        }
        val details = (json as? String)?.let {
            GsonProvider.getGson().fromJson(JsonParser.parseString(it).asJsonObject.get("response"), FssaiDetails::class.java)
        }
        documents = details?.documents.orEmpty()
        cta = details?.cta
        detailsState.postValue(documents.firstOrNull { it.isSelected == true } ?: documents.firstOrNull())
    }

    /** Sends [number] to the server, which keeps a valid one. */
    fun verifyFssai(number: String) {
        val app = getApplication<Application>()
        viewModelScope.launch(ioContext) {
            submitState.postValue(true)
            val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.FSSAI_VERIFY_URL, body = mapOf("fssai" to number))
            submitState.postValue(false)
            if (error != null) errorEvent.postValue(error) else successEvent.postValue(app.getString(R.string.fssai_verified))
        }
    }

    /** Runs the page's call to action (continue). */
    fun executeAction(action: CTAAction) = performCtaAction(action)

    /** Runs the page's help action. */
    fun handleAction(action: CTAAction) = executeAction(action)

    /** The page's answer: the licences on file and its call to action. */
    data class FssaiDetails(
        @SerializedName("Documents") val documents: List<DocumentFssaiData>? = null,
        @SerializedName("Cta") val cta: CTA? = null,
    )

    companion object {
        const val FSSAI_LENGTH = 14
    }
}
