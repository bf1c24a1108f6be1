package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.google.gson.annotations.SerializedName

/**
 * The PAN page's model: its call to action ([completeCta], from the page's data) and the document's submission (the
 * action's endpoint with the typed details).
 */
class HpPanDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, Any>(app) {

    /** The page's submit button: an "ENDPOINT" action takes the document, any other is run as it is. */
    var completeCta: CTA? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    /** The page's data ("data", as a redirection opens it): its call to action. */
    override fun onArguments(bundle: Bundle?) {
        val json = bundle?.getString("data") ?: return
        completeCta = runCatching { GsonProvider.getGson().fromJson(json, PanPageData::class.java) }.getOrNull()?.cta
    }

    /** Sends the document ([documentType], e.g. "PAN") as [endPointData] says. */
    fun submitDocument(endPointData: EndPointData?, documentType: String) = handleEndPoint(endPointData, documentType)

    fun handleAction(action: CTAAction) = performCtaAction(action)

    data class PanPageData(@SerializedName("Cta") val cta: CTA? = null)
}
