package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.Dish

/** A dish as the order's sheets, cards and pages list it: its quantity and name ("2 x Butter Naan"). */
object DishNameFormatter : (Dish?) -> CharSequence {
    override fun invoke(dish: Dish?): CharSequence = "${dish?.quantity ?: 0} x ${dish?.name.orEmpty()}"
}
