/*
 * Holds order-listing screen state and turns ordered items into history-item widget configs.
 * toolbarInfo, communications, paymentOptions and paymentInstrument are plain mutable fields that
 * other code sets and reads. getLabels exposes the hidden-action list.
 */
package com.elsavo.app.v2.orderlising

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.beans.OrderedItem
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

class OrderListingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    override fun getLabels(): List<String> {
        return hiddenActions
    }

    var toolbarInfo: ToolbarInfo? = null
    var communications: CommunicationsResponse? = null

    var paymentOptions: HPPaymentOptionsResponse? = null
    var paymentInstrument: PaymentInstrument? = null

    fun toWidgetConfigs(
        list: List<OrderedItem>,
        baseHPVM: OrderListingVM
    ): ArrayList<HPWidgetConfig> {

        val arrayList = ArrayList<HPWidgetConfig>()

        // Each widget takes its index in the input list as its position and shares the one view
        // model. For example, three items yield positions 0, 1 and 2.
        list.forEachIndexed { index, partner ->

            arrayList.add(
                HPOrderHistoryItemWidgetConfig(partner).apply {
                    this.position = index
                    this.viewModel = baseHPVM
                }
            )
        }

        return arrayList
    }

    /**
     * getLabels returns this list, whose only entry is SWITCH_OUTLET.
     */
    private val hiddenActions = arrayListOf (
        "SWITCH_OUTLET"
    )

    /**
     * Both fields are nullable, so readers must handle a missing title or back-button flag.
     */
    data class ToolbarInfo(
        val title: String?,
        val showBackButton: Boolean?
    )
}
