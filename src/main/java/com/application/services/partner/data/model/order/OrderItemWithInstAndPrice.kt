package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A dish line of an order card: the dish and its quantity, the customer's instruction on it and its price. */
data class OrderItemWithInstAndPrice(val dish: Dish) : ListItem {
    val title: String get() = "${dish.quantity} x ${dish.name.orEmpty()}"

    val instruction: String? get() = dish.instruction?.text

    val price: String get() = dish.displayCost ?: "%.2f".format(dish.totalCost)

    override fun getStableId(): String = "dish_${dish.id}"
}
