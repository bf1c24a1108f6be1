package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.databinding.ViewDataBinding
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsViewHolder
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch

/**
 * The GST page: the outlet's GST numbers on file ([items], one picked), the page's call to action ([cta]) and the check
 * of a number.
 */
class HpGstDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, Any>(app) {

    /** The GST rows the page lists. */
    var items: List<GstRow> = emptyList()
        private set

    val itemsLiveData = MutableLiveData<List<GstRow>>()

    /** The page's call to action (continue). */
    var cta: CTA? = null

    /** True while the page loads or a number is checked. */
    val loadingState = MutableLiveData<Boolean>()

    /** A checked number's confirmation. */
    val successEvent = SingleLiveEvent<String?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    suspend fun fetchGstDetails() {
        loadingState.value = true
        val (json, error) = repository.getRequest(NetworkConstants.BaseUrlConstants.GST_DETAILS_URL)
        loadingState.value = false
        if (error != null) {
            errorEvent.value = error
            return
        }
        val details = (json as? String)?.let {
            GsonProvider.getGson().fromJson(JsonParser.parseString(it).asJsonObject.get("response"), GstDetails::class.java)
        }
        cta = details?.cta
        showItems(details?.gstInfo.orEmpty().map { GstRow(it) })
    }

    /** The row at [position] is the one picked; the others are not. */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, row -> row.data.isSelected = index == position }
        showItems(items)
    }

    /** Checks [gstNumber] (of the row at [position], -1 for the picked one); the server keeps a valid one. */
    fun verifyGSTDetails(position: Int, gstNumber: String) {
        val app = getApplication<Application>()
        viewModelScope.launch(launchContext) {
            loadingState.value = true
            val (_, error) = repository.postRequest(NetworkConstants.BaseUrlConstants.GST_VERIFY_URL, body = mapOf("gstin" to gstNumber))
            loadingState.value = false
            if (error != null) {
                errorEvent.value = error
            } else {
                successEvent.value = app.getString(R.string.gst_verified)
            }
        }
    }

    /** Runs an action of the page (its call to action, a popup's button). */
    fun handleCtaAction(action: CTAAction) = performCtaAction(action)

    private fun showItems(rows: List<GstRow>) {
        items = rows
        itemsLiveData.value = rows
    }

    /** One GST number as the page lists it. */
    class GstRow(val data: GSTInfoData) : WidgetType {
        override val layoutId: Int = R.layout.adapter_item_hp_gst_details
        override val model: Any get() = data
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder? =
            { binding, listener -> GstDetailsViewHolder(binding, listener as? CartSummaryAdapter) }
    }

    /** The page's answer: the GST numbers on file and its call to action. */
    data class GstDetails(
        @SerializedName("GstInfo") val gstInfo: List<GSTInfoData>? = null,
        @SerializedName("Cta") val cta: CTA? = null,
    )
}
