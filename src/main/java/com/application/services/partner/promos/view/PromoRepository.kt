package com.application.services.partner.promos.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.promos.models.network.CreatePromoResponse
import com.application.services.partner.promos.models.network.deliverypromos.CreatePromoRequest
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoListResponse
import com.application.services.partner.promos.models.network.deliverypromos.DeliveryPromoResult
import com.application.services.partner.promos.models.network.deliverypromos.PromoActionRequest
import com.application.services.partner.promos.models.network.deliverypromos.PromoItem
import com.application.services.partner.promos.models.network.deliverypromos.PromoTypesResponse
import com.application.services.partner.promos.network.PromoApi
import com.application.services.partner.promos.viewrenderers.PromoItemVR
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.SnippetVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.commons.network.retrofit.RetrofitHelper

/** The delivery promos of the outlet picked in the app. */
class PromoRepository(private val api: PromoApi) : BaseRepo() {

    suspend fun getPromos(): Result<DeliveryPromoListResponse> =
        safeApiCall { api.getPromos(AppPreferences.getResId()) }

    suspend fun getPromoTypes(): Result<PromoTypesResponse> =
        safeApiCall { api.getPromoTypes(AppPreferences.getResId()) }

    suspend fun createPromo(request: CreatePromoRequest): Result<CreatePromoResponse> =
        safeApiCall { api.createPromo(AppPreferences.getResId(), request) }

    suspend fun sendAction(request: PromoActionRequest): Result<DeliveryPromoResult> =
        safeApiCall { api.sendAction(AppPreferences.getResId(), request) }

    /** The actions of the promo; none when they can't be loaded (its page then shows no buttons). */
    fun getPromoActions(promoId: String): LiveData<List<PromoItem>> = liveData {
        emit(safeApiCall { api.getPromoActions(AppPreferences.getResId(), promoId) }.getOrNull()?.actions.orEmpty())
    }

    /**
     * The renderers of the promo detail page's rows: promos (told to [listener]), expandable titles
     * (a tap is the row's action) and the markers closing expanded sections.
     */
    fun <L> getPreviewItems(listener: L): ArrayList<ViewRenderer<*, *>> where L : ListItemListener, L : PromoItemVR.PromoRendererListener =
        arrayListOf(
            PromoItemVR(listener),
            SnippetVR(ExpandableRowListener(listener)),
            DummyViewVR(),
        )

    /** An expandable title's tap, handed on as the row's action. */
    private class ExpandableRowListener(private val listener: ListItemListener) : ListItemListener {
        override fun onItemClick(item: ListItem?, position: Int) = listener.onItemAction(item, position)
    }

    companion object {
        /** Made on each use: a service keeps the server address it was made with, and the debug page can switch it. */
        @JvmStatic
        val instance: PromoRepository get() = run {
            PromoRepository(RetrofitHelper.createService(PromoApi::class.java, "Zomato-Android-Merchant"))
        }
    }
}
