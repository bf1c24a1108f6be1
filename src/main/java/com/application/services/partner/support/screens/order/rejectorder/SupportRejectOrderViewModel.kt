/*
 * Holds the order chosen by the reject sheet and the penalty calculator built from it. Until
 * setOrderItem runs, both stay null.
 */
package com.application.services.partner.support.screens.order.rejectorder

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.utils.PenaltyCalculator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.StringUtils

class SupportRejectOrderViewModel : BaseViewModel() {

  var orderItem: OrderItem? = null
    private set
  private var penaltyInfo: PenaltyCalculator? = null
  /**
   * Recomputed on each read, so each read calls calculate() again.
   */
  val penaltyText: String
    get() = StringUtils.toDisplayText(penaltyInfo?.calculate())

  fun setOrderItem(orderItem: OrderItem){
    this.orderItem = orderItem
    this.penaltyInfo = PenaltyCalculator(orderItem)
  }

}
