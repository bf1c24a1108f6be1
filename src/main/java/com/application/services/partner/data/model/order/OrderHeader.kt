/*
 * List row header for one order item.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderHeader constructor(val orderItem: OrderItem,
                                   val shouldShowOverflowMenu: Boolean,
                                   val secondaryTagText: CharSequence? = null, val secondaryTagColor: Int? = null) : ListItem {

  /**
   * Only the order item's id keys the row, so changes to the tag or the menu flag count as content
   * updates, not new rows.
   */
  override fun getStableId(): String = orderItem.id
}
